// Stand-in for Windchill's com.lorlevik.core.htmlcomp.util.preference.PreferenceUtilities: preference values in memory, per user with site values and defaults as fallback.
package com.lorlevik.core.htmlcomp.util.preference;

import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import wt.util.WTException;

public final class PreferenceUtilities {

	/** The user's local time zone (a java.util.TimeZone; default: the server's). */
	public static final String LOCAL_TIME_ZONE = "/ProjectLink/localTimeZone";

	private static final String SITE = "";
	private static final Map<String, Map<String, Object>> VALUES = new ConcurrentHashMap<String, Map<String, Object>>();
	private static final Map<String, Object> DEFAULTS = new ConcurrentHashMap<String, Object>();

	static {
		DEFAULTS.put(LOCAL_TIME_ZONE, TimeZone.getDefault());
	}

	private PreferenceUtilities() {
	}

	/** The value in the context: the user's, else the site's, else the default; null when none. */
	public static Object getAsObject(String name, PreferenceContext context) throws WTException {
		if (name == null) {
			throw new WTException("Preference name is required");
		}
		if (context != null && context.getOwner() != null) {
			Map<String, Object> user = VALUES.get(context.getOwner());
			if (user != null && user.containsKey(name)) {
				return user.get(name);
			}
		}
		Map<String, Object> site = VALUES.get(SITE);
		if (site != null && site.containsKey(name)) {
			return site.get(name);
		}
		return DEFAULTS.get(name);
	}

	public static String getAsString(String name, PreferenceContext context) throws WTException {
		Object value = getAsObject(name, context);
		return value == null ? null : value.toString();
	}

	/** Sets the value for the context's user (or the site); null removes it. */
	public static synchronized void setValue(String name, Object value, PreferenceContext context) throws WTException {
		if (name == null) {
			throw new WTException("Preference name is required");
		}
		String owner = context == null || context.getOwner() == null ? SITE : context.getOwner();
		Map<String, Object> values = VALUES.get(owner);
		if (values == null) {
			values = new ConcurrentHashMap<String, Object>();
			VALUES.put(owner, values);
		}
		if (value == null) {
			values.remove(name);
		} else {
			values.put(name, value);
		}
	}
}
