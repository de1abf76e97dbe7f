// Stand-in for Windchill's wt.fc.collections.AbstractWTCollection: the shared part of the WT collections (element conversions and views).
package wt.fc.collections;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.fc.WTReference;

abstract class AbstractWTCollection {

	static Iterator<Persistable> persistables(final Iterator<?> elements) {
		return new Iterator<Persistable>() {
			@Override
			public boolean hasNext() {
				return elements.hasNext();
			}

			@Override
			public Persistable next() {
				return CollectionsHelper.toPersistable(elements.next());
			}

			@Override
			public void remove() {
				elements.remove();
			}
		};
	}

	static Iterator<WTReference> references(final Iterator<?> elements, final int collectionType) {
		return new Iterator<WTReference>() {
			@Override
			public boolean hasNext() {
				return elements.hasNext();
			}

			@Override
			public WTReference next() {
				return CollectionsHelper.toReference(elements.next(), collectionType);
			}

			@Override
			public void remove() {
				elements.remove();
			}
		};
	}

	static Collection<Persistable> persistableCopy(Collection<?> elements) {
		List<Persistable> copy = new ArrayList<>();
		for (Iterator<Persistable> it = persistables(elements.iterator()); it.hasNext();) {
			copy.add(it.next());
		}
		return copy;
	}

	static Collection<WTReference> referenceCopy(Collection<?> elements, int collectionType) {
		List<WTReference> copy = new ArrayList<>();
		for (Iterator<WTReference> it = references(elements.iterator(), collectionType); it.hasNext();) {
			copy.add(it.next());
		}
		return copy;
	}

	static boolean addAll(Collection<Object> target, QueryResult result) {
		boolean changed = false;
		for (Object element : result.toList()) {
			changed |= target.add(element);
		}
		return changed;
	}

	/** A read-only view of elements as references (for iterator()). */
	static Collection<Object> asReferences(final Collection<?> elements, final int collectionType) {
		return new AbstractCollection<Object>() {
			@Override
			public Iterator<Object> iterator() {
				final Iterator<WTReference> it = references(elements.iterator(), collectionType);
				return new Iterator<Object>() {
					@Override
					public boolean hasNext() {
						return it.hasNext();
					}

					@Override
					public Object next() {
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
				return elements.size();
			}
		};
	}
}
