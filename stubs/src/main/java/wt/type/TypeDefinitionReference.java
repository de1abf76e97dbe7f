// Stand-in for Windchill's wt.type.TypeDefinitionReference: a reference to a type definition of the
// type registry (modeled class or soft type), by internal name and ids.
package wt.type;

import java.io.Serializable;

public class TypeDefinitionReference implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String internalName;
	private final TypeDefinitionForeignKey key;

	TypeDefinitionReference(String internalName, TypeDefinitionForeignKey key) {
		this.internalName = internalName;
		this.key = key;
	}

	public TypeDefinitionForeignKey getKey() {
		return key;
	}

	/** The internal name of the type ("com.x.MyPart", or the class name of a modeled type). */
	public String getInternalName() {
		return internalName;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof TypeDefinitionReference && ((TypeDefinitionReference) obj).internalName.equals(internalName);
	}

	@Override
	public int hashCode() {
		return internalName.hashCode();
	}

	@Override
	public String toString() {
		return "TypeDefinitionReference:" + internalName + ":" + key.getBranchId();
	}
}
