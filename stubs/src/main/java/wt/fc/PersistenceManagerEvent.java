// Stand-in for Windchill's wt.fc.PersistenceManagerEvent: the event the persistence manager dispatches
// around each change of the store (PRE_STORE, PRE_INSERT, INSERT, POST_STORE, PRE_MODIFY, PRE_UPDATE,
// UPDATE, POST_MODIFY, PRE_DELETE, PRE_REMOVE, REMOVE, POST_DELETE); the target is the object.
package wt.fc;

import wt.events.KeyedEvent;

public class PersistenceManagerEvent extends KeyedEvent {

	private static final long serialVersionUID = 1L;

	public static final String PRE_STORE = "PRE_STORE";
	public static final String POST_STORE = "POST_STORE";
	public static final String PRE_MODIFY = "PRE_MODIFY";
	public static final String POST_MODIFY = "POST_MODIFY";
	public static final String PRE_DELETE = "PRE_DELETE";
	public static final String POST_DELETE = "POST_DELETE";
	public static final String PRE_INSERT = "PRE_INSERT";
	public static final String INSERT = "INSERT";
	public static final String PRE_UPDATE = "PRE_UPDATE";
	public static final String UPDATE = "UPDATE";
	public static final String PRE_REMOVE = "PRE_REMOVE";
	public static final String REMOVE = "REMOVE";

	public PersistenceManagerEvent(PersistenceManager manager, String eventType, Object target) {
		super(eventType, target);
	}

	/** Target: the object, or a Collection of objects for a multi-object event. */
	public PersistenceManagerEvent(String eventType, Object target) {
		super(eventType, target);
	}

	public static String generateEventKey(String eventType) {
		return KeyedEvent.generateEventKey(PersistenceManagerEvent.class.getName(), eventType);
	}

	@Override
	public String getConceptualClassname() {
		return PersistenceManagerEvent.class.getName();
	}
}
