// Stand-in for Windchill's wt.fc.collections.StandardCollectionsManager: refreshes each element of a WT collection
// from the store. Registered as a service so ServiceFactory.getService(CollectionsManager.class)
// reaches it.
package wt.fc.collections;

import java.util.Iterator;

import wt.fc.ObjectNoLongerExistsException;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.WTReference;
import wt.services.StandardManager;
import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * Builds an empty set or list matching the input's kind and collection type, then adds each
 * element reloaded from the store; objects not yet persisted are kept as they are, and null
 * objects are skipped.
 */
public class StandardCollectionsManager extends StandardManager implements CollectionsManager {

	private static final long serialVersionUID = 1L;

	public static StandardCollectionsManager newStandardCollectionsManager() throws WTException {
		StandardCollectionsManager instance = new StandardCollectionsManager();
		instance.initialize();
		return instance;
	}

	@Override
	public WTCollection refresh(WTCollection collection, RefreshSpec spec) throws WTException {
		WTCollection result = collection instanceof WTSet ? new WTHashSet(collection.size(), collection.getCollectionType())
				: new WTArrayList(collection.size(), collection.getCollectionType());
		for (Iterator<WTReference> it = collection.referenceIterator(); it.hasNext();) {
			WTReference reference = it.next();
			Persistable object;
			try {
				object = reference.getObject();
			} catch (WTRuntimeException e) {
				if (e.getCause() instanceof ObjectNoLongerExistsException && spec != null
						&& spec.getDeleteAction() == RefreshSpec.DELETE_REMOVE) {
					continue;
				}
				throw e;
			}
			if (object == null) {
				continue;
			}
			result.add(PersistenceHelper.isPersistent(object) ? PersistenceHelper.manager.refresh(object) : object);
		}
		return result;
	}
}
