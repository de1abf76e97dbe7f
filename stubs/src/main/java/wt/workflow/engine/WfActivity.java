// Stand-in for Windchill's wt.workflow.engine.WfActivity: a running node of a process (created from a node template).
package wt.workflow.engine;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.util.WTException;

public abstract class WfActivity extends WfExecutionObject {

	private static final long serialVersionUID = 1L;

	private ObjectReference parentProcessRef;
	private int round;

	public WfProcess getParentProcess() throws WTException {
		if (parentProcessRef == null) {
			return null;
		}
		Persistable process = parentProcessRef.getObject();
		return (WfProcess) process;
	}

	public ObjectReference getParentProcessRef() {
		return parentProcessRef;
	}

	public void setParentProcessRef(ObjectReference parentProcessRef) {
		this.parentProcessRef = parentProcessRef;
	}

	/** How many times the activity has been started (a loop in the template starts it again). */
	public int getRound() {
		return round;
	}

	public void setRound(int round) {
		this.round = round;
	}
}
