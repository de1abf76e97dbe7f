// Stand-in for Windchill's wt.type.TypeDefinitionForeignKey: the ids of a type definition (its own id and
// its branch id).
package wt.type;

import wt.fc.QueryKey;

public class TypeDefinitionForeignKey implements QueryKey {

	private static final long serialVersionUID = 1L;

	private final String classname;
	private final long id;
	private final long branchId;

	TypeDefinitionForeignKey(String classname, long id, long branchId) {
		this.classname = classname;
		this.id = id;
		this.branchId = branchId;
	}

	@Override
	public String getClassname() {
		return classname;
	}

	public long getId() {
		return id;
	}

	public long getBranchId() {
		return branchId;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof TypeDefinitionForeignKey && ((TypeDefinitionForeignKey) obj).branchId == branchId;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(branchId);
	}

	@Override
	public String toString() {
		return classname + ":" + branchId;
	}
}
