// Stand-in for Windchill's wt.workflow.work.WfAssignmentState: the status of a work item (POTENTIAL, ACCEPTED, COMPLETED).
package wt.workflow.work;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WfAssignmentState implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Map<String, WfAssignmentState> ALL = new LinkedHashMap<String, WfAssignmentState>();

	public static final WfAssignmentState POTENTIAL = new WfAssignmentState("POTENTIAL");
	public static final WfAssignmentState ACCEPTED = new WfAssignmentState("ACCEPTED");
	public static final WfAssignmentState COMPLETED = new WfAssignmentState("COMPLETED");

	private final String name;

	private WfAssignmentState(String name) {
		this.name = name;
		ALL.put(name, this);
	}

	public static WfAssignmentState toWfAssignmentState(String name) {
		WfAssignmentState state = ALL.get(name);
		if (state == null) {
			throw new IllegalArgumentException("Unknown WfAssignmentState: " + name);
		}
		return state;
	}

	private Object readResolve() throws ObjectStreamException {
		return toWfAssignmentState(name);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof WfAssignmentState && ((WfAssignmentState) obj).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
