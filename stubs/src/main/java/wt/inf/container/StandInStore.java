// Stand-in for Windchill's wt.inf.container.StandInStore: stand-in helper without a host counterpart; shared store access and attribute table of the org/container/domain/folder/team/access stand-ins.
package wt.inf.container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.query.QuerySpec;
import wt.util.WTException;

/**
 * Saves, finds and resolves the persistent objects of these packages through {@code PersistenceHelper.manager}, and
 * keeps attributes that interface default methods (container, folder, team, state, owner of host objects written
 * elsewhere) store for an object: by identity, and by object id once the object is persisted.
 */
public final class StandInStore {

	private static final Map<Object, Map<String, Object>> BY_IDENTITY = Collections
			.synchronizedMap(new IdentityHashMap<Object, Map<String, Object>>());
	private static final Map<ObjectIdentifier, Map<String, Object>> BY_ID = Collections
			.synchronizedMap(new HashMap<ObjectIdentifier, Map<String, Object>>());

	private StandInStore() {
	}

	public static <T extends Persistable> T save(T object) throws WTException {
		@SuppressWarnings("unchecked")
		T saved = (T) PersistenceHelper.manager.save(object);
		T result = saved != null ? saved : object;
		moveAttributesToId(object);
		return result;
	}

	public static void delete(Persistable object) throws WTException {
		PersistenceHelper.manager.delete(object);
	}

	/** All stored objects that are instances of the class (or interface). */
	public static <T> List<T> all(Class<T> clazz) throws WTException {
		List<T> result = new ArrayList<T>();
		QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(clazz));
		while (qr.hasMoreElements()) {
			Object o = qr.nextElement();
			if (clazz.isInstance(o)) {
				result.add(clazz.cast(o));
			}
		}
		return result;
	}

	public static Persistable resolve(ObjectIdentifier oid) throws WTException {
		if (oid == null) {
			return null;
		}
		return PersistenceHelper.manager.refresh(oid);
	}

	public static ObjectIdentifier idOf(Object object) {
		if (object instanceof Persistable && ((Persistable) object).getPersistInfo() != null) {
			return ((Persistable) object).getPersistInfo().getObjectIdentifier();
		}
		return null;
	}

	public static boolean sameObject(Object a, Object b) {
		if (a == b) {
			return true;
		}
		if (a == null || b == null) {
			return false;
		}
		ObjectIdentifier ia = idOf(a);
		return ia != null && ia.equals(idOf(b));
	}

	// ---- attributes kept for objects of other packages

	public static Object getAttribute(Object owner, String key) {
		Map<String, Object> map = attributesOf(owner);
		return map == null ? null : map.get(key);
	}

	/** The attributes of the object: by identity, else by id (a copy of a stored object, e.g. after a remote call). */
	private static Map<String, Object> attributesOf(Object owner) {
		Map<String, Object> map = BY_IDENTITY.get(owner);
		ObjectIdentifier oid = idOf(owner);
		if (oid == null) {
			return map;
		}
		if (map != null) {
			BY_ID.put(oid, map);
			return map;
		}
		map = BY_ID.get(oid);
		if (map == null) {
			// an object that got its id after its attributes were set
			synchronized (BY_IDENTITY) {
				for (Map.Entry<Object, Map<String, Object>> e : BY_IDENTITY.entrySet()) {
					if (oid.equals(idOf(e.getKey()))) {
						map = e.getValue();
						BY_ID.put(oid, map);
						break;
					}
				}
			}
		}
		return map;
	}

	public static void setAttribute(Object owner, String key, Object value) {
		Map<String, Object> map = attributesOf(owner);
		if (map == null) {
			map = Collections.synchronizedMap(new HashMap<String, Object>());
		}
		BY_IDENTITY.put(owner, map);
		map.put(key, value);
		ObjectIdentifier oid = idOf(owner);
		if (oid != null) {
			BY_ID.put(oid, map);
		}
	}

	private static void moveAttributesToId(Object owner) {
		Map<String, Object> map = BY_IDENTITY.get(owner);
		ObjectIdentifier oid = idOf(owner);
		if (map != null && oid != null) {
			BY_ID.put(oid, map);
		}
	}
}
