// Stand-in for Windchill's wt.workflow.engine.WfVotingEventAudit: the stored record of a completed work item (who, when, which activity, chosen routing events, comments), listed in a process's routing history.
package wt.workflow.engine;

import java.sql.Timestamp;
import java.util.Vector;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.WTObject;
import wt.org.WTPrincipalReference;
import wt.util.WTRuntimeException;
import wt.workflow.work.WorkItem;

public class WfVotingEventAudit extends WTObject {

	private static final long serialVersionUID = 1L;

	private String activityName;
	private ObjectReference processRef;
	private ObjectReference activityRef;
	private ObjectReference workItemReference;
	private WTPrincipalReference userRef;
	private String role;
	private Vector<String> eventList = new Vector<String>();
	private String userComment;
	private Timestamp timestamp;

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public ObjectReference getProcessRef() {
		return processRef;
	}

	public void setProcessRef(ObjectReference processRef) {
		this.processRef = processRef;
	}

	public ObjectReference getActivityRef() {
		return activityRef;
	}

	public void setActivityRef(ObjectReference activityRef) {
		this.activityRef = activityRef;
	}

	public ObjectReference getWorkItemReference() {
		return workItemReference;
	}

	public void setWorkItemReference(ObjectReference workItemReference) {
		this.workItemReference = workItemReference;
	}

	/** The completed work item, or null when it is gone. */
	public WorkItem getWorkItem() {
		if (workItemReference == null) {
			return null;
		}
		try {
			Persistable p = workItemReference.getObject();
			return p instanceof WorkItem ? (WorkItem) p : null;
		} catch (WTRuntimeException e) {
			return null;
		}
	}

	public WTPrincipalReference getUserRef() {
		return userRef;
	}

	public void setUserRef(WTPrincipalReference userRef) {
		this.userRef = userRef;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public Vector<String> getEventList() {
		return eventList;
	}

	public void setEventList(Vector<String> eventList) {
		this.eventList = eventList == null ? new Vector<String>() : eventList;
	}

	public String getUserComment() {
		return userComment;
	}

	public void setUserComment(String userComment) {
		this.userComment = userComment;
	}

	public Timestamp getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}
}
