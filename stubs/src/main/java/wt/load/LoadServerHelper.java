// Stand-in for Windchill's wt.load.LoadServerHelper: helpers of data-load handlers (column values,
// messages, principal and domain of the load).
package wt.load;

import java.util.Hashtable;

import org.apache.log4j.Logger;

import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.session.SessionHelper;
import wt.util.WTException;

public class LoadServerHelper {

	public static final int REQUIRED = 0;
	public static final int NOT_REQUIRED = 1;

	private static final Logger logger = Logger.getLogger(LoadServerHelper.class);

	public static void printMessage(String message) {
		System.out.println(message);
		logger.info(message);
	}

	/**
	 * The value of a column of the load file, else of the command line; a missing REQUIRED value is reported
	 * and gives null. Blank values count as missing.
	 */
	@SuppressWarnings("rawtypes")
	public static String getValue(String name, Hashtable nv, Hashtable cmdLine, int required) {
		Object value = nv == null ? null : nv.get(name);
		if ((value == null || value.toString().trim().isEmpty()) && cmdLine != null) {
			value = cmdLine.get(name);
		}
		if (value == null || value.toString().trim().isEmpty()) {
			if (required == REQUIRED) {
				printMessage("Required value \"" + name + "\" is missing");
			}
			return null;
		}
		return value.toString().trim();
	}

	/** Runs the rest of the load as that user (no change when the name is blank). */
	public static void changePrincipal(String user) throws WTException {
		if (user != null && !user.trim().isEmpty()) {
			SessionHelper.manager.setPrincipal(user.trim());
		}
	}

	/** The domain of a path ("[/container path]/Default/..."), or null when there is none. */
	@SuppressWarnings("rawtypes")
	public static AdminDomainRef getTargetDomain(String domainPath, Hashtable nv, Hashtable cmdLine) throws WTException {
		if (domainPath == null) {
			return null;
		}
		AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain(domainPath);
		return domain == null ? null : AdminDomainRef.newAdminDomainRef(domain);
	}
}
