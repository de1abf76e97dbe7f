// Stand-in for Windchill's com.lorlevik.core.meta.common.FloatingPoint: a double with a precision (number of significant figures, -1 when not given).
package com.lorlevik.core.meta.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class FloatingPoint implements Serializable, Comparable<FloatingPoint> {

	private static final long serialVersionUID = 1L;

	private final double value;
	private final int precision;

	public FloatingPoint(double value, int precision) {
		this.value = value;
		this.precision = precision;
	}

	/** Parses a number; the precision is the count of significant digits written ("1.50" has 3). */
	public static FloatingPoint valueOf(String text) {
		String trimmed = text == null ? null : text.trim();
		if (trimmed == null || trimmed.isEmpty()) {
			throw new NumberFormatException("Not a number: " + text);
		}
		return new FloatingPoint(Double.parseDouble(trimmed), countSignificantFigures(trimmed));
	}

	public double getValue() {
		return value;
	}

	public int getPrecision() {
		return precision;
	}

	/** Significant digits of a decimal number text ("0.0120" has 3, "100" has 3). */
	public static int countSignificantFigures(String number) {
		String mantissa = number.trim().split("[eE]")[0].replace("+", "").replace("-", "").replace(".", "");
		int start = 0;
		while (start < mantissa.length() && mantissa.charAt(start) == '0') {
			start++;
		}
		int count = mantissa.length() - start;
		return count == 0 ? 1 : count;
	}

	/** Formats a value with the given significant figures, keeping trailing zeros; -1 writes it as is. */
	public static String toString(double value, int significantFigures) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return Double.toString(value);
		}
		BigDecimal bd = new BigDecimal(Double.toString(value));
		if (significantFigures > 0) {
			bd = bd.round(new MathContext(significantFigures, RoundingMode.HALF_UP));
			if (bd.precision() < significantFigures) {
				bd = bd.setScale(bd.scale() + significantFigures - bd.precision());
			}
			if (bd.scale() < 0) {
				bd = bd.setScale(0);
			}
			return bd.toPlainString();
		}
		bd = bd.stripTrailingZeros();
		if (bd.scale() < 0) {
			bd = bd.setScale(0);
		}
		return bd.toPlainString();
	}

	@Override
	public int compareTo(FloatingPoint other) {
		return Double.compare(value, other.value);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof FloatingPoint)) {
			return false;
		}
		FloatingPoint other = (FloatingPoint) obj;
		return Double.compare(value, other.value) == 0 && precision == other.precision;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(value) * 31 + precision;
	}

	@Override
	public String toString() {
		return toString(value, precision);
	}
}
