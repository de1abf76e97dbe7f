// Stand-in for Windchill's wt.iba.value.IBAHolderReference: the stored IBA holder a value belongs to.
package wt.iba.value;

import java.io.Serializable;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;

public class IBAHolderReference implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ObjectIdentifier objectId;

	public IBAHolderReference(ObjectIdentifier objectId) {
		this.objectId = objectId;
	}

	public static IBAHolderReference newIBAHolderReference(IBAHolder holder) {
		return new IBAHolderReference(((Persistable) holder).getPersistInfo().getObjectIdentifier());
	}

	public ObjectIdentifier getObjectId() {
		return objectId;
	}

	/** The query key ("theIBAHolderReference.key.id" in queries). */
	public ObjectIdentifier getKey() {
		return objectId;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof IBAHolderReference && objectId.equals(((IBAHolderReference) obj).objectId);
	}

	@Override
	public int hashCode() {
		return objectId.hashCode();
	}

	@Override
	public String toString() {
		return "OR:" + objectId;
	}
}
