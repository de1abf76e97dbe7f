// Stand-in for Windchill's wt.vc.wip.WorkInProgressServerHelper: objects that the current thread may modify without
// checking them out (the "validate modifiable" bypass).
package wt.vc.wip;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import wt.fc.Persistable;
import wt.fc.collections.WTCollection;

public class WorkInProgressServerHelper {

	/**
	 * Per thread, not per transaction as in Windchill; entries survive commit and rollback.
	 */
	private static final ThreadLocal<Set<Object>> BYPASS = new ThreadLocal<Set<Object>>() {
		@Override
		protected Set<Object> initialValue() {
			return new HashSet<Object>();
		}
	};

	/** Lets the objects be modified in this thread although they are not checked out. */
	public static void putInTxMapForValidateModifiable(WTCollection objects) {
		Iterator<?> it = objects.persistableIterator();
		while (it.hasNext()) {
			BYPASS.get().add(it.next());
		}
	}

	public static void removeFromTxMapForValidateModifiable(WTCollection objects) {
		Iterator<?> it = objects.persistableIterator();
		while (it.hasNext()) {
			BYPASS.get().remove(it.next());
		}
	}

	/** True when the object may be modified: it is not a Workable, is not stored yet, is a working copy, or was put in the bypass map. */
	public static boolean isModifiable(Persistable object) {
		if (!(object instanceof Workable)) {
			return true;
		}
		Workable workable = (Workable) object;
		return !wt.fc.PersistenceHelper.isPersistent(object) || WorkInProgressHelper.isWorkingCopy(workable) || BYPASS.get().contains(object);
	}
}
