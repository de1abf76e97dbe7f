// Stand-in for Windchill's com.lorlevik.netmarkets.workflow.mvc.treeHandler.SetupParticipantsTreeHandler: the tree of the set-up-participants table of a work item: its process's roles (NmSimpleOid with the role key) and, under each, the principals playing it (NmOid).
package com.lorlevik.netmarkets.workflow.mvc.treeHandler;

import com.lorlevik.core.components.beans.TreeHandlerAdapter;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmContext;
import com.lorlevik.netmarkets.util.misc.NmContextItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.util.WTException;
import wt.workflow.definer.WfAssignedActivityTemplate;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.definer.WfTemplateObject;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;

public class SetupParticipantsTreeHandler extends TreeHandlerAdapter {

	@Override
	public List<Object> getRootNodes() throws WTException {
		List<Object> roles = new ArrayList<Object>();
		WfProcess process = getProcess();
		if (process == null) {
			return roles;
		}
		List<String> keys = new ArrayList<String>();
		Object template = process.getTemplate() == null ? null : process.getTemplate().getObject();
		if (template instanceof WfProcessTemplate) {
			for (WfTemplateObject node : ((WfProcessTemplate) template).getNodes()) {
				if (node instanceof WfAssignedActivityTemplate) {
					for (Role role : ((WfAssignedActivityTemplate) node).getRoles()) {
						addKey(keys, role);
					}
				}
			}
		}
		for (Role role : process.getParticipantRoles()) {
			addKey(keys, role);
		}
		for (String key : keys) {
			roles.add(new NmSimpleOid(key));
		}
		return roles;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Map<Object, List> getNodes(List parents) throws WTException {
		Map<Object, List> result = new LinkedHashMap<Object, List>();
		WfProcess process = getProcess();
		if (process == null || parents == null) {
			return result;
		}
		for (Object parent : parents) {
			if (!(parent instanceof NmSimpleOid)) {
				continue;
			}
			List<NmOid> children = new ArrayList<NmOid>();
			for (WTPrincipalReference principal : process.getParticipants(Role.toRole(((NmSimpleOid) parent).getInternalName()))) {
				children.add(new NmOid(principal.getPrincipal()));
			}
			result.put(parent, children);
		}
		return result;
	}

	private static void addKey(List<String> keys, Role role) {
		String key = String.valueOf(role);
		if (role != null && !keys.contains(key)) {
			keys.add(key);
		}
	}

	/** The process of the work item of the request (primary oid, else the first context item). */
	protected WfProcess getProcess() throws WTException {
		ModelContext context = getModelContext();
		NmCommandBean clientData = context == null ? null : context.getNmCommandBean();
		if (clientData == null) {
			return null;
		}
		NmOid oid = clientData.getPrimaryOid();
		Object object = oid == null ? null : oid.getRefObject();
		if (!(object instanceof WorkItem)) {
			NmContext elementContext = clientData.getElementContext();
			if (elementContext != null && !elementContext.getContextItems().isEmpty()) {
				NmOid itemOid = ((NmContextItem) elementContext.getContextItems().get(0)).getOid();
				object = itemOid == null ? null : itemOid.getRefObject();
			}
		}
		if (object instanceof WfProcess) {
			return (WfProcess) object;
		}
		if (object instanceof WorkItem) {
			WfAssignedActivity activity = ((WorkItem) object).getActivity();
			return activity == null ? null : activity.getParentProcess();
		}
		return null;
	}
}
