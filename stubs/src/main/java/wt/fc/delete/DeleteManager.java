// Stand-in for Windchill's wt.fc.delete.DeleteManager: marks objects for deletion.
package wt.fc.delete;

import wt.fc.Persistable;
import wt.util.WTException;

public interface DeleteManager {

	/** Deletes the object (the stand-in has no deferred purge: marked means deleted). */
	Persistable markForDelete(Persistable object) throws WTException;
}
