// Stand-in for Windchill's com.lorlevik.core.meta.common.DataSetUtility: compares attribute values of the host data types and intersects value sets (helper of the meta.common sets).
package com.lorlevik.core.meta.common;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import wt.units.FloatingPointWithUnits;
import wt.units.Unit;

public final class DataSetUtility {

	private DataSetUtility() {
	}

	/** The value as a number (FloatingPointWithUnits in its base units, numeric strings parsed), or null. */
	public static Double toNumber(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		if (value instanceof FloatingPoint) {
			return ((FloatingPoint) value).getValue();
		}
		if (value instanceof FloatingPointWithUnits) {
			return ((FloatingPointWithUnits) value).getValue();
		}
		if (value instanceof Unit) {
			return ((Unit) value).toBaseUnits().getValue();
		}
		if (value instanceof String) {
			try {
				return Double.valueOf(((String) value).trim());
			}
			catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	private static boolean isNumeric(Object value) {
		return value instanceof Number || value instanceof FloatingPoint || value instanceof FloatingPointWithUnits
				|| value instanceof Unit;
	}

	/** Compares two values of compatible kinds; null when they cannot be compared. */
	public static Integer compare(Object a, Object b) {
		if (a == null || b == null) {
			return null;
		}
		if (isNumeric(a) || isNumeric(b)) {
			Double x = toNumber(a);
			Double y = toNumber(b);
			return x == null || y == null ? null : Integer.valueOf(Double.compare(x, y));
		}
		if (a instanceof Date && b instanceof Date) {
			return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
		}
		if (a instanceof Boolean && b instanceof Boolean) {
			return ((Boolean) a).compareTo((Boolean) b);
		}
		if (a instanceof String && b instanceof String) {
			return ((String) a).compareTo((String) b);
		}
		if (a instanceof Boolean || b instanceof Boolean) {
			return String.valueOf(a).equalsIgnoreCase(String.valueOf(b)) ? Integer.valueOf(0) : null;
		}
		return null;
	}

	/** True when both values denote the same attribute value. */
	public static boolean same(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		if (a.equals(b)) {
			return true;
		}
		Integer c = compare(a, b);
		return c != null && c.intValue() == 0;
	}

	/** The intersection of two sets: discrete sets are filtered, analog sets narrowed, others combined. */
	public static DataSet intersect(DataSet a, DataSet b) {
		if (b == null) {
			return a;
		}
		if (a == null) {
			return b;
		}
		if (a instanceof DiscreteSet) {
			return ((DiscreteSet) a).filter(b);
		}
		if (b instanceof DiscreteSet) {
			return ((DiscreteSet) b).filter(a);
		}
		if (a instanceof AnalogSet && b instanceof AnalogSet) {
			return ((AnalogSet) a).narrow((AnalogSet) b);
		}
		return new Intersection(a, b);
	}

	private static final class Intersection implements DataSet {

		private static final long serialVersionUID = 1L;

		private final List<DataSet> sets = new ArrayList<DataSet>();

		Intersection(DataSet a, DataSet b) {
			sets.add(a);
			sets.add(b);
		}

		@Override
		public boolean contains(Object value) {
			for (DataSet set : sets) {
				if (!set.contains(value)) {
					return false;
				}
			}
			return true;
		}

		@Override
		public DataSet getIntersection(DataSet other) {
			return intersect(this, other);
		}

		@Override
		public String toString() {
			return "Intersection" + sets;
		}
	}
}
