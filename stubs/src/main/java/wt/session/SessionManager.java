// Stand-in for Windchill's wt.session.SessionManager: who the current session's principal is.
package wt.session;

import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.util.WTException;

public interface SessionManager {

	WTPrincipal getPrincipal() throws WTException;

	WTPrincipalReference getPrincipalReference() throws WTException;

	/** Makes the user of that name the session's principal; returns the previous one (may be null). */
	WTPrincipal setPrincipal(String name) throws WTException;

	/** The site administrator (wt.admin.defaultAdministratorName, default "wcadmin"). */
	WTPrincipal getAdministrator() throws WTException;

	/** Makes the administrator the session's principal; returns the previous one. */
	WTPrincipal setAdministrator() throws WTException;
}
