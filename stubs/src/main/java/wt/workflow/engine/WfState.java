// Stand-in for Windchill's wt.workflow.engine.WfState: the hierarchy of process/activity states (OPEN_RUNNING, OPEN_NOT_RUNNING_NOT_STARTED, CLOSED_COMPLETED_EXECUTED, ...); getSubstates() lists the leaf states under a state.
package wt.workflow.engine;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WfState implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Map<String, WfState> ALL = new LinkedHashMap<String, WfState>();

	public static final WfState OPEN = new WfState("OPEN", null);
	public static final WfState OPEN_RUNNING = new WfState("OPEN_RUNNING", OPEN);
	public static final WfState OPEN_NOT_RUNNING = new WfState("OPEN_NOT_RUNNING", OPEN);
	public static final WfState OPEN_NOT_RUNNING_NOT_STARTED = new WfState("OPEN_NOT_RUNNING_NOT_STARTED", OPEN_NOT_RUNNING);
	public static final WfState OPEN_NOT_RUNNING_SUSPENDED = new WfState("OPEN_NOT_RUNNING_SUSPENDED", OPEN_NOT_RUNNING);
	public static final WfState CLOSED = new WfState("CLOSED", null);
	public static final WfState CLOSED_COMPLETED = new WfState("CLOSED_COMPLETED", CLOSED);
	public static final WfState CLOSED_COMPLETED_EXECUTED = new WfState("CLOSED_COMPLETED_EXECUTED", CLOSED_COMPLETED);
	public static final WfState CLOSED_COMPLETED_NOT_EXECUTED = new WfState("CLOSED_COMPLETED_NOT_EXECUTED", CLOSED_COMPLETED);
	public static final WfState CLOSED_TERMINATED = new WfState("CLOSED_TERMINATED", CLOSED);
	public static final WfState CLOSED_ABORTED = new WfState("CLOSED_ABORTED", CLOSED);

	private final String name;
	private final transient WfState parent;

	private WfState(String name, WfState parent) {
		this.name = name;
		this.parent = parent;
		ALL.put(name, this);
	}

	public static WfState toWfState(String name) {
		WfState state = ALL.get(name);
		if (state == null) {
			throw new IllegalArgumentException("Unknown WfState: " + name);
		}
		return state;
	}

	public static WfState[] getWfStateSet() {
		return ALL.values().toArray(new WfState[0]);
	}

	public String getName() {
		return name;
	}

	public WfState getParent() {
		return ALL.get(name).parent;
	}

	/** This state or one of its ancestors is {@code other}. */
	public boolean isA(WfState other) {
		for (WfState s = ALL.get(name); s != null; s = s.parent) {
			if (s.name.equals(other.name)) {
				return true;
			}
		}
		return false;
	}

	public boolean isOpen() {
		return isA(OPEN);
	}

	public boolean isClosed() {
		return isA(CLOSED);
	}

	/** The leaf states under this state (the state itself when it is a leaf). */
	public Enumeration getSubstates() {
		List<WfState> leaves = new ArrayList<WfState>();
		for (WfState s : ALL.values()) {
			if (s.isA(this) && !hasChildren(s)) {
				leaves.add(s);
			}
		}
		return Collections.enumeration(leaves);
	}

	private static boolean hasChildren(WfState state) {
		for (WfState s : ALL.values()) {
			if (s.parent != null && s.parent.name.equals(state.name)) {
				return true;
			}
		}
		return false;
	}

	private Object readResolve() throws ObjectStreamException {
		return toWfState(name);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof WfState && ((WfState) obj).name.equals(name);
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
