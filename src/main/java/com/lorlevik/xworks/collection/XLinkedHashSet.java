package com.lorlevik.xworks.collection;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 *
 * The <tt>XLinkedHashSet</tt> is an encapsulation class which uses a <tt>LinkedHashSet</tt> 
 * as the underlying encapsulating object.  A linked hash set has two parameters that affect its
 * performance: <i>initial capacity</i> and <i>load factor</i>.  They are
 * defined precisely as for <tt>HashMap</tt>.  Note, however, that the
 * penalty for choosing an excessively high value for initial capacity is
 * less severe for this class than for <tt>HashMap</tt>
 * <p>
 * This class provides all of the optional <tt>Set</tt> operations, and
 * permits null elements. Like <tt>HashSet</tt>, it provides constant-time
 * performance for the basic operations (<tt>add</tt>, <tt>contains</tt>
 * and <tt>remove</tt>), assuming the hash function disperses elements
 * properly among the buckets.
 * <p>
 * See below shows the XLinkedHashSet using in the application: 
 * <pre>
  	public static void main(String[] args) {
		XLinkedHashSet<String> hashSet = new XLinkedHashSet<String>();
		hashSet.add("Book");
		hashSet.add("Pencil");
		hashSet.add("Apple");
		hashSet.add(null);
		
		//"Book", "Pencil", "Apple" are the inserted sequence
		//We will use insertion-order to iterate elements.
		for(String str : hashSet) {
			System.out.println(str);
		}	
	}
 * </pre>

 * This class is not thread-safe. 
 *
 *
 * @param <E> the Class type of the Set element.
 */

public class XLinkedHashSet<E> extends XHashSet<E> {

	static final long serialVersionUID = 1L;

	/**
	 * Its own version id, distinct from the one in XHashSet, so each class reads back only data it
	 * wrote itself.
	 */
	public final static long EXTERNALIZATION_VERSION_UID = -3191454362014159272L;

	protected LinkedHashSet<E> innerSet = null;

    /**
     * Constructs a new, empty linked hash set.
     */
    public XLinkedHashSet() {
    	// Each constructor fills this LinkedHashSet, which keeps insertion order and permits one
    	// null element.
    	innerSet = new LinkedHashSet<E>();
    }

    /**
     * Constructs a new, empty linked hash set with the specified initial
     * capacity and load factor.
     *
     * @param      initialCapacity   the initial capacity of the linked hash set
     * @param      loadFactor        the load factor of the linked hash set
     * @throws     IllegalArgumentException  if the initial capacity is less
     *               than zero, or if the load factor is nonpositive
     */
    public XLinkedHashSet(int initialCapacity, float loadFactor) {
    	innerSet = new LinkedHashSet<E>(initialCapacity, loadFactor);
    }

    /**
     * Constructs a new, empty linked hash set with the specified initial
     * capacity and the default load factor (0.75).
     *
     * @param	initialCapacity   the initial capacity of the XLinkedHashSet
     * @throws	IllegalArgumentException if the initial capacity is less
     *              than zero
     */
    public XLinkedHashSet(int initialCapacity) {
    	innerSet = new LinkedHashSet<E>(initialCapacity);
    }

    /**
     * Constructs a new linked hash set with the same elements as the
     * specified collection.  The linked hash set is created with an initial
     * capacity sufficient to hold the elements in the specified collection
     * and the default load factor (0.75).
     *
     * @param c  the collection whose elements are to be placed into
     *		 this set
     * @throws NullPointerException if the specified collection is null
     */
    public XLinkedHashSet(Collection<? extends E> c) {
    	innerSet = new LinkedHashSet<E>(c);
    }

	@Override
	/**
     * Compares the specified object with this set for equality.  Returns
     * <tt>true</tt> if the given object is also an <tt>XLinkedHashSet</tt>
     * and both hold equal elements.
     *
     * @param obj object to be compared for equality with this set
     * @return <tt>true</tt> if the specified object is equal to this set
	 */
	public boolean equals(Object obj) {
	    if (this == obj) {
	        return true;
	    }

	    // Only another XLinkedHashSet can be equal.
	    if (obj instanceof XLinkedHashSet<?>) {
	        XLinkedHashSet<E> another = (XLinkedHashSet<E>)obj;

	        // LinkedHashSet equality ignores insertion order, so [Book, Pencil] equals [Pencil,
	        // Book].
	        return innerSet.equals(another.innerSet);
	    }

	    return false;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: it depends on the elements only, not their order.
		return innerSet.hashCode();
	}

	@Override
	public void writeExternal(ObjectOutput out)
			throws IOException {
		// The layout is the version long, then the whole set, matching the order readExternal
		// expects.
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		out.writeObject(this.innerSet);
	}

    @Override
	public void readExternal(ObjectInput in)
			throws IOException, ClassNotFoundException {
		long version = in.readLong();
		// A mismatch throws IOException before the set is read.
		if (EXTERNALIZATION_VERSION_UID != version) {
			throw new IOException("Invalid version " + version);
		}
		// Expects a LinkedHashSet in the stream; any other type throws ClassCastException.
		this.innerSet = (LinkedHashSet<E>) in.readObject();
	}

}
