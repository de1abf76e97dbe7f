/*
 * Date helpers tied to the current session user: the current time as a Timestamp, that user's time
 * zone, and lenient parsing that tries a fixed list of formats in order and returns the first that
 * succeeds.
 */
package com.lorlevik.xworks.util;

import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

import wt.org.TimeZoneHelper;
import wt.util.WTException;
import wt.util.WTRuntimeException;
import wt.util.WTStandardDateFormat;

public class DateTimeUtils {
	/**
	 * Format type codes passed to WTStandardDateFormat.parse; they are tried in this array order
	 * before any explicit pattern.
	 */
	private static final int[] OOTB_DATE_FORMAT_TYPE = { 3, 4, 22, 19, 20,
			21, 25, 26 };

	private static final String[] LOCAL_DATE_FORMAT = { "yyyy-MM-dd",
			"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss z", "yyyy/MM/dd",
			"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss z" };

	public static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}

	public static TimeZone getTimeZone() {
		try {
			// The checked WTException is rethrown unchecked, so parseDate and other callers need
			// not declare it.
			return TimeZoneHelper.getTimeZone(SessionUtils.getCurrentUser());
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	/**
	 * Each attempt resolves the user's time zone again through getTimeZone, so a failing zone
	 * lookup surfaces as WTRuntimeException rather than ParseException.
	 */
	public static Date parseDate(String dateString) throws ParseException {
		for (int formatType : OOTB_DATE_FORMAT_TYPE) {
			try {
				return WTStandardDateFormat.parse(dateString, formatType, null,
						getTimeZone());
			} catch (ParseException e) {
				// try the next format
			}
		}

		for (String formatString : LOCAL_DATE_FORMAT) {
			try {
				return WTStandardDateFormat.parse(dateString, formatString,
						null, getTimeZone());
			} catch (ParseException e) {
				// try the next format
			}
		}

		// Reached only after all fourteen attempts fail, eight type codes and six patterns; the
		// error offset is always 0.
		throw new ParseException("Cannot parse your date string:" + dateString,
				0);
	}

}
