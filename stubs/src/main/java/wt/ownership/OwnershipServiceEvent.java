// Stand-in for Windchill's wt.ownership.OwnershipServiceEvent: event of an owner change ("PRE_CHANGEOWNER", "POST_CHANGEOWNER"), keyed "wt.ownership.OwnershipServiceEvent/<type>".
package wt.ownership;

import wt.events.KeyedEvent;

public class OwnershipServiceEvent extends KeyedEvent {

	private static final long serialVersionUID = 1L;

	public static final String PRE_CHANGEOWNER = "PRE_CHANGEOWNER";
	public static final String POST_CHANGEOWNER = "POST_CHANGEOWNER";

	public OwnershipServiceEvent(String eventType, Object target) {
		super(eventType, target);
	}

	public static String generateEventKey(String eventType) {
		return KeyedEvent.generateEventKey(OwnershipServiceEvent.class.getName(), eventType);
	}
}
