// Stand-in for Windchill's wt.org.TimeZoneHelper: the time zone of a user (its own, else the server's).
package wt.org;

import java.util.TimeZone;

import wt.session.SessionHelper;
import wt.util.WTException;

public class TimeZoneHelper {

	public static TimeZone getLocalTimeZone() {
		return TimeZone.getDefault();
	}

	public static TimeZone getTimeZone(WTUser user) throws WTException {
		if (user != null && user.getTimeZone() != null) {
			return user.getTimeZone();
		}
		return getLocalTimeZone();
	}

	/** The time zone of the session user. */
	public static TimeZone getTimeZone() throws WTException {
		WTPrincipal principal = SessionHelper.getPrincipal();
		return principal instanceof WTUser ? getTimeZone((WTUser) principal) : getLocalTimeZone();
	}
}
