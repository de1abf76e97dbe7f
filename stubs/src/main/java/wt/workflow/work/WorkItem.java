// Stand-in for Windchill's wt.workflow.work.WorkItem: a task of one principal on an assigned activity: its source activity, role, owner, status, chosen routing events, comments and the primary business object it works on.
package wt.workflow.work;

import java.sql.Timestamp;
import java.util.Vector;

import wt.fc.ObjectReference;
import wt.fc.PersistentReference;
import wt.fc.WTObject;
import wt.org.WTPrincipalReference;
import wt.ownership.Ownable;
import wt.ownership.Ownership;
import wt.project.Role;
import wt.util.WTRuntimeException;

public class WorkItem extends WTObject implements Ownable {

	private static final long serialVersionUID = 1L;

	private ObjectReference source;
	private String roleKey;
	private Ownership ownership;
	private WfAssignmentState status = WfAssignmentState.POTENTIAL;
	private boolean complete;
	private PersistentReference primaryBusinessObject;
	private String completedBy;
	private Vector<String> eventList = new Vector<String>();
	private String comments;
	private int round;

	/** Reference to the activity the task belongs to. */
	public ObjectReference getSource() {
		return source;
	}

	public void setSource(ObjectReference source) {
		this.source = source;
	}

	public Role getRole() {
		return roleKey == null ? null : Role.toRole(roleKey);
	}

	public void setRole(Role role) {
		this.roleKey = role == null ? null : String.valueOf(role);
	}

	@Override
	public Ownership getOwnership() {
		return ownership;
	}

	@Override
	public void setOwnership(Ownership ownership) {
		this.ownership = ownership;
	}

	public WTPrincipalReference getOwner() {
		return ownership == null ? null : ownership.getOwner();
	}

	/** Makes the principal the owner of the task. */
	public void setOwner(WTPrincipalReference owner) {
		this.ownership = owner == null ? null : Ownership.newOwnership(owner);
	}

	public WfAssignmentState getStatus() {
		return status;
	}

	public void setStatus(WfAssignmentState status) {
		this.status = status;
	}

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public PersistentReference getPrimaryBusinessObject() {
		return primaryBusinessObject;
	}

	public void setPrimaryBusinessObject(PersistentReference primaryBusinessObject) {
		this.primaryBusinessObject = primaryBusinessObject;
	}

	/** Name of the principal who completed the task. */
	public String getCompletedBy() {
		return completedBy;
	}

	public void setCompletedBy(String completedBy) {
		this.completedBy = completedBy;
	}

	/** The routing events chosen when the task was completed. */
	public Vector<String> getEventList() {
		return eventList;
	}

	public void setEventList(Vector<String> eventList) {
		this.eventList = eventList == null ? new Vector<String>() : eventList;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	/** The activity round (WfActivity.getRound()) the task was created in. */
	public int getRound() {
		return round;
	}

	public void setRound(int round) {
		this.round = round;
	}

	public Timestamp getCreateTimestamp() {
		return getPersistInfo().getCreateStamp();
	}

	/** The activity of the task, or null when it is gone. */
	public WfAssignedActivity getActivity() {
		if (source == null) {
			return null;
		}
		try {
			return (WfAssignedActivity) source.getObject();
		} catch (WTRuntimeException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return "WorkItem:" + getPersistInfo().getObjectIdentifier() + "[" + roleKey + ", " + getOwner() + ", " + status + "]";
	}
}
