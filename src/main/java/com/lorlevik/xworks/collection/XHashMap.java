package com.lorlevik.xworks.collection;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import wt.util.Evolvable;

/**
 * Implements the Map interface, backed by a hash table (a HashMap instance). It makes no guarantees as to the
 * iteration order of the map. Subclasses may put another map into {@link #innerMap}.
 * <p>
 * This class is not thread-safe.
 * 
 * @param <K> the Class type of key.
 * @param <V> the Class type of value.
 */
public class XHashMap<K, V> implements Map<K, V>, Evolvable {

	/** The version Id for the serializable class. **/
	static final long serialVersionUID = 1L;

	/** The version Id for the externalizable data. **/
	public final static long EXTERNALIZATION_VERSION_UID = 2614352279738012795L;

	/** The hash map hold all the data. */
	protected HashMap<K, V> innerMap = null;

	/**
	 * Constructs an empty <tt>XHashMap</tt> with the default initial capacity (16) and load factor (0.75).
	 */
	public XHashMap() {
		innerMap = new HashMap<K, V>();
	}

	@Override
	public int size() {
		return innerMap.size();
	}

	@Override
	public boolean isEmpty() {
		return innerMap.isEmpty();
	}

	@Override
	public boolean containsKey(Object key) {
		return innerMap.containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return innerMap.containsValue(value);
	}

	@Override
	public V get(Object key) {
		return innerMap.get(key);
	}

	@Override
	public V put(K key, V value) {
		return innerMap.put(key, value);
	}

	@Override
	public V remove(Object key) {
		return innerMap.remove(key);
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m) {
		innerMap.putAll(m);
	}

	@Override
	public void clear() {
		innerMap.clear();
	}

	@Override
	public Set<K> keySet() {
		return innerMap.keySet();
	}

	@Override
	public Collection<V> values() {
		return innerMap.values();
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		return innerMap.entrySet();
	}

	/**
	 * Compares the specified object with this map for equality. Returns <tt>true</tt> if the given object is
	 * also an <tt>XHashMap</tt> holding the same mappings.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj instanceof XHashMap<?, ?>) {
			XHashMap<?, ?> another = (XHashMap<?, ?>) obj;

			return innerMap.equals(another.innerMap);
		}

		return false;
	}

	@Override
	public int hashCode() {
		return innerMap.hashCode();
	}

	/**
	 * Save the state of this <tt>XHashMap</tt> instance to a stream.
	 * 
	 * @serialData The externalization version (long), followed by the backing map (Object).
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		out.writeObject(this.innerMap);
	}

	/**
	 * Reconstitute the <tt>XHashMap</tt> instance from a stream.
	 */
	@SuppressWarnings("unchecked")
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		long version = in.readLong();
		if (EXTERNALIZATION_VERSION_UID != version) {
			throw new IOException("Invalid version " + version);
		}
		this.innerMap = (HashMap<K, V>) in.readObject();
	}
}
