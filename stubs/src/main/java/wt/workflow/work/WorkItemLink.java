// Stand-in for Windchill's wt.workflow.work.WorkItemLink: the stored link between an assigned activity and one of its work items (storing it is the "new task" INSERT event).
package wt.workflow.work;

import wt.fc.ObjectReference;
import wt.fc.WTObject;
import wt.util.WTException;

public class WorkItemLink extends WTObject {

	private static final long serialVersionUID = 1L;

	private ObjectReference activityRef;
	private ObjectReference workItemRef;

	public static WorkItemLink newWorkItemLink(WfAssignedActivity activity, WorkItem workItem) throws WTException {
		WorkItemLink link = new WorkItemLink();
		link.activityRef = ObjectReference.newObjectReference(activity);
		link.workItemRef = ObjectReference.newObjectReference(workItem);
		return link;
	}

	public WorkItem getWorkItem() {
		return workItemRef == null ? null : (WorkItem) workItemRef.getObject();
	}

	public WfAssignedActivity getActivity() {
		return activityRef == null ? null : (WfAssignedActivity) activityRef.getObject();
	}

	public ObjectReference getWorkItemRef() {
		return workItemRef;
	}

	public ObjectReference getActivityRef() {
		return activityRef;
	}
}
