// Stand-in for Windchill's wt.vc.IterationIdentifier: an iteration number ("1", "2", ...) with its successor.
package wt.vc;

import java.io.Serializable;

public class IterationIdentifier implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String value;

	private IterationIdentifier(String value) {
		this.value = value;
	}

	public static IterationIdentifier newIterationIdentifier(String value) {
		return new IterationIdentifier(value);
	}

	public String getValue() {
		return value;
	}

	public long getSeriesValue() {
		return Long.parseLong(value);
	}

	public IterationIdentifier getNext() {
		return new IterationIdentifier(String.valueOf(getSeriesValue() + 1));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof IterationIdentifier && value.equals(((IterationIdentifier) obj).value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}
