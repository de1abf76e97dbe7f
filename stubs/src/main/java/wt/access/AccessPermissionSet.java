// Stand-in for Windchill's wt.access.AccessPermissionSet: a set of access permissions (ALL includes every permission).
package wt.access;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeSet;

public class AccessPermissionSet implements Serializable, Iterable<AccessPermission> {

	private static final long serialVersionUID = 1L;

	private final TreeSet<AccessPermission> permissions = new TreeSet<AccessPermission>();

	public AccessPermissionSet() {
	}

	public AccessPermissionSet(Collection<AccessPermission> permissions) {
		if (permissions != null) {
			this.permissions.addAll(permissions);
		}
	}

	public boolean add(AccessPermission permission) {
		return permission != null && permissions.add(permission);
	}

	public boolean addAll(AccessPermissionSet other) {
		return other != null && permissions.addAll(other.permissions);
	}

	public boolean remove(AccessPermission permission) {
		return permissions.remove(permission);
	}

	public boolean removeAll(AccessPermissionSet other) {
		return other != null && permissions.removeAll(other.permissions);
	}

	public boolean contains(AccessPermission permission) {
		return permissions.contains(permission);
	}

	/** True when the set holds the permission or ALL. */
	public boolean includes(AccessPermission permission) {
		return permissions.contains(AccessPermission.ALL) || permissions.contains(permission);
	}

	public boolean isEmpty() {
		return permissions.isEmpty();
	}

	public int size() {
		return permissions.size();
	}

	@Override
	public Iterator<AccessPermission> iterator() {
		return permissions.iterator();
	}

	public AccessPermission[] toArray() {
		return permissions.toArray(new AccessPermission[permissions.size()]);
	}

	/** Keys joined by "/" (the load-file permission list). */
	public String getKeys() {
		StringBuilder sb = new StringBuilder();
		for (AccessPermission p : permissions) {
			if (sb.length() > 0) {
				sb.append('/');
			}
			sb.append(p.getKey());
		}
		return sb.toString();
	}

	public String getDisplay() {
		return getDisplay(Locale.getDefault());
	}

	public String getDisplay(Locale locale) {
		StringBuilder sb = new StringBuilder();
		for (AccessPermission p : permissions) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(p.getDisplay(locale));
		}
		return sb.toString();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof AccessPermissionSet && permissions.equals(((AccessPermissionSet) obj).permissions);
	}

	@Override
	public int hashCode() {
		return permissions.hashCode();
	}

	@Override
	public String toString() {
		return getKeys();
	}
}
