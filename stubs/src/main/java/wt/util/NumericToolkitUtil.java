// Stand-in for Windchill's wt.util.NumericToolkitUtil: formats numbers with a precision in a locale.
package wt.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;
import java.util.Locale;

public class NumericToolkitUtil {

	/** precision: significant digits when positive; otherwise the value as it is. */
	public static String doubleToString(double value, int precision, Locale locale) {
		NumberFormat format = NumberFormat.getNumberInstance(locale == null ? Locale.getDefault() : locale);
		format.setGroupingUsed(false);
		format.setMaximumFractionDigits(340);
		double shown = precision > 0 ? new BigDecimal(value).round(new MathContext(precision)).doubleValue() : value;
		return format.format(shown);
	}
}
