package com.lorlevik.xworks.collection;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *
 * Hash table and linked list implementation of the <tt>Map</tt> interface, with
 * predictable iteration order.  This implementation differs from
 * <tt>XHashMap</tt> in that it maintains a doubly-linked list running through
 * all of its entries.  This linked list defines the iteration ordering,
 * which is normally the order in which keys were inserted into the map
 * (<i>insertion-order</i>).  Note that insertion order is not affected
 * if a key is <i>re-inserted</i> into the map.  (A key <tt>k</tt> is
 * reinserted into a map <tt>m</tt> if <tt>m.put(k, v)</tt> is invoked when
 * <tt>m.containsKey(k)</tt> would return <tt>true</tt> immediately prior to
 * the invocation.)
 *
 * <p>This implementation spares its clients from the unspecified, generally
 * chaotic ordering provided by {@link XHashMap}, without incurring the
 * increased cost associated with {@link java.util.TreeMap}.  It
 * can be used to produce a copy of a map that has the same order as the
 * original, regardless of the original map's implementation:
 * <pre>
 *	 private static Map&lt;Foo, Bar&gt; copy(Map&lt;Foo, Bar&gt; m) {
 *		 Map&lt;Foo, Bar&gt; result = new XLinkedHashMap&lt;&gt;(m);
 *	     ... //You can get more properties of an XLinkedHashMap object.
 *	 }
 * </pre>
 * This technique is particularly useful if a module takes a map on input,
 * copies it, and later returns results whose order is determined by that of
 * the copy.  (Clients generally appreciate having things returned in the same
 * order they were presented.)
 *
 *
 * @param <K> the Class type of key.
 * @param <V> the Class type of value.
 */

public class XLinkedHashMap<K, V> extends XHashMap<K, V> {

	static final long serialVersionUID = 1L;

	/**
	 * Written ahead of the map. readExternal rejects any other value, so changing it makes
	 * previously written data unreadable.
	 */
	public final static long EXTERNALIZATION_VERSION_UID = 8946635179009118981L;

    /**
     * Constructs an empty insertion-ordered <tt>XLinkedHashMap</tt> instance
     * with the default initial capacity (16) and load factor (0.75).
     */
    public XLinkedHashMap() {
    	// After super() the backing map is replaced with a LinkedHashMap, so iteration follows
    	// insertion order.
    	super();
    	innerMap = new LinkedHashMap<K, V>();
    }

    /**
     * Constructs an empty insertion-ordered <tt>XLinkedHashMap</tt> instance
     * with the specified initial capacity and a default load factor (0.75).
     *
     * @param  initialCapacity the initial capacity
     * @throws IllegalArgumentException if the initial capacity is negative
     */
    public XLinkedHashMap(int initialCapacity) {
        super();
        // LinkedHashMap throws IllegalArgumentException for a negative capacity.
        innerMap = new LinkedHashMap<K, V>(initialCapacity);
    }

    /**
     * Constructs an empty insertion-ordered <tt>XLinkedHashMap</tt> instance
     * with the specified initial capacity and the specified load factor.
     *
     * @param initialCapacity the initial capacity
     * @param loadFactor      the load factor
     * @throws IllegalArgumentException if the initial capacity is negative
     *         or the load factor is nonpositive
     */
    public XLinkedHashMap(int initialCapacity, float loadFactor) {
        super();
        innerMap = new LinkedHashMap<K, V>(initialCapacity, loadFactor);
    }

    /**
     * Constructs an insertion-ordered <tt>XLinkedHashMap</tt> instance with
     * the same mappings as the specified map.  The <tt>LinkedHashMap</tt>
     * instance is created with a default load factor (0.75) and an initial
     * capacity sufficient to hold the mappings in the specified map.
     *
     * @param  m the map whose mappings are to be placed in this map
     * @throws NullPointerException if the specified map is null
     */
    public XLinkedHashMap(Map<? extends K, ? extends V> m) {
    	super();
        // The copy keeps the iteration order of m and throws NullPointerException when m is null.
        innerMap = new LinkedHashMap<K, V>(m);
    }

	@Override
    public void writeExternal(ObjectOutput out)
    		throws IOException {
		// The layout is the version long, then the whole map as one object, and readExternal reads
		// it in that order.
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		out.writeObject(this.innerMap);
	}

	@Override
    public void readExternal(ObjectInput in)
    		throws IOException, ClassNotFoundException {
		long version = in.readLong();
		// A mismatch throws IOException before the map is read.
		if (version != EXTERNALIZATION_VERSION_UID) {
			throw new IOException("Invalid version " + version);
		}
		// Expects a LinkedHashMap in the stream; any other map type throws ClassCastException.
		this.innerMap = (LinkedHashMap<K,V>) in.readObject();
	}

	@Override
	/**
     * Compares the specified object with this map for equality.  Returns
     * <tt>true</tt> if the given object is also an <tt>XLinkedHashMap</tt>
     * holding the same mappings.
     *
     * @param obj The object to be compared for equality with this map.
     * @return <tt>true</tt> if the specified object is equal to this map.
	 */
	public boolean equals(Object obj) {
	    if (this == obj) {
	        return true;
	    }

	    // Only another XLinkedHashMap can be equal. LinkedHashMap equality ignores order, so
	    // a=1,b=2 equals b=2,a=1.
	    if (obj instanceof XLinkedHashMap<?, ?>) {
	        XLinkedHashMap<K, V> another = (XLinkedHashMap<K, V>)obj;

	        return innerMap.equals(another.innerMap);
	    }

	    return false;
	}

}
