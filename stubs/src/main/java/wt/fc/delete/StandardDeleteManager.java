// Stand-in for Windchill's wt.fc.delete.StandardDeleteManager: marking an object for delete deletes it through the
// persistence manager (with its delete events).
package wt.fc.delete;

import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.util.WTException;

public class StandardDeleteManager implements DeleteManager {

	@Override
	public Persistable markForDelete(Persistable object) throws WTException {
		return PersistenceHelper.manager.delete(object);
	}
}
