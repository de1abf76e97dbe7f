package com.lorlevik.xworks.workflow.relatedobject;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import wt.doc.WTDocument;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.ReferenceFactory;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.maturity.PromotionNotice;
import wt.part.WTPart;
import wt.part.WTPartDescribeLink;
import wt.project.Role;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;
import wt.workflow.definer.UserEventVector;
import wt.workflow.definer.WfAssignedActivityTemplate;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.engine.StandardWfEngineService;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WorkItem;

/**
 * Plays the host's users and administrator for the group tests: parts and documents with describe links, notices,
 * and processes of the {@link GroupsWorkflowConfig} template (TEMPLATE_ID / NODE_ID markers in the descriptions).
 */
public final class GroupsFixture {

	private GroupsFixture() {
	}

	/**
	 * A random UUID's first eight characters are hex digits, so unique("P") gives something like
	 * "P3f9a0c12". Numbers and names then rarely collide across tests that share one server.
	 */
	public static String unique(String prefix) {
		return prefix + UUID.randomUUID().toString().substring(0, 8);
	}

	static WTContainerRef site() throws WTException {
		return WTContainerHelper.service.getExchangeRef();
	}

	public static WTPart part() throws WTException, WTPropertyVetoException {
		WTPart part = WTPart.newWTPart(unique("P"), unique("part"));
		part.setContainerReference(site());
		return (WTPart) PersistenceHelper.manager.save(part);
	}

	public static WTDocument doc() throws WTException, WTPropertyVetoException {
		WTDocument doc = WTDocument.newWTDocument(unique("D"), unique("doc"));
		doc.setContainerReference(site());
		return (WTDocument) PersistenceHelper.manager.save(doc);
	}

	/** Documents that describe the part. */
	public static void describe(WTPart part, WTDocument... docs) throws WTException {
		for (WTDocument doc : docs) {
			PersistenceHelper.manager.save(WTPartDescribeLink.newWTPartDescribeLink(part, doc));
		}
	}

	public static PromotionNotice notice() throws WTException {
		PromotionNotice notice = PromotionNotice.newPromotionNotice(unique("pn"));
		try {
			notice.setContainerReference(site());
		} catch (Exception e) {
			throw new WTException(e);
		}
		return (PromotionNotice) PersistenceHelper.manager.save(notice);
	}

	/** A running process of the groups template for the business object, with one open task of the node. */
	public static WfProcess start(Persistable pbo, String nodeId) throws WTException {
		// The task goes to role ASSIGNEE. Pass a role explicitly to test what a different role may
		// do.
		return start(pbo, nodeId, "ASSIGNEE");
	}

	/** A running process of the groups template, with one open task of the node for the role. */
	public static WfProcess start(Persistable pbo, String nodeId, String role) throws WTException {
		// Each call saves a new template whose name is "xwGroups" plus eight hex digits. So the id
		// the groups resolve to, checked as group.getTemplateId(), can only come from the
		// TEMPLATE_ID marker in the description.
		WfProcessTemplate template = WfProcessTemplate.newWfProcessTemplate(unique("xwGroups"),
				"Groups <!--//TEMPLATE_ID=" + GroupsWorkflowConfig.TEMPLATE_ID + "-->", site());
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		WfAssignedActivityTemplate task = WfAssignedActivityTemplate.newWfAssignedActivityTemplate(nodeId,
				"Task <!--//NODE_ID=" + nodeId + "-->");
		task.setUserEventList(new UserEventVector(Arrays.asList("Done")));
		task.addRole(Role.toRole(role));
		// This task is the only start node, so a started process has exactly one open work item.
		// workItem() relies on that.
		template.addStartNode(task);
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		WfProcess process = StandardWfEngineService.getInstance().createProcess(template, pbo, site());
		return StandardWfEngineService.getInstance().startProcess(process, process.getContext(), 1);
	}

	public static WorkItem workItem(WfProcess process) throws WTException {
		List<WorkItem> items = StandardWfEngineService.getInstance().getWorkItems(process);
		// Takes the first work item and does not check the count. A process with no open item
		// throws IndexOutOfBoundsException.
		return items.get(0);
	}

	/** The form a table action of the task page submits: the work item, the table and the selected rows. */
	public static NmCommandBean form(WorkItem workItem, String tableId, Persistable... selected) throws WTException {
		NmCommandBean bean = new NmCommandBean();
		ReferenceFactory factory = new ReferenceFactory();
		bean.putParameter("oid", factory.getReferenceString(workItem));
		bean.putParameter("tableID", tableId);
		String[] soids = new String[selected.length];
		for (int i = 0; i < selected.length; i++) {
			soids[i] = factory.getReferenceString(selected[i]) + "!*";
		}
		// With nothing selected, soid is left out entirely rather than sent as an empty array.
		// Refresh and paste are launched that way, and the missing-selection test expects the add
		// to be refused.
		if (soids.length > 0) {
			bean.putParameter("soid", soids);
		}
		return bean;
	}
}
