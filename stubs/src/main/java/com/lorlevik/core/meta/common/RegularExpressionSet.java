// Stand-in for Windchill's com.lorlevik.core.meta.common.RegularExpressionSet: the strings fully matching a regular expression.
package com.lorlevik.core.meta.common;

import java.util.regex.Pattern;

public class RegularExpressionSet implements DataSet {

	private static final long serialVersionUID = 1L;

	private final String value;

	public RegularExpressionSet(String value) {
		Pattern.compile(value);
		this.value = value;
	}

	/** The regular expression. */
	public String getValue() {
		return value;
	}

	@Override
	public boolean contains(Object candidate) {
		return candidate != null && Pattern.compile(value).matcher(candidate.toString()).matches();
	}

	@Override
	public DataSet getIntersection(DataSet other) {
		return DataSetUtility.intersect(this, other);
	}

	@Override
	public String toString() {
		return "RegularExpressionSet[" + value + "]";
	}
}
