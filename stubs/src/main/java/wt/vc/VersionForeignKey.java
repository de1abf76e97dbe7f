// Stand-in for Windchill's wt.vc.VersionForeignKey: the key of a version branch (class name and branch id).
package wt.vc;

import wt.fc.QueryKey;

public class VersionForeignKey implements QueryKey {

	private static final long serialVersionUID = 1L;

	private final String classname;
	private final long branchId;

	private VersionForeignKey(String classname, long branchId) {
		this.classname = classname;
		this.branchId = branchId;
	}

	public static VersionForeignKey newVersionForeignKey(String classname, long branchId) {
		return new VersionForeignKey(classname, branchId);
	}

	public static VersionForeignKey newVersionForeignKey(Iterated iteration) {
		return new VersionForeignKey(iteration.getClass().getName(), iteration.getBranchIdentifier());
	}

	@Override
	public String getClassname() {
		return classname;
	}

	public long getBranchId() {
		return branchId;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof VersionForeignKey)) {
			return false;
		}
		VersionForeignKey other = (VersionForeignKey) obj;
		return branchId == other.branchId && classname.equals(other.classname);
	}

	@Override
	public int hashCode() {
		return classname.hashCode() * 31 + Long.hashCode(branchId);
	}

	@Override
	public String toString() {
		return classname + ":" + branchId;
	}
}
