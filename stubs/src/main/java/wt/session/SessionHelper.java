// Stand-in for Windchill's wt.session.SessionHelper: the current session's principal and locale.
package wt.session;

import java.util.Locale;

import wt.method.MethodContext;
import wt.org.WTPrincipal;
import wt.util.WTException;

public class SessionHelper {

	public static final SessionManager manager = StandardSessionManager.INSTANCE;

	public static WTPrincipal getPrincipal() throws WTException {
		return manager.getPrincipal();
	}

	/** The session's locale (set on the MethodContext), else the JVM's default. */
	public static Locale getLocale() throws WTException {
		Locale locale = MethodContext.getContext().getLocale();
		return locale != null ? locale : Locale.getDefault();
	}

	public static void setLocale(Locale locale) {
		MethodContext.getContext().setLocale(locale);
	}
}
