// Stand-in for Windchill's wt.fc.PersistentReference: a reference that can itself be stored as an
// attribute value (e.g. a work item's primary business object).
package wt.fc;

public interface PersistentReference extends WTReference {

	static PersistentReference newPersistentReference(Persistable object) throws wt.util.WTException {
		return ObjectReference.newObjectReference(object);
	}
}
