// Stand-in for Windchill's wt.content.ContentRoleType: the role of a content item in its holder (PRIMARY, SECONDARY, ...).
package wt.content;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContentRoleType implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Map<String, ContentRoleType> ROLES = new ConcurrentHashMap<String, ContentRoleType>();

	public static final ContentRoleType PRIMARY = toContentRoleType("PRIMARY");
	public static final ContentRoleType SECONDARY = toContentRoleType("SECONDARY");
	public static final ContentRoleType THUMBNAIL = toContentRoleType("THUMBNAIL");
	public static final ContentRoleType THUMBNAIL_SMALL = toContentRoleType("THUMBNAIL_SMALL");
	public static final ContentRoleType MERGED_MARKUP = toContentRoleType("MERGED_MARKUP");

	private final String key;

	private ContentRoleType(String key) {
		this.key = key;
	}

	/** The role with the given key (PRIMARY, SECONDARY, ... or a site-defined role name). */
	public static ContentRoleType toContentRoleType(String key) {
		if (key == null || key.trim().isEmpty()) {
			throw new IllegalArgumentException("Content role key cannot be blank");
		}
		String trimmed = key.trim();
		ContentRoleType role = ROLES.get(trimmed);
		if (role == null) {
			ROLES.putIfAbsent(trimmed, new ContentRoleType(trimmed));
			role = ROLES.get(trimmed);
		}
		return role;
	}

	public static ContentRoleType[] getContentRoleTypeSet() {
		return ROLES.values().toArray(new ContentRoleType[0]);
	}

	public String getStringValue() {
		return ContentRoleType.class.getName() + "." + key;
	}

	/**
	 * Both display methods give the raw key in any locale, whereas Windchill's enumerated types
	 * give localized display text from their resource bundles.
	 */
	public String getDisplay() {
		return key;
	}

	public String getDisplay(Locale locale) {
		return key;
	}

	private Object readResolve() {
		return toContentRoleType(key);
	}

	@Override
	public String toString() {
		return key;
	}
}
