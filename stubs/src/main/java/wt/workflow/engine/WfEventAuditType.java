// Stand-in for Windchill's wt.workflow.engine.WfEventAuditType: the kinds of workflow engine events (the event type of a WfEngineServiceEvent).
package wt.workflow.engine;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WfEventAuditType implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Map<String, WfEventAuditType> ALL = new LinkedHashMap<String, WfEventAuditType>();

	public static final WfEventAuditType PROCESS_STATE_CHANGED = new WfEventAuditType("PROCESS_STATE_CHANGED");
	public static final WfEventAuditType ACTIVITY_STATE_CHANGED = new WfEventAuditType("ACTIVITY_STATE_CHANGED");
	public static final WfEventAuditType PROCESS_CONTEXT_CHANGED = new WfEventAuditType("PROCESS_CONTEXT_CHANGED");

	private final String name;

	private WfEventAuditType(String name) {
		this.name = name;
		ALL.put(name, this);
	}

	public static WfEventAuditType toWfEventAuditType(String name) {
		WfEventAuditType type = ALL.get(name);
		if (type == null) {
			throw new IllegalArgumentException("Unknown WfEventAuditType: " + name);
		}
		return type;
	}

	private Object readResolve() throws ObjectStreamException {
		return toWfEventAuditType(name);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof WfEventAuditType && ((WfEventAuditType) obj).name.equals(name);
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
