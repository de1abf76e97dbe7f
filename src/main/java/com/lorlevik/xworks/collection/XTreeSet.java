/*
 * Wraps a java.util.TreeSet and forwards the NavigableSet operations to it, so ordering, range
 * views and empty-set behaviour are those of TreeSet. On top of that it adds a clone that gets its
 * own backing TreeSet, and an externalized form. writeExternal emits a version long followed by
 * the whole inner set, and readExternal must read them back in that same order, rejecting any
 * other version. Equality and hash code come from the inner set, and equality holds only against
 * other XTreeSet instances.
 */
package com.lorlevik.xworks.collection;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;
import java.util.Spliterator;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import wt.util.Evolvable;

/**
 * Externalizable {@link TreeSet} implementation. Note that this implementation
 * is not identical to {@link TreeSet} and it should be used only when
 * externalization is needed.
 *
 * @param <E> Type parameter
 */
public class XTreeSet<E>
		implements
			NavigableSet<E>,
			Cloneable,
			Evolvable {

	/**
	 * Class version for standard Java serialization; the externalized stream is checked against
	 * EXTERNALIZATION_VERSION_UID instead.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * Corresponding Externalization uid.
	 */
	public static final long EXTERNALIZATION_VERSION_UID = 6229489044492043290L;

	/**
	 * All elements and the comparator live here; the field is not final because clone and
	 * readExternal replace it wholesale.
	 */
	private TreeSet<E> innerSet;

	/**
	 * Default constructor.
	 */
	public XTreeSet() {
		// Natural ordering, so added elements must be mutually Comparable or TreeSet throws
		// ClassCastException.
		innerSet = new TreeSet<>();
	}

	/**
	 * Constructor.
	 *
	 * @param comparator comparator to use
	 */
	public XTreeSet(Comparator<? super E> comparator) {
		innerSet = new TreeSet<>(comparator);
	}

	/**
	 * Constructor.
	 *
	 * @param c collection of elements to add
	 */
	public XTreeSet(Collection<? extends E> c) {
		// Uses natural ordering: a sorted set passed through a Collection-typed reference is
		// routed here by its static type and loses its comparator.
		innerSet = new TreeSet<>(c);
	}

	/**
	 * Constructor.
	 *
	 * @param s the sorted set whose elements will be placed into this set
	 */
	public XTreeSet(SortedSet<E> s) {
		// Keeps the comparator of s, so the copy orders elements the same way.
		innerSet = new TreeSet<>(s);
	}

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
		// The iterator belongs to the inner set, so its remove changes this set and concurrent
		// modification makes it fail fast.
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

	@Override
	public Iterator<E> descendingIterator() {
		return innerSet.descendingIterator();
	}

	@Override
	public NavigableSet<E> descendingSet() {
		// Descending and range views returned here are backed by the inner set, so changes through
		// them write through to this set and the reverse.
		return innerSet.descendingSet();
	}

	@Override
	public NavigableSet<E> subSet(E fromElement, boolean fromInclusive,
			E toElement, boolean toInclusive) {
		return innerSet.subSet(fromElement, fromInclusive, toElement,
				toInclusive);
	}

	@Override
	public NavigableSet<E> headSet(E toElement, boolean inclusive) {
		return innerSet.headSet(toElement, inclusive);
	}

	@Override
	public NavigableSet<E> tailSet(E fromElement, boolean inclusive) {
		return innerSet.tailSet(fromElement, inclusive);
	}

	@Override
	public SortedSet<E> subSet(E fromElement, E toElement) {
		return innerSet.subSet(fromElement, toElement);
	}

	@Override
	public SortedSet<E> headSet(E toElement) {
		return innerSet.headSet(toElement);
	}

	@Override
	public SortedSet<E> tailSet(E fromElement) {
		return innerSet.tailSet(fromElement);
	}

	@Override
	public Comparator<? super E> comparator() {
		return innerSet.comparator();
	}

	@Override
	public E first() {
		// first and last throw NoSuchElementException on an empty set, while lower, floor,
		// ceiling, higher and the poll methods return null when no element fits.
		return innerSet.first();
	}

	@Override
	public E last() {
		return innerSet.last();
	}

	@Override
	public E lower(E e) {
		return innerSet.lower(e);
	}

	@Override
	public E floor(E e) {
		return innerSet.floor(e);
	}

	@Override
	public E ceiling(E e) {
		return innerSet.ceiling(e);
	}

	@Override
	public E higher(E e) {
		return innerSet.higher(e);
	}

	@Override
	public E pollFirst() {
		return innerSet.pollFirst();
	}

	@Override
	public E pollLast() {
		return innerSet.pollLast();
	}

	@Override
	public Object clone() {
		@SuppressWarnings("unchecked")
		XTreeSet<E> cloned;
		try {
			// Object.clone copies fields shallowly, so the copy shares this innerSet until it is
			// replaced below; TreeSet.clone in turn does not clone the elements.
			cloned = (XTreeSet<E>) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
		// give the copy its own backing set
		cloned.innerSet = (TreeSet<E>) this.innerSet.clone();
		return cloned;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// A plain TreeSet holding the same elements is not equal here, because only another
		// XTreeSet passes this check.
		if (o instanceof XTreeSet) {
			@SuppressWarnings("unchecked")
			XTreeSet<E> another = (XTreeSet<E>) o;
			return innerSet.equals(another.innerSet);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Matches equals: TreeSet's hash is the sum of element hashes, so sets equal by content
		// hash alike.
		return innerSet.hashCode();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The version is written first and the TreeSet then goes through standard serialization,
		// so the comparator and every element must be Serializable.
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		out.writeObject(innerSet);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void readExternal(ObjectInput in)
			throws IOException, ClassNotFoundException {
		long version = in.readLong();
		// Fails with an IOException that carries the value read when the leading long is not this
		// class's externalization version, before any set data is consumed.
		if (EXTERNALIZATION_VERSION_UID != version) {
			throw new IOException("Invalid version " + version);
		}
		// The cast is unchecked; element types are not verified here and a mismatch surfaces later
		// as ClassCastException.
		innerSet = (TreeSet<E>) in.readObject();
	}
}
