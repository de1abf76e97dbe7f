/*
 * Reads the current session's principal and locale. The checked WTException is turned into the
 * unchecked WTRuntimeException, so callers need no throws clause.
 */
package com.lorlevik.xworks.windchill.util;

import java.util.Locale;

import wt.org.WTUser;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class SessionUtils {
	public static WTUser getCurrentUser(){
		try {
			// The cast throws ClassCastException if the principal is not a WTUser.
			return (WTUser) SessionHelper.getPrincipal();
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}
	
	public static Locale getLocale(){
		try {
			return SessionHelper.getLocale();
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}
}
