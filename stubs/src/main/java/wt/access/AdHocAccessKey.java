// Stand-in for Windchill's wt.access.AdHocAccessKey: the key under which ad-hoc permissions are granted (owner = key + "." + id).
package wt.access;

import java.io.Serializable;

public final class AdHocAccessKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String key;

	private AdHocAccessKey(String key) {
		this.key = key;
	}

	public static AdHocAccessKey toAdHocAccessKey(String key) {
		if (key == null || key.isEmpty()) {
			throw new IllegalArgumentException("AdHocAccessKey key is empty");
		}
		return new AdHocAccessKey(key);
	}

	public String getKey() {
		return key;
	}

	/** The owner string of the entries granted under this key for an owner id. */
	public String getOwner(long ownerId) {
		return key + "." + ownerId;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof AdHocAccessKey && key.equals(((AdHocAccessKey) obj).key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public String toString() {
		return key;
	}
}
