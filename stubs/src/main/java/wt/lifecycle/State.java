// Stand-in for Windchill's wt.lifecycle.State: a lifecycle state identified by its key ("INWORK", "RELEASED", ...); toString() is the key.
package wt.lifecycle;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class State implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Map<String, State> STATES = new ConcurrentHashMap<String, State>();

	public static final State INWORK = toState("INWORK");
	public static final State UNDERREVIEW = toState("UNDERREVIEW");
	public static final State RELEASED = toState("RELEASED");
	public static final State CANCELLED = toState("CANCELLED");
	public static final State OBSOLESCENCE = toState("OBSOLESCENCE");
	public static final State APPROVED = toState("APPROVED");
	public static final State OPEN = toState("OPEN");
	public static final State COMPLETED = toState("COMPLETED");
	public static final State REJECTED = toState("REJECTED");

	private final String key;

	private State(String key) {
		this.key = key;
	}

	/** The state of that key; a key not seen before defines a new state (states are configurable). */
	public static State toState(String key) {
		if (key == null || key.trim().isEmpty()) {
			throw new IllegalArgumentException("State key is empty");
		}
		String k = key.trim();
		State state = STATES.get(k);
		if (state == null) {
			State created = new State(k);
			state = STATES.putIfAbsent(k, created);
			if (state == null) {
				state = created;
			}
		}
		return state;
	}

	public static State[] getStateSet() {
		return STATES.values().toArray(new State[STATES.size()]);
	}

	public String getKey() {
		return key;
	}

	public String getStringValue() {
		return State.class.getName() + "." + key;
	}

	/** The key in title case ("UNDERREVIEW" -> "Underreview", "IN_WORK" -> "In Work"). */
	public String getDisplay() {
		StringBuilder sb = new StringBuilder();
		for (String word : key.toLowerCase(Locale.ENGLISH).split("[ _]+")) {
			if (word.isEmpty()) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return sb.toString();
	}

	/**
	 * The locale is ignored in this stub, which always returns the title-cased key; Windchill's
	 * State localizes its display text from its resource bundle.
	 */
	public String getDisplay(Locale locale) {
		return getDisplay();
	}

	/**
	 * The locale is ignored here as well, so the message is the same title-cased key.
	 */
	public String getLocalizedMessage(Locale locale) {
		return getDisplay();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof State && key.equals(((State) obj).key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return key;
	}

	private Object readResolve() {
		return toState(key);
	}
}
