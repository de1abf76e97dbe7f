// Stand-in for Windchill's wt.units.FloatingPointWithUnits: a measured value kept in the SI base units of its measure (so "100 mm" holds 0.1 m); precision is the number of significant figures.
package wt.units;

import java.io.Serializable;

public class FloatingPointWithUnits implements Serializable, Comparable<FloatingPointWithUnits> {

	private static final long serialVersionUID = 1L;

	/** Read reflectively by the project (UnitUtils.getInternalUnit). */
	private final Unit unit;

	public FloatingPointWithUnits(Unit unit) {
		if (unit == null) {
			throw new IllegalArgumentException("unit cannot be null");
		}
		this.unit = unit.toBaseUnits();
	}

	/** Parses "number [units]", e.g. "100 mm" (stored as 0.1 m) or "12.5" (no units). */
	public static FloatingPointWithUnits valueOf(String text) throws UnitFormatException, WTNumberFormatException {
		return new FloatingPointWithUnits(Unit.valueOf(text));
	}

	public double getValue() {
		return unit.getValue();
	}

	public int getPrecision() {
		return unit.getSigFigs();
	}

	/** The SI base units of the value ("" for a plain number). */
	public String getUnits() {
		return unit.getUnits();
	}

	@Override
	public int compareTo(FloatingPointWithUnits other) {
		return Double.compare(getValue(), other.getValue());
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof FloatingPointWithUnits)) {
			return false;
		}
		FloatingPointWithUnits other = (FloatingPointWithUnits) obj;
		return getUnits().equals(other.getUnits()) && Double.compare(getValue(), other.getValue()) == 0;
	}

	@Override
	public int hashCode() {
		return getUnits().hashCode() * 31 + Double.hashCode(getValue());
	}

	@Override
	public String toString() {
		return unit.toString();
	}
}
