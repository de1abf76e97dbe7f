// Stand-in for Windchill's wt.services.StandardManagerServiceEvent: events of the service
// framework itself, such as ALL_SERVICES_STARTED.
package wt.services;

import wt.events.KeyedEvent;

public class StandardManagerServiceEvent extends KeyedEvent {

	private static final long serialVersionUID = 1L;

	public static final String ALL_SERVICES_STARTED = "ALL_SERVICES_STARTED";

	public StandardManagerServiceEvent(String eventType, Object eventTarget) {
		super(eventType, eventTarget);
	}

	public static String generateEventKey(String eventType) {
		return generateEventKey(StandardManagerServiceEvent.class.getName(), eventType);
	}
}
