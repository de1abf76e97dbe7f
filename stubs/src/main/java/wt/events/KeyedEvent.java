// Stand-in for Windchill's wt.events.KeyedEvent: an event with a type and a target, dispatched under
// the key "<conceptual class name>/<event type>".
package wt.events;

import java.util.EventObject;

public class KeyedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private static final Object NO_TARGET = new Object();

	private final String eventType;
	private final Object eventTarget;

	public KeyedEvent(String eventType, Object eventTarget) {
		super(eventTarget == null ? NO_TARGET : eventTarget);
		this.eventType = eventType;
		this.eventTarget = eventTarget;
	}

	public static String generateEventKey(String className, String eventType) {
		return className + "/" + eventType;
	}

	public String getConceptualClassname() {
		return getClass().getName();
	}

	public String getEventKey() {
		return generateEventKey(getConceptualClassname(), eventType);
	}

	public String getEventType() {
		return eventType;
	}

	public Object getEventTarget() {
		return eventTarget;
	}
}
