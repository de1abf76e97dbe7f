// Stand-in for Windchill's com.lorlevik.netmarkets.work.NmWorkItemCommands: the task page's complete and save actions: read the work item (oid), chosen routing events (WfUserEvent... fields or map "WfUserEventList"), comments (___comments___ field or map "comments_<id>") and process variables (fields or map entries named like a variable).
package com.lorlevik.netmarkets.work;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.Collection;
import java.util.Map;
import java.util.Vector;

import wt.fc.PersistenceHelper;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.workflow.engine.ProcessData;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;
import wt.workflow.work.WorkflowHelper;

public class NmWorkItemCommands {

	public static final String ROUTER_EVENT = "WfUserEvent";
	public static final String ROUTER_CHECK = "WfRouterCheck";
	public static final String EVENT_LIST = "WfUserEventList";
	public static final String COMMENTS = "comments";

	/** Completes the work item of the request with its routing events, comments and variables. */
	public static FormResult complete(NmCommandBean clientData) throws WTException {
		WorkItem workItem = getWorkItem(clientData);
		storeFormValues(clientData, workItem);
		WorkflowHelper.service.workComplete(workItem, SessionHelper.manager.getPrincipalReference(), getEvents(clientData));
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	/** Saves the comments and variables of the work item of the request without completing it. */
	public static FormResult save(NmCommandBean clientData) throws WTException {
		WorkItem workItem = getWorkItem(clientData);
		if (workItem.isComplete()) {
			throw new WTException("Work item " + workItem + " is already complete");
		}
		storeFormValues(clientData, workItem);
		PersistenceHelper.manager.save(workItem);
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	static WorkItem getWorkItem(NmCommandBean clientData) throws WTException {
		NmOid oid = clientData.getPrimaryOid();
		if (oid == null && clientData.getTextParameter("oid") != null) {
			oid = NmOid.newNmOid(clientData.getTextParameter("oid"));
		}
		if (oid == null && clientData.getMap().get("oid") != null) {
			oid = NmCommandBean.getOidFromObject(clientData.getMap().get("oid"));
		}
		Object object = oid == null ? null : oid.getRefObject();
		if (!(object instanceof WorkItem)) {
			throw new WTException("The request names no work item: " + oid);
		}
		return (WorkItem) object;
	}

	/** The routing events of the request, in the order given. */
	static Vector<String> getEvents(NmCommandBean clientData) {
		Vector<String> events = new Vector<String>();
		Object list = clientData.getMap().get(EVENT_LIST);
		if (list instanceof Collection) {
			for (Object event : (Collection<?>) list) {
				add(events, event == null ? null : String.valueOf(event));
			}
		}
		for (String plainKey : clientData.getParameterMap().keySet()) {
			String key = NmCommandBean.convert(plainKey);
			if (key.indexOf(ROUTER_EVENT) < 0 || key.lastIndexOf("old") >= 0) {
				continue;
			}
			if (key.indexOf(ROUTER_CHECK) >= 0) {
				int start = key.indexOf(ROUTER_CHECK) + ROUTER_CHECK.length();
				int end = key.lastIndexOf(NmCommandBean.SEPARATOR);
				add(events, end > start ? key.substring(start, end) : key.substring(start));
			} else {
				add(events, clientData.getTextParameter(plainKey));
			}
		}
		return events;
	}

	private static void add(Vector<String> events, String event) {
		if (event != null && event.length() > 0 && !events.contains(event)) {
			events.add(event);
		}
	}

	/** Comments and process variables of the request, put on the work item and its process. */
	private static void storeFormValues(NmCommandBean clientData, WorkItem workItem) throws WTException {
		long id = workItem.getPersistInfo().getObjectIdentifier().getId();
		Object comments = clientData.getMap().get(COMMENTS + "_" + id);
		if (comments == null) {
			for (String key : clientData.getParameterMap().keySet()) {
				if (key.indexOf(NmCommandBean.SEPARATOR + COMMENTS + NmCommandBean.SEPARATOR) >= 0 && !key.endsWith("___old")) {
					comments = clientData.getTextParameter(key);
					break;
				}
			}
		}
		if (comments != null) {
			workItem.setComments(String.valueOf(comments));
		}
		WfAssignedActivity activity = workItem.getActivity();
		WfProcess process = activity == null ? null : activity.getParentProcess();
		if (process == null) {
			return;
		}
		ProcessData data = process.getContext();
		boolean changed = false;
		for (Object entry : clientData.getMap().entrySet()) {
			Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
			String name = String.valueOf(e.getKey());
			if (data.hasVariable(name)) {
				data.setValue(name, e.getValue());
				changed = true;
			}
		}
		for (String key : clientData.getParameterMap().keySet()) {
			String name = NmCommandBean.convert(key);
			if (data.hasVariable(name) && !clientData.getMap().containsKey(name)) {
				data.setValue(name, clientData.getTextParameter(key));
				changed = true;
			}
		}
		if (changed) {
			PersistenceHelper.manager.save(process);
		}
	}
}
