// Stand-in for Windchill's wt.units.Unit: a value with significant figures and a unit string; converts between units of one measure (SI base units, common metric/imperial units, temperatures with offsets, compounds "kg*m/s^2").
package wt.units;

import com.lorlevik.core.meta.common.FloatingPoint;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Unit implements Serializable, Comparable<Unit> {

	private static final long serialVersionUID = 1L;

	private static final Pattern VALUE_PATTERN = Pattern
			.compile("\\s*([-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?)\\s*(.*?)\\s*");

	private final double value;
	private final int sigFigs;
	private final String units;

	public Unit(double value, String units) throws UnitFormatException {
		this(value, -1, units);
	}

	public Unit(double value, int sigFigs, String units) throws UnitFormatException {
		String u = units == null ? "" : units.trim();
		parse(u);
		this.value = value;
		this.sigFigs = sigFigs;
		this.units = u;
	}

	/** Parses "number [units]", e.g. "300.0010 degC"; the significant figures come from the digits given. */
	public static Unit valueOf(String text) throws UnitFormatException, WTNumberFormatException {
		if (text == null) {
			throw new WTNumberFormatException("null is not a number");
		}
		Matcher matcher = VALUE_PATTERN.matcher(text);
		if (!matcher.matches()) {
			throw new WTNumberFormatException("Not a number with units: " + text);
		}
		String number = matcher.group(1);
		return new Unit(Double.parseDouble(number), FloatingPoint.countSignificantFigures(number), matcher.group(2));
	}

	public double getValue() {
		return value;
	}

	public int getSigFigs() {
		return sigFigs;
	}

	public String getUnits() {
		return units;
	}

	public String getValueString() {
		return FloatingPoint.toString(value, sigFigs);
	}

	/** The value converted to the given units. */
	public double convert(String toUnits) throws UnitFormatException, IncompatibleUnitsException {
		Dimensioned from = parse(units);
		Dimensioned to = parse(toUnits == null ? "" : toUnits.trim());
		if (!Arrays.equals(from.dims, to.dims)) {
			throw new IncompatibleUnitsException("Cannot convert '" + units + "' to '" + toUnits + "'");
		}
		return to.fromBase(from.toBase(value));
	}

	/** The value converted to the given units, formatted with the given significant figures (-1: as is). */
	public String convertToString(String toUnits, int precision) throws UnitFormatException, IncompatibleUnitsException {
		return FloatingPoint.toString(convert(toUnits), precision);
	}

	/** This value expressed in the SI base units of its measure (see {@link #getBaseUnits()}). */
	public Unit toBaseUnits() {
		Dimensioned d = parseUnchecked(units);
		return new Unit(d.toBase(value), sigFigs, baseName(d.dims), true);
	}

	/** The SI base units of this value's measure ("" for a plain number). */
	public String getBaseUnits() {
		return baseName(parseUnchecked(units).dims);
	}

	/** The SI base units of a unit string, e.g. "mm" gives "m". */
	public static String getBaseUnits(String units) throws UnitFormatException {
		return baseName(parse(units == null ? "" : units.trim()).dims);
	}

	private Unit(double value, int sigFigs, String units, boolean checked) {
		this.value = value;
		this.sigFigs = sigFigs;
		this.units = units;
	}

	@Override
	public int compareTo(Unit other) {
		return Double.compare(toBaseUnits().value, other.toBaseUnits().value);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Unit)) {
			return false;
		}
		Unit a = toBaseUnits();
		Unit b = ((Unit) obj).toBaseUnits();
		return a.units.equals(b.units) && Double.compare(a.value, b.value) == 0;
	}

	@Override
	public int hashCode() {
		Unit a = toBaseUnits();
		return a.units.hashCode() * 31 + Double.hashCode(a.value);
	}

	@Override
	public String toString() {
		return units.isEmpty() ? getValueString() : getValueString() + " " + units;
	}

	// ---- unit table and parsing ----

	private static final String[] BASE_SYMBOLS = { "m", "kg", "s", "A", "K", "mol", "cd", "rad" };
	private static final Map<String, Dimensioned> TABLE = new HashMap<String, Dimensioned>();
	/** Named coherent units preferred as base unit names, in order. */
	private static final String[] PREFERRED = { "m", "kg", "s", "A", "K", "mol", "cd", "rad", "N", "Pa", "J", "W",
			"Hz", "C", "V", "ohm" };

	private static final class Dimensioned {
		final double factor;
		final double offset;
		final int[] dims;

		Dimensioned(double factor, double offset, int[] dims) {
			this.factor = factor;
			this.offset = offset;
			this.dims = dims;
		}

		double toBase(double v) {
			return v * factor + offset;
		}

		double fromBase(double v) {
			return (v - offset) / factor;
		}
	}

	private static void def(String symbol, double factor, double offset, int... dims) {
		TABLE.put(symbol, new Dimensioned(factor, offset, Arrays.copyOf(dims, BASE_SYMBOLS.length)));
	}

	static {
		// length
		def("m", 1, 0, 1);
		def("km", 1000, 0, 1);
		def("dm", 0.1, 0, 1);
		def("cm", 0.01, 0, 1);
		def("mm", 0.001, 0, 1);
		def("um", 1e-6, 0, 1);
		def("nm", 1e-9, 0, 1);
		def("in", 0.0254, 0, 1);
		def("ft", 0.3048, 0, 1);
		def("yd", 0.9144, 0, 1);
		def("mi", 1609.344, 0, 1);
		// mass
		def("kg", 1, 0, 0, 1);
		def("g", 0.001, 0, 0, 1);
		def("mg", 1e-6, 0, 0, 1);
		def("t", 1000, 0, 0, 1);
		def("lb", 0.45359237, 0, 0, 1);
		def("oz", 0.028349523125, 0, 0, 1);
		// time
		def("s", 1, 0, 0, 0, 1);
		def("ms", 0.001, 0, 0, 0, 1);
		def("min", 60, 0, 0, 0, 1);
		def("h", 3600, 0, 0, 0, 1);
		def("hr", 3600, 0, 0, 0, 1);
		def("d", 86400, 0, 0, 0, 1);
		// electric current
		def("A", 1, 0, 0, 0, 0, 1);
		def("mA", 0.001, 0, 0, 0, 0, 1);
		def("kA", 1000, 0, 0, 0, 0, 1);
		// temperature
		def("K", 1, 0, 0, 0, 0, 0, 1);
		def("degC", 1, 273.15, 0, 0, 0, 0, 1);
		def("degF", 5.0 / 9.0, 273.15 - 32 * 5.0 / 9.0, 0, 0, 0, 0, 1);
		def("degR", 5.0 / 9.0, 0, 0, 0, 0, 0, 1);
		// amount, luminous intensity, angle
		def("mol", 1, 0, 0, 0, 0, 0, 0, 1);
		def("cd", 1, 0, 0, 0, 0, 0, 0, 0, 1);
		def("rad", 1, 0, 0, 0, 0, 0, 0, 0, 0, 1);
		def("deg", Math.PI / 180, 0, 0, 0, 0, 0, 0, 0, 0, 1);
		// derived
		def("N", 1, 0, 1, 1, -2);
		def("kN", 1000, 0, 1, 1, -2);
		def("lbf", 4.4482216152605, 0, 1, 1, -2);
		def("Pa", 1, 0, -1, 1, -2);
		def("kPa", 1e3, 0, -1, 1, -2);
		def("MPa", 1e6, 0, -1, 1, -2);
		def("GPa", 1e9, 0, -1, 1, -2);
		def("bar", 1e5, 0, -1, 1, -2);
		def("psi", 6894.757293168, 0, -1, 1, -2);
		def("J", 1, 0, 2, 1, -2);
		def("kJ", 1e3, 0, 2, 1, -2);
		def("W", 1, 0, 2, 1, -3);
		def("kW", 1e3, 0, 2, 1, -3);
		def("Hz", 1, 0, 0, 0, -1);
		def("C", 1, 0, 0, 0, 1, 1);
		def("V", 1, 0, 2, 1, -3, -1);
		def("ohm", 1, 0, 2, 1, -3, -2);
		def("L", 0.001, 0, 3);
		def("mL", 1e-6, 0, 3);
	}

	private static Dimensioned parseUnchecked(String units) {
		try {
			return parse(units);
		}
		catch (UnitFormatException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	private static Dimensioned parse(String units) throws UnitFormatException {
		if (units == null || units.isEmpty()) {
			return new Dimensioned(1, 0, new int[BASE_SYMBOLS.length]);
		}
		Dimensioned single = TABLE.get(units);
		if (single != null) {
			return single;
		}
		double factor = 1;
		int[] dims = new int[BASE_SYMBOLS.length];
		String[] parts = units.split("/", -1);
		for (int p = 0; p < parts.length; p++) {
			int sign = p == 0 ? 1 : -1;
			for (String token : parts[p].split("[*\u00b7]", -1)) {
				token = token.trim();
				if (token.equals("1")) {
					continue;
				}
				if (token.isEmpty()) {
					throw new UnitFormatException("Invalid unit string: " + units);
				}
				String symbol = token;
				int exponent = 1;
				int caret = token.indexOf('^');
				if (caret >= 0) {
					symbol = token.substring(0, caret).trim();
					exponent = parseExponent(token.substring(caret + 1).trim(), units);
				}
				else if (!TABLE.containsKey(token)) {
					Matcher m = Pattern.compile("(.*?[^-\\d])(-?\\d+)").matcher(token);
					if (m.matches() && TABLE.containsKey(m.group(1))) {
						symbol = m.group(1);
						exponent = parseExponent(m.group(2), units);
					}
				}
				Dimensioned d = TABLE.get(symbol);
				if (d == null) {
					throw new UnitFormatException("Unknown unit '" + symbol + "' in '" + units + "'");
				}
				int e = sign * exponent;
				factor *= Math.pow(d.factor, e);
				for (int i = 0; i < dims.length; i++) {
					dims[i] += d.dims[i] * e;
				}
			}
		}
		return new Dimensioned(factor, 0, dims);
	}

	private static int parseExponent(String text, String units) throws UnitFormatException {
		try {
			return Integer.parseInt(text);
		}
		catch (NumberFormatException e) {
			throw new UnitFormatException("Invalid exponent in unit string: " + units);
		}
	}

	private static String baseName(int[] dims) {
		boolean zero = true;
		for (int d : dims) {
			zero &= d == 0;
		}
		if (zero) {
			return "";
		}
		for (String symbol : PREFERRED) {
			Dimensioned d = TABLE.get(symbol);
			if (Arrays.equals(d.dims, dims)) {
				return symbol;
			}
		}
		StringBuilder numerator = new StringBuilder();
		StringBuilder denominator = new StringBuilder();
		for (int i = 0; i < dims.length; i++) {
			if (dims[i] > 0) {
				if (numerator.length() > 0) {
					numerator.append('*');
				}
				numerator.append(BASE_SYMBOLS[i]).append(dims[i] == 1 ? "" : "^" + dims[i]);
			}
			else if (dims[i] < 0) {
				denominator.append('/').append(BASE_SYMBOLS[i]).append(dims[i] == -1 ? "" : "^" + (-dims[i]));
			}
		}
		return (numerator.length() == 0 ? "1" : numerator.toString()) + denominator;
	}
}
