// Stand-in for Windchill's com.lorlevik.core.meta.common.WildcardSet: the strings matching a wildcard pattern ('*' any run, '?' one character), or not matching it when negated.
package com.lorlevik.core.meta.common;

import java.util.regex.Pattern;

public class WildcardSet implements DataSet {

	private static final long serialVersionUID = 1L;

	private final String value;
	private final boolean negated;

	public WildcardSet(String value) {
		this(value, false);
	}

	public WildcardSet(String value, boolean negated) {
		this.value = value;
		this.negated = negated;
	}

	public String getValue() {
		return value;
	}

	public boolean isNegated() {
		return negated;
	}

	@Override
	public boolean contains(Object candidate) {
		if (candidate == null) {
			return false;
		}
		StringBuilder regex = new StringBuilder();
		for (char c : value.toCharArray()) {
			if (c == '*') {
				regex.append(".*");
			}
			else if (c == '?') {
				regex.append('.');
			}
			else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		boolean matches = Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(candidate.toString()).matches();
		return matches != negated;
	}

	@Override
	public DataSet getIntersection(DataSet other) {
		return DataSetUtility.intersect(this, other);
	}

	@Override
	public String toString() {
		return "WildcardSet[" + (negated ? "!" : "") + value + "]";
	}
}
