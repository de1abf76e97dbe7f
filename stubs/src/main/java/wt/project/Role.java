// Stand-in for Windchill's wt.project.Role: a team role identified by its key ("SUBMITTER", "PROMOTION APPROVERS", ...); toString() is the key.
package wt.project;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Map<String, Role> ROLES = new ConcurrentHashMap<String, Role>();
	private static final String[] PREDEFINED = { "SUBMITTER", "ASSIGNEE", "REVIEWER", "APPROVER", "PROMOTION APPROVERS",
			"PROMOTION REVIEWERS", "CHANGE ADMINISTRATOR I", "CHANGE ADMINISTRATOR II", "CHANGE ADMINISTRATOR III",
			"CHANGE REVIEW BOARD", "PRODUCT MANAGER", "LIBRARY MANAGER", "PROJECT MANAGER", "MEMBERS", "GUEST", "CREATOR",
			"OWNER", "COLLABORATOR", "OBSERVER", "LEAD DESIGNER", "DESIGNER", "MANUFACTURING", "QUALITY", "VARIANCE APPROVERS" };

	static {
		for (String key : PREDEFINED) {
			toRole(key);
		}
	}

	private final String key;

	private Role(String key) {
		this.key = key;
	}

	/** The role of that key; a key not seen before defines a new role (roles are configurable). */
	public static Role toRole(String key) {
		if (key == null || key.trim().isEmpty()) {
			throw new IllegalArgumentException("Role key is empty");
		}
		String k = key.trim();
		Role role = ROLES.get(k);
		if (role == null) {
			Role created = new Role(k);
			role = ROLES.putIfAbsent(k, created);
			if (role == null) {
				role = created;
			}
		}
		return role;
	}

	/** All roles known so far. */
	public static Role[] getRoleSet() {
		return ROLES.values().toArray(new Role[ROLES.size()]);
	}

	public String getKey() {
		return key;
	}

	public String getStringValue() {
		return Role.class.getName() + "." + key;
	}

	/** The key in title case ("PROMOTION APPROVERS" -> "Promotion Approvers"). */
	public String getDisplay() {
		StringBuilder sb = new StringBuilder();
		for (String word : key.toLowerCase(Locale.ENGLISH).split("[ _]+")) {
			if (word.isEmpty()) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return sb.toString();
	}

	/**
	 * This and the other Locale methods below ignore the locale in this stub, unlike Windchill,
	 * which reads localized role text from its resource bundle; each returns the title-cased key,
	 * and the long description only wraps it in a fixed sentence.
	 */
	public String getDisplay(Locale locale) {
		return getDisplay();
	}

	public String getShortDescription(Locale locale) {
		return getDisplay();
	}

	public String getLongDescription(Locale locale) {
		return "The " + getDisplay() + " role";
	}

	public String getLocalizedMessage(Locale locale) {
		return getDisplay();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Role && key.equals(((Role) obj).key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return key;
	}

	private Object readResolve() {
		return toRole(key);
	}
}
