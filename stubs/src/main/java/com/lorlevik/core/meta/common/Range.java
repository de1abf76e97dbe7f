// Stand-in for Windchill's com.lorlevik.core.meta.common.Range: lower/upper bounds (null: unbounded), each inclusive or exclusive, over comparable attribute values.
package com.lorlevik.core.meta.common;

import java.io.Serializable;

public class Range implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Object lowerBoundValue;
	private final boolean lowerBoundInclusive;
	private final Object upperBoundValue;
	private final boolean upperBoundInclusive;

	public Range(Object lowerBoundValue, boolean lowerBoundInclusive, Object upperBoundValue, boolean upperBoundInclusive) {
		this.lowerBoundValue = lowerBoundValue;
		this.lowerBoundInclusive = lowerBoundInclusive;
		this.upperBoundValue = upperBoundValue;
		this.upperBoundInclusive = upperBoundInclusive;
	}

	/** An inclusive range. */
	public Range(Object lowerBoundValue, Object upperBoundValue) {
		this(lowerBoundValue, true, upperBoundValue, true);
	}

	public Object getLowerBoundValue() {
		return lowerBoundValue;
	}

	public boolean isLowerBoundInclusive() {
		return lowerBoundInclusive;
	}

	public Object getUpperBoundValue() {
		return upperBoundValue;
	}

	public boolean isUpperBoundInclusive() {
		return upperBoundInclusive;
	}

	public boolean contains(Object value) {
		if (value == null) {
			return false;
		}
		if (lowerBoundValue != null) {
			Integer c = DataSetUtility.compare(value, lowerBoundValue);
			if (c == null || c < 0 || (c == 0 && !lowerBoundInclusive)) {
				return false;
			}
		}
		if (upperBoundValue != null) {
			Integer c = DataSetUtility.compare(value, upperBoundValue);
			if (c == null || c > 0 || (c == 0 && !upperBoundInclusive)) {
				return false;
			}
		}
		return true;
	}

	/** The range covered by both. */
	public Range intersect(Range other) {
		Object lower = lowerBoundValue;
		boolean lowerInclusive = lowerBoundInclusive;
		if (other.lowerBoundValue != null) {
			Integer c = lower == null ? Integer.valueOf(-1) : DataSetUtility.compare(lower, other.lowerBoundValue);
			if (c != null && (c < 0 || (c == 0 && !other.lowerBoundInclusive))) {
				lower = other.lowerBoundValue;
				lowerInclusive = other.lowerBoundInclusive;
			}
		}
		Object upper = upperBoundValue;
		boolean upperInclusive = upperBoundInclusive;
		if (other.upperBoundValue != null) {
			Integer c = upper == null ? Integer.valueOf(1) : DataSetUtility.compare(upper, other.upperBoundValue);
			if (c != null && (c > 0 || (c == 0 && !other.upperBoundInclusive))) {
				upper = other.upperBoundValue;
				upperInclusive = other.upperBoundInclusive;
			}
		}
		return new Range(lower, lowerInclusive, upper, upperInclusive);
	}

	@Override
	public String toString() {
		return (lowerBoundInclusive ? "[" : "(") + lowerBoundValue + ", " + upperBoundValue + (upperBoundInclusive ? "]" : ")");
	}
}
