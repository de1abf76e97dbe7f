// Stand-in for Windchill's wt.workflow.engine.WfEngineServiceEvent: the event the engine dispatches when a process or activity changes state (key "wt.workflow.engine.WfEngineServiceEvent/<audit type>"); event data = the old WfState, aux data = the routing events (UserEventVector) of a completed activity.
package wt.workflow.engine;

import wt.events.KeyedEvent;

public class WfEngineServiceEvent extends KeyedEvent {

	private static final long serialVersionUID = 1L;

	private final WfEventAuditType eventAuditType;
	private final Object eventData;
	private final Object eventAuxData;

	public WfEngineServiceEvent(WfEventAuditType eventAuditType, Object target, Object eventData, Object eventAuxData) {
		super(eventAuditType.toString(), target);
		this.eventAuditType = eventAuditType;
		this.eventData = eventData;
		this.eventAuxData = eventAuxData;
	}

	public static String generateEventKey(WfEventAuditType eventAuditType) {
		return generateEventKey(WfEngineServiceEvent.class.getName(), eventAuditType.toString());
	}

	@Override
	public String getConceptualClassname() {
		return WfEngineServiceEvent.class.getName();
	}

	public WfEventAuditType getEventAuditType() {
		return eventAuditType;
	}

	public Object getEventData() {
		return eventData;
	}

	public Object getEventAuxData() {
		return eventAuxData;
	}
}
