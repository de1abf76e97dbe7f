// Stand-in for Windchill's com.lorlevik.windchill.enterprise.workflow.WorkflowDataUtility: the task table columns of a work item or of a voting audit (workName, workAssignee, workRole, workVote, workComments, workCompletedBy, workStartDate, workCompletedDate, ASSIGNMENT_STATUS); other columns are empty.
package com.lorlevik.windchill.enterprise.workflow;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.AbstractDataUtility;

import java.util.List;

import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.util.WTException;
import wt.workflow.engine.WfVotingEventAudit;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;

public class WorkflowDataUtility extends AbstractDataUtility {

	@Override
	public Object getDataValue(String componentId, Object datum, ModelContext modelContext) throws WTException {
		if (datum instanceof WorkItem) {
			return workItemValue(componentId, (WorkItem) datum);
		}
		if (datum instanceof WfVotingEventAudit) {
			return auditValue(componentId, (WfVotingEventAudit) datum);
		}
		return "";
	}

	private Object workItemValue(String componentId, WorkItem item) throws WTException {
		WfAssignedActivity activity = item.getActivity();
		if ("workName".equals(componentId)) {
			return activity == null ? "" : activity.getName();
		}
		if ("workAssignee".equals(componentId)) {
			return nameOf(item.getOwner());
		}
		if ("workRole".equals(componentId)) {
			return item.getRole() == null ? "" : String.valueOf(item.getRole());
		}
		if ("workVote".equals(componentId)) {
			return join(item.getEventList());
		}
		if ("workComments".equals(componentId)) {
			return item.getComments() == null ? "" : item.getComments();
		}
		if ("workCompletedBy".equals(componentId)) {
			return item.getCompletedBy() == null ? "" : item.getCompletedBy();
		}
		if ("workStartDate".equals(componentId)) {
			return item.getCreateTimestamp();
		}
		if ("workCompletedDate".equals(componentId)) {
			return item.isComplete() ? item.getPersistInfo().getModifyStamp() : null;
		}
		if ("ASSIGNMENT_STATUS".equals(componentId)) {
			return String.valueOf(item.getStatus());
		}
		return "";
	}

	private Object auditValue(String componentId, WfVotingEventAudit audit) throws WTException {
		if ("workName".equals(componentId)) {
			return audit.getActivityName();
		}
		if ("workAssignee".equals(componentId) || "workCompletedBy".equals(componentId)) {
			return nameOf(audit.getUserRef());
		}
		if ("workRole".equals(componentId)) {
			return audit.getRole() == null ? "" : audit.getRole();
		}
		if ("workVote".equals(componentId)) {
			return join(audit.getEventList());
		}
		if ("workComments".equals(componentId)) {
			return audit.getUserComment() == null ? "" : audit.getUserComment();
		}
		if ("workStartDate".equals(componentId)) {
			WorkItem item = audit.getWorkItem();
			return item == null ? null : item.getCreateTimestamp();
		}
		if ("workCompletedDate".equals(componentId)) {
			return audit.getTimestamp();
		}
		return "";
	}

	private static String nameOf(WTPrincipalReference reference) throws WTException {
		WTPrincipal principal = reference == null ? null : reference.getPrincipal();
		return principal == null ? "" : principal.getName();
	}

	private static String join(List<String> events) {
		StringBuilder sb = new StringBuilder();
		for (String event : events) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(event);
		}
		return sb.toString();
	}
}
