// Stand-in for Windchill's wt.fc.ObjectReference: a reference by ObjectIdentifier ("OR:<class>:<id>"),
// resolved against the in-memory store on every getObject().
package wt.fc;

import wt.util.WTException;
import wt.util.WTRuntimeException;

public class ObjectReference implements PersistentReference {

	private static final long serialVersionUID = 1L;

	private ObjectIdentifier key;
	/** Only for objects not stored yet (no key). */
	private transient Persistable unsavedObject;

	public ObjectReference() {
	}

	public static ObjectReference newObjectReference(Persistable object) throws WTException {
		ObjectReference reference = new ObjectReference();
		reference.initialize(object);
		return reference;
	}

	public static ObjectReference newObjectReference(ObjectIdentifier key) throws WTException {
		ObjectReference reference = new ObjectReference();
		reference.initialize(key);
		return reference;
	}

	protected void initialize(Persistable object) throws WTException {
		if (object == null) {
			return;
		}
		ObjectIdentifier id = object.getPersistInfo().getObjectIdentifier();
		if (id != null) {
			key = id;
		} else {
			unsavedObject = object;
		}
	}

	protected void initialize(ObjectIdentifier key) throws WTException {
		this.key = key;
	}

	@Override
	public ObjectIdentifier getKey() {
		if (key == null && unsavedObject != null) {
			return unsavedObject.getPersistInfo().getObjectIdentifier();
		}
		return key;
	}

	public void setKey(ObjectIdentifier key) {
		this.key = key;
		this.unsavedObject = null;
	}

	public ObjectIdentifier getObjectId() {
		return getKey();
	}

	@Override
	public Persistable getObject() {
		ObjectIdentifier id = getKey();
		if (id == null) {
			return unsavedObject;
		}
		try {
			// Unlike Windchill's ObjectReference, which keeps the resolved object once it has been
			// read, this stub looks the object up in the store again on each call.
			return PersistenceHelper.manager.refresh(id);
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	@Override
	public Class<?> getReferencedClass() {
		if (key == null) {
			return unsavedObject == null ? null : unsavedObject.getClass();
		}
		try {
			return Class.forName(key.getClassname());
		} catch (ClassNotFoundException e) {
			throw new WTRuntimeException(e);
		}
	}

	public boolean isNull() {
		return getKey() == null && unsavedObject == null;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ObjectReference)) {
			return false;
		}
		ObjectReference other = (ObjectReference) obj;
		ObjectIdentifier mine = getKey();
		if (mine == null) {
			return other.getKey() == null && unsavedObject != null && unsavedObject == other.unsavedObject;
		}
		return mine.equals(other.getKey());
	}

	@Override
	public int hashCode() {
		ObjectIdentifier mine = getKey();
		return mine != null ? mine.hashCode() : System.identityHashCode(unsavedObject);
	}

	/** "OR:<class>:<id>". */
	@Override
	public String toString() {
		ObjectIdentifier mine = getKey();
		return mine == null ? "OR:(not saved)" : "OR:" + mine.getStringValue();
	}
}
