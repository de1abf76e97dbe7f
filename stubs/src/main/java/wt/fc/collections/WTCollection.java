// Stand-in for Windchill's wt.fc.collections.WTCollection: a collection of persistables held by
// reference. Objects or references may be added; iterator() gives the references,
// persistableIterator() the objects.
package wt.fc.collections;

import java.util.Collection;
import java.util.Iterator;

import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.fc.WTReference;

public interface WTCollection extends Collection<Object> {

	Iterator<Persistable> persistableIterator();

	Iterator<WTReference> referenceIterator();

	/** A copy holding the objects. */
	Collection<Persistable> persistableCollection();

	/** A copy holding the references. */
	Collection<WTReference> referenceCollection();

	boolean addAll(QueryResult result);

	int getCollectionType();
}
