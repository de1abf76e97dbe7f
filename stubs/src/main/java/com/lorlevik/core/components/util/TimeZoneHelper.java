// Stand-in for Windchill's com.lorlevik.core.components.util.TimeZoneHelper: time zones for showing dates (server's, current user's).
package com.lorlevik.core.components.util;

import java.util.TimeZone;

public class TimeZoneHelper {

	private static final ThreadLocal<TimeZone> USER_TIME_ZONE = new ThreadLocal<TimeZone>();

	/** The method server's time zone. */
	public static TimeZone getLocalTimeZone() {
		return TimeZone.getDefault();
	}

	/** The time zone of the current request's user; the server's when none was set. */
	public static TimeZone getTimeZone() {
		TimeZone tz = USER_TIME_ZONE.get();
		return tz == null ? getLocalTimeZone() : tz;
	}

	public static void setTimeZone(TimeZone timeZone) {
		if (timeZone == null) {
			USER_TIME_ZONE.remove();
		} else {
			USER_TIME_ZONE.set(timeZone);
		}
	}
}
