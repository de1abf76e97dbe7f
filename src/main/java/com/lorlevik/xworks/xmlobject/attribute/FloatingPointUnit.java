package com.lorlevik.xworks.xmlobject.attribute;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;

import org.apache.commons.lang.StringUtils;

import wt.units.FloatingPointWithUnits;
import wt.units.Unit;
import wt.units.UnitFormatException;
import wt.units.WTNumberFormatException;
import wt.util.WTException;

/**
 * A real number with precision (count of significant figures) and unit, the XmlObject form of a Windchill
 * {@link FloatingPointWithUnits} attribute value. String form is <code>value unit</code>, e.g. "1000 K".
 */
public class FloatingPointUnit extends Number {

	private static final long serialVersionUID = 5184310867339516207L;

	private double value;

	private int precision = -1;

	private String unit;

	public FloatingPointUnit() {
	}

	public FloatingPointUnit(double value, int precision, String unit) {
		this.value = value;
		this.precision = precision;
		this.unit = unit;
	}

	public static FloatingPointUnit newFloatingPointUnit(FloatingPointWithUnits floatingPointWithUnits) {
		Assert.notNull(floatingPointWithUnits, "FloatingPointWithUnits cannot be null!");
		return new FloatingPointUnit(floatingPointWithUnits.getValue(), floatingPointWithUnits.getPrecision(),
				floatingPointWithUnits.getUnits());
	}

	/**
	 * @param valueWithUnit e.g. "1000 K"
	 * @return the parsed value
	 * @throws UnitFormatException if the unit is not known
	 * @throws WTNumberFormatException if the number is not valid
	 */
	public static FloatingPointUnit valueOf(String valueWithUnit) throws UnitFormatException, WTNumberFormatException {
		return newFloatingPointUnit(FloatingPointWithUnits.valueOf(valueWithUnit));
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * @return the Windchill unit value (value in this unit)
	 * @throws UnitFormatException if the unit is not known
	 */
	public Unit toUnit() throws UnitFormatException {
		return new Unit(value, StringUtils.defaultString(unit));
	}

	public FloatingPointWithUnits toFloatingPointWithUnits() {
		String text = toString();
		try {
			return FloatingPointWithUnits.valueOf(text);
		} catch (WTException e) {
			throw new ConfigurationException("Cannot convert '" + text + "' to FloatingPointWithUnits", e);
		}
	}

	@Override
	public int intValue() {
		return (int) value;
	}

	@Override
	public long longValue() {
		return (long) value;
	}

	@Override
	public float floatValue() {
		return (float) value;
	}

	@Override
	public double doubleValue() {
		return value;
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(value);
		return ((int) (bits ^ (bits >>> 32)) * 31 + precision) * 31 + (unit == null ? 0 : unit.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FloatingPointUnit)) {
			return false;
		}
		FloatingPointUnit other = (FloatingPointUnit) obj;
		return Double.compare(value, other.value) == 0 && precision == other.precision
				&& StringUtils.equals(unit, other.unit);
	}

	@Override
	public String toString() {
		String number = FloatingNumber.format(value, precision);
		return StringUtils.isBlank(unit) ? number : number + " " + unit;
	}
}
