// Stand-in for Windchill's wt.fc.collections.CollectionsHelper: the collection types (what reference a
// WT collection makes of an added object) and the conversions the WT collections share.
package wt.fc.collections;

import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.QueryKey;
import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public final class CollectionsHelper {

	/** Objects are held by ObjectReference. */
	public static final int OBJECT_IDENTIFIER = 1;
	/** Iterations are held by VersionReference, other objects by ObjectReference. */
	public static final int VERSION_FOREIGN_KEY = 2;

	private CollectionsHelper() {
	}

	/** The identity of an element: its reference key, else the object itself (by identity). */
	static Object keyOf(Object element) {
		if (element instanceof WTReference) {
			QueryKey key = ((WTReference) element).getKey();
			if (key != null) {
				return key;
			}
			Persistable object = ((WTReference) element).getObject();
			return object == null ? element : new IdentityKey(object);
		}
		if (element instanceof Persistable) {
			ObjectIdentifier id = ((Persistable) element).getPersistInfo().getObjectIdentifier();
			return id != null ? id : new IdentityKey(element);
		}
		return element;
	}

	static WTReference toReference(Object element, int collectionType) {
		if (element == null || element instanceof WTReference) {
			return (WTReference) element;
		}
		if (!(element instanceof Persistable)) {
			throw new ClassCastException("Not a Persistable or WTReference: " + element.getClass().getName());
		}
		try {
			if (collectionType == VERSION_FOREIGN_KEY) {
				return new ReferenceFactory().getReference((Persistable) element);
			}
			return ObjectReference.newObjectReference((Persistable) element);
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	static Persistable toPersistable(Object element) {
		if (element == null || element instanceof Persistable) {
			return (Persistable) element;
		}
		if (element instanceof WTReference) {
			return ((WTReference) element).getObject();
		}
		throw new ClassCastException("Not a Persistable or WTReference: " + element.getClass().getName());
	}

	/** Key of an object that has no id yet: equal only to itself. */
	static final class IdentityKey {

		private final Object object;

		IdentityKey(Object object) {
			this.object = object;
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof IdentityKey && ((IdentityKey) obj).object == object;
		}

		@Override
		public int hashCode() {
			return System.identityHashCode(object);
		}
	}
}
