package com.lorlevik.xworks.collection;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import wt.util.Evolvable;

/**
 * Implements the Set interface, backed by a hash table (actually a HashMap
 * instance). It makes no guarantees as to the iteration order of the set; in
 * particular, it does not guarantee that the order will remain constant over
 * time.
 * <p>
 * This class is not thread-safe. In order to safe within the thread savety 
 * scope, just wrap the XHashSet instance as SynchronizedSet.
 * <p>
 * An example of using XHashSet:
 * 
 * <pre>
public class XHashSetExample {
	public static void main(String[] args) {
		XHashSet<String> hashSet = new XHashSet<String>();
		hashSet.add(null);
		hashSet.add("Book");
		hashSet.add("Pencil");
		
		for(String str : hashSet) {
			System.out.println(str);
		}	
	}
}
 * </pre>
 * 
 * @param <E>
 *            the element's type in the hash set.
 * 
 */
public class XHashSet<E> implements Set<E>, Evolvable, Cloneable {

	/** The version Id for the serializable class. **/
    static final long serialVersionUID = 1L;

	/** The version Id for the externalizable data. **/
	public final static long EXTERNALIZATION_VERSION_UID = -4203479444545796878L;

	/** The hash set hold all the data. */
	private HashSet<E> innerSet = null;

    /**
     * Constructs a new, empty set; the backing <tt>HashMap</tt> instance has
     * default initial capacity (16) and load factor (0.75).
     */
	public XHashSet() {
		// Every constructor creates innerSet, and each Set operation below forwards to it.
		innerSet = new HashSet<E>();
	}

    /**
     * Constructs a new, empty set; the backing <tt>HashMap</tt> instance has
     * the specified initial capacity and the specified load factor.
     *
     * @param      initialCapacity   the initial capacity of the hash map
     * @param      loadFactor        the load factor of the hash map
     * @throws     IllegalArgumentException if the initial capacity is less
     *             than zero, or if the load factor is nonpositive
     */
	public XHashSet(int initialCapacity, float loadFactor) {
		innerSet = new HashSet<E>(initialCapacity, loadFactor);
	}

    /**
     * Constructs a new, empty set; the backing <tt>HashMap</tt> instance has
     * the specified initial capacity and default load factor (0.75).
     *
     * @param      initialCapacity   the initial capacity of the hash table
     * @throws     IllegalArgumentException if the initial capacity is less
     *             than zero
     */
	public XHashSet(int initialCapacity) {
		innerSet = new HashSet<E>(initialCapacity);
	}

    /**
     * Constructs a new set containing the elements in the specified
     * collection.  The backing <tt>HashSet</tt> is created with default load factor
     * (0.75) and an initial capacity sufficient to contain the elements in
     * the specified collection.
     *
     * @param c the collection whose elements are to be placed into this set
     * @throws NullPointerException if the specified collection is null
     */
	public XHashSet(Collection<? extends E> c) {
		innerSet = new HashSet<E>(c);
	}

	/**
	 * Default methods such as forEach, stream and removeIf also forward, so they act on innerSet
	 * directly.
	 */
	@Override
	public void forEach(Consumer<? super E> action) {
		innerSet.forEach(action);
	}

	@Override
	public Object[] toArray() {
		return innerSet.toArray();
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		return innerSet.removeAll(c);
	}

	@Override
	public <T> T[] toArray(T[] a) {
		return innerSet.toArray(a);
	}

	@Override
	public Iterator<E> iterator() {
		return innerSet.iterator();
	}

	@Override
	public int size() {
		return innerSet.size();
	}

	@Override
	public boolean isEmpty() {
		return innerSet.isEmpty();
	}

	@Override
	public boolean contains(Object o) {
		return innerSet.contains(o);
	}

	@Override
	public boolean add(E e) {
		return innerSet.add(e);
	}

	@Override
	public boolean remove(Object o) {
		return innerSet.remove(o);
	}

	@Override
	public void clear() {
		innerSet.clear();
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return innerSet.containsAll(c);
	}

	@Override
	public boolean addAll(Collection<? extends E> c) {
		return innerSet.addAll(c);
	}

	@Override
	public Spliterator<E> spliterator() {
		return innerSet.spliterator();
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		return innerSet.retainAll(c);
	}

    @Override
    public String toString() {
        return innerSet.toString();
    }

    @Override
    public boolean removeIf(Predicate<? super E> filter) {
        return innerSet.removeIf(filter);    
    }

    @Override
    public Stream<E> stream() {
        return innerSet.stream();
    }

    @Override
    public Stream<E> parallelStream() {
        return innerSet.parallelStream();
    }

    /**
     * Compares the specified object with this set for equality.  Returns
     * <tt>true</tt> if the given object is also an <tt>XHashSet</tt> and
     * both hold equal elements.
     *
     * @param obj object to be compared for equality with this set
     * @return <tt>true</tt> if the specified object is equal to this set
     */
	@Override
	public boolean equals(Object obj) {
	    if (this == obj) {
	        return true;
	    }

	    // Only another XHashSet can compare equal; a plain HashSet with the same elements gives
	    // false.
	    if (obj instanceof XHashSet<?>) {
	        XHashSet<E> another = (XHashSet)obj;

	        // HashSet equality ignores iteration order, so {A, B} equals {B, A}.
	        return innerSet.equals(another.innerSet);
	    }

	    return false;
	}

	@Override
	public int hashCode() {
		// Kept consistent with equals: equal element sets give equal hash codes.
		return innerSet.hashCode();
	}

	/**
	 * Returns a shallow copy; the elements themselves are not cloned.
	 */
	@Override
	public Object clone() {
		XHashSet<E> cloned = null;
	    try {
	    	// The class implements Cloneable, so this cannot throw; InternalError marks that
	    	// unreachable case.
	    	cloned = (XHashSet<E>) super.clone();
	    } catch (CloneNotSupportedException e) {
	        throw new InternalError(e);
	    }
	    // Without this step the clone and the original would share innerSet, and changes to one
	    // would appear in the other.
	    cloned.innerSet = (HashSet<E>) innerSet.clone();
	    return cloned;
	}

	/**
     * Save the state of this <tt>XHashSet</tt> instance to a stream (that is,
     * serialize it).
     *
     * @serialData The externalization version (long), followed by the
     *             backing <tt>HashSet</tt> (Object).
	 * @param out how this class write the object out.
	 * @throws IOException If sth. goes wrong.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		// The version is written before the set so readExternal can reject data written under a
		// different version.
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		out.writeObject(this.innerSet);
	}

    /**
     * Reconstitute the <tt>XHashSet</tt> instance from a stream (that is,
     * deserialize it).
     */
	public void readExternal(ObjectInput in)
			throws IOException, ClassNotFoundException {
		long version = in.readLong();
		// A mismatch throws IOException before any set is read, leaving innerSet unchanged.
		if (EXTERNALIZATION_VERSION_UID != version) {
			throw new IOException("Invalid version " + version);
		}
		// Expects a HashSet in the stream; any other type throws ClassCastException.
		this.innerSet = (HashSet<E>) in.readObject();
	}
}
