// Stand-in for Windchill's wt.workflow.work.StandardWorkflowService: completes work items (storing the item inside workComplete, which project listeners look for on the stack, and a WfVotingEventAudit), then lets the engine complete and route the activity; reassigns work items (OwnershipServiceEvent POST_CHANGEOWNER).
package wt.workflow.work;

import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

import wt.events.KeyedEvent;
import wt.fc.ObjectReference;
import wt.fc.PersistenceHelper;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.ownership.OwnershipServiceEvent;
import wt.services.ManagerServiceFactory;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.workflow.engine.StandardWfEngineService;
import wt.workflow.engine.WfProcess;
import wt.workflow.engine.WfVotingEventAudit;

public class StandardWorkflowService implements WorkflowService {

	@Override
	public void workComplete(WorkItem workItem, WTPrincipalReference user, Vector events) throws WTException {
		if (workItem == null) {
			throw new WTException("Work item is null");
		}
		if (workItem.isComplete()) {
			throw new WTException("Work item " + workItem + " is already complete");
		}
		WfAssignedActivity activity = workItem.getActivity();
		if (activity == null || !activity.getState().isOpen()) {
			throw new WTException("The activity of work item " + workItem + " is not running");
		}
		Vector<String> chosen = new Vector<String>();
		if (events != null) {
			for (Object event : events) {
				if (event != null && !chosen.contains(String.valueOf(event))) {
					chosen.add(String.valueOf(event));
				}
			}
		}
		List<String> offered = activity.getUserEventList();
		for (String event : chosen) {
			if (!offered.contains(event)) {
				throw new WTException("Routing event '" + event + "' is not one of " + offered + " of activity " + activity.getName());
			}
		}
		if (chosen.isEmpty() && !offered.isEmpty()) {
			throw new WTException("A routing event of " + offered + " must be chosen to complete " + activity.getName());
		}
		WTPrincipalReference completer = user != null ? user : SessionHelper.manager.getPrincipalReference();
		WTPrincipal principal = completer == null ? null : completer.getPrincipal();
		workItem.setComplete(true);
		workItem.setStatus(WfAssignmentState.COMPLETED);
		workItem.setCompletedBy(principal == null ? null : principal.getName());
		workItem.setEventList(chosen);
		workItem = (WorkItem) PersistenceHelper.manager.save(workItem);

		WfProcess process = activity.getParentProcess();
		WfVotingEventAudit audit = new WfVotingEventAudit();
		audit.setActivityName(activity.getName());
		audit.setActivityRef(ObjectReference.newObjectReference(activity));
		audit.setProcessRef(process == null ? null : ObjectReference.newObjectReference(process));
		audit.setWorkItemReference(ObjectReference.newObjectReference(workItem));
		audit.setUserRef(completer);
		audit.setRole(workItem.getRole() == null ? null : String.valueOf(workItem.getRole()));
		audit.setEventList(chosen);
		audit.setUserComment(workItem.getComments());
		audit.setTimestamp(new Timestamp(System.currentTimeMillis()));
		PersistenceHelper.manager.save(audit);

		StandardWfEngineService.getInstance().workItemCompleted(activity);
	}

	@Override
	public WorkItem reassign(WorkItem workItem, WTPrincipalReference newOwner, String comments) throws WTException {
		if (workItem == null || newOwner == null) {
			throw new WTException("Work item and new owner are required");
		}
		if (workItem.isComplete()) {
			throw new WTException("Work item " + workItem + " is already complete");
		}
		workItem.setOwner(newOwner);
		if (comments != null) {
			workItem.setComments(comments);
		}
		workItem = (WorkItem) PersistenceHelper.manager.save(workItem);
		dispatchOwnerChanged(workItem);
		return workItem;
	}

	private static void dispatchOwnerChanged(WorkItem workItem) throws WTException {
		KeyedEvent event = new OwnershipServiceEvent("POST_CHANGEOWNER", workItem);
		ManagerServiceFactory.getDefault().dispatchVetoableEvent(event, event.getEventKey());
	}
}
