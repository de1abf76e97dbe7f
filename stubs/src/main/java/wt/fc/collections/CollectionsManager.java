// Stand-in for Windchill's wt.fc.collections.CollectionsManager: refreshes a whole collection.
package wt.fc.collections;

import wt.util.WTException;

public interface CollectionsManager {

	/** A collection of the same kind with each element's stored state; deleted ones dropped if asked. */
	WTCollection refresh(WTCollection collection, RefreshSpec spec) throws WTException;
}
