// Stand-in for Windchill's wt.fc.collections.WTKeyedHashMap: a map keyed by persistables or references,
// matched by reference key, in insertion order; keySet() gives the keys as they were put.
package wt.fc.collections;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stores each key as it was put, together with its value, under that key's reference key in
 * insertion order, so another object or reference to the same persistable finds the same entry.
 */
public class WTKeyedHashMap extends AbstractMap<Object, Object> implements WTKeyedMap, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/** reference key -> (key as put, value) */
	private final LinkedHashMap<Object, SimpleEntry<Object, Object>> entries = new LinkedHashMap<>();
	private final int collectionType;

	public WTKeyedHashMap() {
		this(16, CollectionsHelper.OBJECT_IDENTIFIER);
	}

	public WTKeyedHashMap(int initialCapacity) {
		this(initialCapacity, CollectionsHelper.OBJECT_IDENTIFIER);
	}

	/**
	 * The capacity argument is ignored in this stub, whose map always starts at the default size,
	 * unlike a hash-based map that sizes its table from it.
	 */
	public WTKeyedHashMap(int initialCapacity, int collectionType) {
		this.collectionType = collectionType;
	}

	@Override
	public Object put(Object key, Object value) {
		Object k = CollectionsHelper.keyOf(key);
		SimpleEntry<Object, Object> entry = entries.get(k);
		if (entry != null) {
			return entry.setValue(value);
		}
		entries.put(k, new SimpleEntry<>(key, value));
		return null;
	}

	@Override
	public Object get(Object key) {
		if (key == null) {
			return null;
		}
		SimpleEntry<Object, Object> entry = entries.get(CollectionsHelper.keyOf(key));
		return entry == null ? null : entry.getValue();
	}

	@Override
	public boolean containsKey(Object key) {
		return key != null && entries.containsKey(CollectionsHelper.keyOf(key));
	}

	@Override
	public Object remove(Object key) {
		if (key == null) {
			return null;
		}
		SimpleEntry<Object, Object> entry = entries.remove(CollectionsHelper.keyOf(key));
		return entry == null ? null : entry.getValue();
	}

	@Override
	public int size() {
		return entries.size();
	}

	@Override
	public void clear() {
		entries.clear();
	}

	@Override
	public Set<Map.Entry<Object, Object>> entrySet() {
		return new AbstractSet<Map.Entry<Object, Object>>() {
			@Override
			public Iterator<Map.Entry<Object, Object>> iterator() {
				final Iterator<SimpleEntry<Object, Object>> it = entries.values().iterator();
				return new Iterator<Map.Entry<Object, Object>>() {
					@Override
					public boolean hasNext() {
						return it.hasNext();
					}

					@Override
					public Map.Entry<Object, Object> next() {
						return it.next();
					}

					@Override
					public void remove() {
						it.remove();
					}
				};
			}

			@Override
			public int size() {
				return entries.size();
			}
		};
	}

	@Override
	public WTSet wtKeySet() {
		WTHashSet keys = new WTHashSet(entries.size(), collectionType);
		for (SimpleEntry<Object, Object> entry : entries.values()) {
			keys.add(entry.getKey());
		}
		return keys;
	}
}
