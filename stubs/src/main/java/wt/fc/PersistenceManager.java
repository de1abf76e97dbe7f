// Stand-in for Windchill's wt.fc.PersistenceManager: store, modify, delete, refresh and query objects.
package wt.fc;

import wt.query.QuerySpec;
import wt.util.WTException;

public interface PersistenceManager {

	/** Stores a new object or modifies a stored one. */
	Persistable save(Persistable object) throws WTException;

	Persistable store(Persistable object) throws WTException;

	Persistable modify(Persistable object) throws WTException;

	Persistable delete(Persistable object) throws WTException;

	/** The stored state of the object. */
	Persistable refresh(Persistable object) throws WTException;

	Persistable refresh(ObjectIdentifier id) throws WTException;

	QueryResult find(QuerySpec query) throws WTException;
}
