// Stand-in for Windchill's wt.fc.PersistenceHelper: the persistence manager and id helpers.
package wt.fc;

public class PersistenceHelper {

	/**
	 * Here the manager is the in-process StandardPersistenceManager singleton, the same object as
	 * PersistenceServerHelper.manager, rather than a service from Windchill's service factory.
	 */
	public static final PersistenceManager manager = StandardPersistenceManager.INSTANCE;

	public static boolean isPersistent(Object object) {
		return object instanceof Persistable && ((Persistable) object).getPersistInfo() != null
				&& ((Persistable) object).getPersistInfo().isPersisted();
	}

	public static ObjectIdentifier getObjectIdentifier(Persistable object) {
		return object == null ? null : object.getPersistInfo().getObjectIdentifier();
	}

	/** Same stored object (same id). */
	public static boolean isEquivalent(Persistable a, Persistable b) {
		if (a == b) {
			return true;
		}
		if (a == null || b == null) {
			return false;
		}
		ObjectIdentifier idA = a.getPersistInfo().getObjectIdentifier();
		return idA != null && idA.equals(b.getPersistInfo().getObjectIdentifier());
	}
}
