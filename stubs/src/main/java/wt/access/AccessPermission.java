// Stand-in for Windchill's wt.access.AccessPermission: an access right (READ, MODIFY, ...) identified by its numeric key ("-1" is ALL).
package wt.access;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AccessPermission implements Serializable, Comparable<AccessPermission> {

	private static final long serialVersionUID = 1L;

	private static final Map<String, AccessPermission> BY_KEY = new LinkedHashMap<String, AccessPermission>();

	public static final AccessPermission ALL = define("-1", "ALL", "Full Control (All)");
	public static final AccessPermission READ = define("0", "READ", "Read");
	public static final AccessPermission MODIFY = define("1", "MODIFY", "Modify");
	public static final AccessPermission CREATE = define("2", "CREATE", "Create");
	public static final AccessPermission DELETE = define("5", "DELETE", "Delete");
	public static final AccessPermission ADMINISTRATIVE = define("6", "ADMINISTRATIVE", "Administrative");
	public static final AccessPermission REVISE = define("7", "REVISE", "Revise");
	public static final AccessPermission NEW_VIEW_VERSION = define("8", "NEW_VIEW_VERSION", "New View Version");
	public static final AccessPermission CHANGE_PERMISSIONS = define("9", "CHANGE_PERMISSIONS", "Change Permissions");
	public static final AccessPermission DOWNLOAD = define("10", "DOWNLOAD", "Download");
	public static final AccessPermission MODIFY_CONTENT = define("11", "MODIFY_CONTENT", "Modify Content");
	public static final AccessPermission CHANGE_DOMAIN = define("12", "CHANGE_DOMAIN", "Change Domain");
	public static final AccessPermission CREATE_BY_MOVE = define("13", "CREATE_BY_MOVE", "Create By Move");
	public static final AccessPermission CHANGE_CONTEXT = define("14", "CHANGE_CONTEXT", "Change Context");
	public static final AccessPermission SET_STATE = define("15", "SET_STATE", "Set State");
	public static final AccessPermission MODIFY_IDENTITY = define("16", "MODIFY_IDENTITY", "Modify Identity");
	public static final AccessPermission MODIFY_SECURITY_LABELS = define("17", "MODIFY_SECURITY_LABELS", "Modify Security Labels");

	static {
		define("3", "ACCESS_PERMISSION_3", "Permission 3");
		define("4", "ACCESS_PERMISSION_4", "Permission 4");
		for (int i = 18; i <= 63; i++) {
			define(String.valueOf(i), "ACCESS_PERMISSION_" + i, "Permission " + i);
		}
	}

	private final String key;
	private final String name;
	private final String display;

	private AccessPermission(String key, String name, String display) {
		this.key = key;
		this.name = name;
		this.display = display;
	}

	private static AccessPermission define(String key, String name, String display) {
		AccessPermission p = new AccessPermission(key, name, display);
		BY_KEY.put(key, p);
		return p;
	}

	/** By key ("0", "-1", ...) or by name ("READ", "ALL", ...). */
	public static AccessPermission toAccessPermission(String key) {
		if (key == null) {
			throw new IllegalArgumentException("AccessPermission key is null");
		}
		String k = key.trim();
		AccessPermission p = BY_KEY.get(k);
		if (p == null) {
			for (AccessPermission candidate : BY_KEY.values()) {
				if (candidate.name.equalsIgnoreCase(k) || candidate.display.equalsIgnoreCase(k)) {
					return candidate;
				}
			}
			throw new IllegalArgumentException("Unknown AccessPermission key: " + key);
		}
		return p;
	}

	public static AccessPermission[] getAccessPermissionSet() {
		List<AccessPermission> all = new ArrayList<AccessPermission>(BY_KEY.values());
		Collections.sort(all);
		return all.toArray(new AccessPermission[all.size()]);
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getDisplay() {
		return display;
	}

	/**
	 * The locale is ignored in this stub, and the same English text comes back for every locale.
	 * Windchill's enumerated types instead return the display text localized for the given locale.
	 */
	public String getDisplay(Locale locale) {
		return display;
	}

	public String getStringValue() {
		return AccessPermission.class.getName() + "." + key;
	}

	@Override
	public int compareTo(AccessPermission o) {
		return Integer.compare(Integer.parseInt(key), Integer.parseInt(o.key));
	}

	@Override
	public String toString() {
		return key;
	}

	private Object readResolve() throws ObjectStreamException {
		return BY_KEY.get(key);
	}
}
