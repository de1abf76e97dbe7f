// Stand-in for Windchill's wt.fc.collections.WTArrayList: an ordered list of persistables held by
// reference (collection type 1: ObjectReference, 2: VersionReference for iterations); equality of
// elements is by reference key.
package wt.fc.collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.fc.WTReference;

/**
 * Keeps the added objects or references as given, in order, and turns each into a reference of the
 * list's collection type only when it is read; index lookups, contains and remove match elements
 * by reference key, falling back to object identity for objects without an id.
 */
public class WTArrayList extends AbstractList<Object> implements WTList, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Object> elements;
	private final int collectionType;

	public WTArrayList() {
		this(10, CollectionsHelper.OBJECT_IDENTIFIER);
	}

	public WTArrayList(int initialCapacity) {
		this(initialCapacity, CollectionsHelper.OBJECT_IDENTIFIER);
	}

	public WTArrayList(int initialCapacity, int collectionType) {
		this.elements = new ArrayList<>(Math.max(initialCapacity, 0));
		this.collectionType = collectionType;
	}

	public WTArrayList(Collection<?> objects) {
		this(objects.size(), objects instanceof WTCollection ? ((WTCollection) objects).getCollectionType()
				: CollectionsHelper.OBJECT_IDENTIFIER);
		addAll(objects);
	}

	@Override
	public int getCollectionType() {
		return collectionType;
	}

	@Override
	public Object get(int index) {
		return CollectionsHelper.toReference(elements.get(index), collectionType);
	}

	@Override
	public Persistable getPersistable(int index) {
		return CollectionsHelper.toPersistable(elements.get(index));
	}

	@Override
	public Object set(int index, Object element) {
		check(element);
		return CollectionsHelper.toReference(elements.set(index, element), collectionType);
	}

	@Override
	public void add(int index, Object element) {
		check(element);
		elements.add(index, element);
		modCount++;
	}

	@Override
	public Object remove(int index) {
		modCount++;
		return CollectionsHelper.toReference(elements.remove(index), collectionType);
	}

	@Override
	public int size() {
		return elements.size();
	}

	@Override
	public int indexOf(Object o) {
		Object key = CollectionsHelper.keyOf(o);
		for (int i = 0; i < elements.size(); i++) {
			if (key.equals(CollectionsHelper.keyOf(elements.get(i)))) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int lastIndexOf(Object o) {
		Object key = CollectionsHelper.keyOf(o);
		for (int i = elements.size() - 1; i >= 0; i--) {
			if (key.equals(CollectionsHelper.keyOf(elements.get(i)))) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean contains(Object o) {
		return o != null && indexOf(o) >= 0;
	}

	@Override
	public boolean remove(Object o) {
		int index = o == null ? -1 : indexOf(o);
		if (index < 0) {
			return false;
		}
		remove(index);
		return true;
	}

	@Override
	public boolean addAll(QueryResult result) {
		return AbstractWTCollection.addAll(this, result);
	}

	@Override
	public Iterator<Persistable> persistableIterator() {
		return AbstractWTCollection.persistables(elements.iterator());
	}

	@Override
	public Iterator<WTReference> referenceIterator() {
		return AbstractWTCollection.references(elements.iterator(), collectionType);
	}

	@Override
	public Collection<Persistable> persistableCollection() {
		return AbstractWTCollection.persistableCopy(elements);
	}

	@Override
	public Collection<WTReference> referenceCollection() {
		return AbstractWTCollection.referenceCopy(elements, collectionType);
	}

	private static void check(Object element) {
		if (!(element instanceof Persistable) && !(element instanceof WTReference)) {
			throw new ClassCastException("A WT collection holds Persistables or WTReferences, not "
					+ (element == null ? "null" : element.getClass().getName()));
		}
	}
}
