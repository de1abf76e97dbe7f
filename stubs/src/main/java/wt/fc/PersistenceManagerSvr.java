// Stand-in for Windchill's wt.fc.PersistenceManagerSvr: the server-side persistence calls, which skip
// the store/modify/delete events and dispatch only the insert/update/remove ones.
package wt.fc;

import wt.query.QuerySpec;
import wt.util.WTException;

public interface PersistenceManagerSvr {

	void insert(Persistable object) throws WTException;

	void update(Persistable object) throws WTException;

	/** @param changeModifyStamp false keeps the modify stamp as it is */
	void update(Persistable object, boolean changeModifyStamp) throws WTException;

	void remove(Persistable object) throws WTException;

	QueryResult query(QuerySpec query) throws WTException;
}
