// Stand-in for Windchill's com.lorlevik.core.meta.common.AnalogSet: the values within a range.
package com.lorlevik.core.meta.common;

public class AnalogSet implements DataSet {

	private static final long serialVersionUID = 1L;

	private final Range boundingRange;

	public AnalogSet(Range boundingRange) {
		this.boundingRange = boundingRange;
	}

	/** Inclusive bounds; null for an open end. */
	public AnalogSet(Object lowerBound, Object upperBound) {
		this(new Range(lowerBound, upperBound));
	}

	public Range getBoundingRange() {
		return boundingRange;
	}

	@Override
	public boolean contains(Object value) {
		return boundingRange.contains(value);
	}

	@Override
	public DataSet getIntersection(DataSet other) {
		return DataSetUtility.intersect(this, other);
	}

	/** This set limited to the other's range. */
	protected AnalogSet narrow(AnalogSet other) {
		if (other instanceof SignificantFiguresAnalogSet) {
			return other.narrow(this);
		}
		return new AnalogSet(boundingRange.intersect(other.boundingRange));
	}

	@Override
	public String toString() {
		return "AnalogSet" + boundingRange;
	}
}
