package com.lorlevik.xworks.xmlobject.attribute;

import com.lorlevik.core.meta.common.FloatingPoint;

import java.math.BigDecimal;
import java.math.MathContext;

import org.apache.commons.lang.StringUtils;

import wt.units.FloatingPointWithUnits;

/**
 * A real number with its precision (count of significant figures, -1 if not known), the XmlObject form of a
 * Windchill {@link FloatingPoint} attribute value.
 */
public class FloatingNumber extends Number implements Comparable<FloatingNumber> {

	private static final long serialVersionUID = -6418220434316906237L;

	private double value;

	private int precision = -1;

	public FloatingNumber() {
	}

	public FloatingNumber(double value, int precision) {
		this.value = value;
		this.precision = precision;
	}

	/**
	 * @param value number text, e.g. "300.0010" (precision 7); blank gives null
	 * @return the number, precision taken from the significant figures of the text
	 * @throws NumberFormatException if the text is not a number
	 */
	public static FloatingNumber valueOf(String value) {
		if (StringUtils.isBlank(value)) {
			return null;
		}
		String text = value.trim();
		BigDecimal number = new BigDecimal(text);
		return new FloatingNumber(number.doubleValue(), significantFigures(text));
	}

	public static FloatingNumber valueOf(FloatingPoint floatingPoint) {
		if (floatingPoint == null) {
			return null;
		}
		return new FloatingNumber(floatingPoint.getValue(), floatingPoint.getPrecision());
	}

	public static FloatingNumber valueOf(FloatingPointWithUnits floatingPointWithUnits) {
		if (floatingPointWithUnits == null) {
			return null;
		}
		return new FloatingNumber(floatingPointWithUnits.getValue(), floatingPointWithUnits.getPrecision());
	}

	public FloatingPoint toFloatingPoint() {
		return new FloatingPoint(value, precision);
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
	public int compareTo(FloatingNumber other) {
		return Double.compare(value, other.value);
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(value);
		return (int) (bits ^ (bits >>> 32)) * 31 + precision;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FloatingNumber)) {
			return false;
		}
		FloatingNumber other = (FloatingNumber) obj;
		return Double.compare(value, other.value) == 0 && precision == other.precision;
	}

	/**
	 * @return the value with as many significant figures as the precision says (all of them if not known)
	 */
	@Override
	public String toString() {
		return format(value, precision);
	}

	/**
	 * Counts the significant figures of a number text: leading zeros do not count, trailing zeros do.
	 */
	static int significantFigures(String numberText) {
		String text = numberText.trim();
		int exp = Math.max(text.indexOf('e'), text.indexOf('E'));
		if (exp >= 0) {
			text = text.substring(0, exp);
		}
		StringBuilder digits = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (Character.isDigit(c)) {
				digits.append(c);
			}
		}
		String significant = StringUtils.stripStart(digits.toString(), "0");
		if (significant.isEmpty()) {
			// zero: the digits after the decimal point tell the precision
			int dot = text.indexOf('.');
			return dot >= 0 ? Math.max(1, text.length() - dot - 1) : 1;
		}
		return significant.length();
	}

	static String format(double value, int precision) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return String.valueOf(value);
		}
		BigDecimal number = BigDecimal.valueOf(value);
		if (precision > 0) {
			number = number.round(new MathContext(precision));
			if (number.scale() < 0) {
				number = number.setScale(0);
			} else if (number.precision() < precision) {
				// keep trailing zeros up to the precision, e.g. 300.001 with 7 figures is 300.0010
				number = number.setScale(number.scale() + precision - number.precision());
			}
		} else {
			number = number.stripTrailingZeros();
			if (number.scale() < 0) {
				number = number.setScale(0);
			}
		}
		return number.toPlainString();
	}
}
