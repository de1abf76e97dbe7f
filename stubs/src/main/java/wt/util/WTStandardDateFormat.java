// Stand-in for Windchill's wt.util.WTStandardDateFormat: formats and parses dates by numbered standard
// formats (the stand-in's own table) or by a pattern, in a locale and time zone.
package wt.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class WTStandardDateFormat {

	/** The stand-in's numbered formats; unknown numbers use "yyyy-MM-dd HH:mm:ss". */
	private static String pattern(int formatType) {
		switch (formatType) {
		case 3:
		case 19:
		case 22:
			return "yyyy-MM-dd";
		case 4:
			return "yyyy-MM-dd HH:mm";
		case 20:
			return "yyyy-MM-dd HH:mm:ss";
		case 21:
			return "yyyy-MM-dd HH:mm:ss z";
		case 25:
			return "yyyy/MM/dd";
		case 26:
			return "yyyy/MM/dd HH:mm:ss";
		default:
			return "yyyy-MM-dd HH:mm:ss";
		}
	}

	private static final int[] PARSE_ORDER = { 21, 20, 26, 4, 3, 25 };

	private static SimpleDateFormat format(String pattern, Locale locale, TimeZone timeZone) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, locale == null ? Locale.getDefault() : locale);
		format.setLenient(false);
		if (timeZone != null) {
			format.setTimeZone(timeZone);
		}
		return format;
	}

	public static String format(Date date, int formatType) {
		return format(date, formatType, Locale.getDefault());
	}

	public static String format(Date date, int formatType, Locale locale) {
		return format(pattern(formatType), locale, null).format(date);
	}

	public static String format(Date date, int formatType, Locale locale, TimeZone timeZone) {
		return format(pattern(formatType), locale, timeZone).format(date);
	}

	public static Date parse(String text, int formatType, Locale locale, TimeZone timeZone) throws ParseException {
		return format(pattern(formatType), locale, timeZone).parse(text);
	}

	public static Date parse(String text, String pattern, Locale locale, TimeZone timeZone) throws ParseException {
		return format(pattern, locale, timeZone).parse(text);
	}

	/** Tries the standard formats, most detailed first. */
	public static Date parse(String text, Locale locale) throws ParseException {
		for (int formatType : PARSE_ORDER) {
			try {
				return parse(text, formatType, locale, null);
			} catch (ParseException e) {
				// next format
			}
		}
		throw new ParseException("Unparseable date: " + text, 0);
	}
}
