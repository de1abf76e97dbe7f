// Stand-in for Windchill's wt.fc.WTObject: the base class of every persistent host object; it also
// carries the soft type of Typed objects.
package wt.fc;

import wt.type.TypeDefinitionReference;

public abstract class WTObject implements Persistable {

	private static final long serialVersionUID = 1L;

	private PersistInfo thePersistInfo = new PersistInfo();
	private TypeDefinitionReference typeDefinitionReference;

	@Override
	public PersistInfo getPersistInfo() {
		return thePersistInfo;
	}

	/** Bean path "thePersistInfo" as the host's queries and tables name it. */
	public PersistInfo getThePersistInfo() {
		return thePersistInfo;
	}

	@Override
	public String getConceptualClassname() {
		return getClass().getName();
	}

	public TypeDefinitionReference getTypeDefinitionReference() {
		return typeDefinitionReference;
	}

	public void setTypeDefinitionReference(TypeDefinitionReference typeDefinitionReference) {
		this.typeDefinitionReference = typeDefinitionReference;
	}

	/** The identity of a stored object is its id; unsaved objects are only equal to themselves. */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Persistable) || obj.getClass() != getClass()) {
			return false;
		}
		ObjectIdentifier mine = thePersistInfo.getObjectIdentifier();
		return mine != null && mine.equals(((Persistable) obj).getPersistInfo().getObjectIdentifier());
	}

	@Override
	public int hashCode() {
		ObjectIdentifier mine = thePersistInfo.getObjectIdentifier();
		return mine != null ? mine.hashCode() : System.identityHashCode(this);
	}

	@Override
	public String toString() {
		ObjectIdentifier mine = thePersistInfo.getObjectIdentifier();
		return mine != null ? mine.toString() : getClass().getName() + ":(not saved)";
	}
}
