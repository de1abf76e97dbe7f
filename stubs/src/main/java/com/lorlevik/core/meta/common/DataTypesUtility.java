// Stand-in for Windchill's com.lorlevik.core.meta.common.DataTypesUtility: locale-aware text of attribute values.
package com.lorlevik.core.meta.common;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class DataTypesUtility {

	public static String toString(Object value, Locale locale) {
		if (value == null) {
			return "";
		}
		Locale l = locale == null ? Locale.getDefault() : locale;
		if (value instanceof Float || value instanceof Double) {
			NumberFormat format = NumberFormat.getNumberInstance(l);
			format.setMaximumFractionDigits(2);
			return format.format(((Number) value).doubleValue());
		}
		if (value instanceof Number) {
			return NumberFormat.getIntegerInstance(l).format(((Number) value).longValue());
		}
		if (value instanceof Date) {
			return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, l).format((Date) value);
		}
		return value.toString();
	}
}
