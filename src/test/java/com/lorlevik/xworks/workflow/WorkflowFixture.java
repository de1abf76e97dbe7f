package com.lorlevik.xworks.workflow;

import java.util.List;
import java.util.UUID;

import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.maturity.PromotionNotice;
import wt.project.Role;
import wt.util.WTException;
import wt.workflow.definer.UserEventVector;
import wt.workflow.definer.WfAssignedActivityTemplate;
import wt.workflow.definer.WfExprRobotTemplate;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.engine.StandardWfEngineService;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WorkItem;

/**
 * Plays the workflow administrator: stores process templates whose descriptions carry the
 * TEMPLATE_ID / NODE_ID markers, and business objects that processes run for.
 */
public final class WorkflowFixture {

	/**
	 * Expression strings stored in templates: ROUTING as a task's routing expression, ROBOT as an
	 * expression robot's body.
	 */
	public static final String ROUTING = "com.lorlevik.xworks.workflow.expressions.RoutingExecutor.runActivityExpression";
	public static final String ROBOT = "com.lorlevik.xworks.workflow.expressions.RobotExecutor.runExpressions";

	private WorkflowFixture() {
	}

	public static String unique(String prefix) {
		// Prefix plus 8 characters of a random UUID, e.g. "pn" becomes a 10-character name, unique
		// across runs.
		return prefix + UUID.randomUUID().toString().substring(0, 8);
	}

	public static WTContainerRef site() throws WTException {
		return WTContainerHelper.service.getExchangeRef();
	}

	/** A stored template of the test config (TEMPLATE_ID marker in its description), under a unique name. */
	public static WfProcessTemplate template(String templateId) throws WTException {
		// Marker form "<!--//TEMPLATE_ID=xwReview-->" in the description ties the template to the
		// config class.
		WfProcessTemplate template = WfProcessTemplate.newWfProcessTemplate(unique("xwTemplate"),
				"Test process <!--//TEMPLATE_ID=" + templateId + "-->", site());
		return (WfProcessTemplate) PersistenceHelper.manager.save(template);
	}

	/** A task node of the test config (NODE_ID marker), for the role REVIEWER, offering the routing events. */
	public static WfAssignedActivityTemplate task(String nodeId, String... events) {
		WfAssignedActivityTemplate task = WfAssignedActivityTemplate.newWfAssignedActivityTemplate(nodeId,
				"Task <!-- //NODE_ID=" + nodeId + " -->");
		// The events become the routing choices offered on the work item.
		task.setUserEventList(new UserEventVector(java.util.Arrays.asList(events)));
		// REVIEWER matches the role of the review node's resource pool.
		task.addRole(Role.toRole("REVIEWER"));
		return task;
	}

	public static WfExprRobotTemplate robot(String nodeId) {
		return WfExprRobotTemplate.newWfExprRobotTemplate(nodeId, "Robot <!--//NODE_ID=" + nodeId + "-->", ROBOT);
	}

	public static PromotionNotice notice(String name) throws WTException {
		PromotionNotice notice = PromotionNotice.newPromotionNotice(name);
		// setContainerReference throws checked exceptions other than WTException; wrapping keeps
		// every fixture method to WTException.
		try {
			notice.setContainerReference(site());
		} catch (Exception e) {
			throw new WTException(e);
		}
		return (PromotionNotice) PersistenceHelper.manager.save(notice);
	}

	/** Starts a process of the stored template for the business object, as the host's start does. */
	public static WfProcess start(WfProcessTemplate template, Persistable pbo) throws WTException {
		WfProcess process = StandardWfEngineService.getInstance().createProcess(template, pbo, site());
		return StandardWfEngineService.getInstance().startProcess(process, process.getContext(), 1);
	}

	/** The work item of a new process (template: start → plain task offering the events) for a new promotion notice. */
	public static WorkItem startPlainTask(String... events) throws WTException {
		return startTask(ReviewWorkflowConfig.PLAIN, events);
	}

	/** The work item of a new process (template: start → the node's task offering the events) for a new promotion notice. */
	public static WorkItem startTask(String nodeId, String... events) throws WTException {
		WfProcessTemplate template = template(ReviewWorkflowConfig.TEMPLATE_ID);
		template.addStartNode(task(nodeId, events));
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		// The template has a single start task, so the new process has one work item.
		return workItems(start(template, notice(unique("pn")))).get(0);
	}

	public static List<WorkItem> workItems(WfProcess process) throws WTException {
		return StandardWfEngineService.getInstance().getWorkItems(process);
	}
}
