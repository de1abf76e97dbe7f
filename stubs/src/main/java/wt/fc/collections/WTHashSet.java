// Stand-in for Windchill's wt.fc.collections.WTHashSet: a set of persistables held by reference, one
// entry per reference key, in insertion order.
package wt.fc.collections;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.fc.WTReference;

/**
 * Keeps one entry per reference key in insertion order, storing the object or reference exactly as
 * added; iteration and copies convert entries to references of the set's collection type.
 */
public class WTHashSet extends AbstractSet<Object> implements WTSet, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final LinkedHashMap<Object, Object> elements = new LinkedHashMap<>();
	private final int collectionType;

	public WTHashSet() {
		this(16, CollectionsHelper.OBJECT_IDENTIFIER);
	}

	public WTHashSet(int initialCapacity) {
		this(initialCapacity, CollectionsHelper.OBJECT_IDENTIFIER);
	}

	/**
	 * The capacity argument is ignored in this stub, whose map always starts at the default size,
	 * unlike a hash-based set that sizes its table from it.
	 */
	public WTHashSet(int initialCapacity, int collectionType) {
		this.collectionType = collectionType;
	}

	public WTHashSet(Collection<?> objects) {
		this(objects.size(), objects instanceof WTCollection ? ((WTCollection) objects).getCollectionType()
				: CollectionsHelper.OBJECT_IDENTIFIER);
		addAll(objects);
	}

	@Override
	public int getCollectionType() {
		return collectionType;
	}

	@Override
	public boolean add(Object element) {
		if (!(element instanceof Persistable) && !(element instanceof WTReference)) {
			throw new ClassCastException("A WT collection holds Persistables or WTReferences, not "
					+ (element == null ? "null" : element.getClass().getName()));
		}
		Object key = CollectionsHelper.keyOf(element);
		if (elements.containsKey(key)) {
			return false;
		}
		elements.put(key, element);
		return true;
	}

	@Override
	public boolean contains(Object o) {
		return o != null && elements.containsKey(CollectionsHelper.keyOf(o));
	}

	@Override
	public boolean remove(Object o) {
		return o != null && elements.remove(CollectionsHelper.keyOf(o)) != null;
	}

	@Override
	public Iterator<Object> iterator() {
		return AbstractWTCollection.asReferences(elements.values(), collectionType).iterator();
	}

	@Override
	public int size() {
		return elements.size();
	}

	@Override
	public void clear() {
		elements.clear();
	}

	@Override
	public boolean addAll(QueryResult result) {
		return AbstractWTCollection.addAll(this, result);
	}

	@Override
	public Iterator<Persistable> persistableIterator() {
		return AbstractWTCollection.persistables(elements.values().iterator());
	}

	@Override
	public Iterator<WTReference> referenceIterator() {
		return AbstractWTCollection.references(elements.values().iterator(), collectionType);
	}

	@Override
	public Collection<Persistable> persistableCollection() {
		return AbstractWTCollection.persistableCopy(elements.values());
	}

	@Override
	public Collection<WTReference> referenceCollection() {
		return AbstractWTCollection.referenceCopy(elements.values(), collectionType);
	}
}
