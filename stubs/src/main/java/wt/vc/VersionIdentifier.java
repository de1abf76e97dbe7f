// Stand-in for Windchill's wt.vc.VersionIdentifier: a version label ("A", "B", ...) with its successor.
package wt.vc;

import java.io.Serializable;

public class VersionIdentifier implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String value;

	private VersionIdentifier(String value) {
		this.value = value;
	}

	public static VersionIdentifier newVersionIdentifier(String value) {
		return new VersionIdentifier(value);
	}

	public String getValue() {
		return value;
	}

	/** Sort order of the version: "A" < "B" < ... < "Z" < "AA" (numbers compare numerically). */
	public long getVersionSortId() {
		if (value.matches("\\d+")) {
			return Long.parseLong(value);
		}
		long id = 0;
		for (char c : value.toUpperCase().toCharArray()) {
			id = id * 26 + (c - 'A' + 1);
		}
		return id;
	}

	/** The next version label: "A" -> "B", "Z" -> "AA", "1" -> "2". */
	public VersionIdentifier getNext() {
		if (value.matches("\\d+")) {
			return new VersionIdentifier(String.valueOf(Long.parseLong(value) + 1));
		}
		char[] chars = value.toUpperCase().toCharArray();
		int i = chars.length - 1;
		while (i >= 0 && chars[i] == 'Z') {
			chars[i] = 'A';
			i--;
		}
		if (i < 0) {
			return new VersionIdentifier("A" + new String(chars));
		}
		chars[i]++;
		return new VersionIdentifier(new String(chars));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof VersionIdentifier && value.equals(((VersionIdentifier) obj).value);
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
