// Stand-in for Windchill's wt.vc.VersionReference: a reference to a version branch ("VR:<class>:<branchId>") that
// resolves to the latest checked-in iteration of the branch.
package wt.vc;

import wt.fc.Persistable;
import wt.fc.WTReference;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class VersionReference implements WTReference {

	private static final long serialVersionUID = 1L;

	private VersionForeignKey key;

	public VersionReference() {
	}

	public static VersionReference newVersionReference(VersionForeignKey key) {
		VersionReference reference = new VersionReference();
		reference.key = key;
		return reference;
	}

	public static VersionReference newVersionReference(Iterated iteration) {
		return newVersionReference(VersionForeignKey.newVersionForeignKey(iteration));
	}

	@Override
	public VersionForeignKey getKey() {
		return key;
	}

	public void setKey(VersionForeignKey key) {
		this.key = key;
	}

	/** The latest checked-in iteration of the branch, or null when the branch has no stored iteration. */
	@Override
	public Persistable getObject() {
		if (key == null) {
			return null;
		}
		try {
			return StandardVersionControlService.latestOfBranch(getReferencedClass(), key.getBranchId());
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	@Override
	public Class<?> getReferencedClass() {
		if (key == null) {
			return null;
		}
		try {
			return Class.forName(key.getClassname());
		} catch (ClassNotFoundException e) {
			throw new WTRuntimeException(e);
		}
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof VersionReference && key != null && key.equals(((VersionReference) obj).key);
	}

	@Override
	public int hashCode() {
		return key == null ? 0 : key.hashCode();
	}

	/** "VR:<class>:<branchId>". */
	@Override
	public String toString() {
		return key == null ? "VR:(null)" : "VR:" + key.getClassname() + ":" + key.getBranchId();
	}
}
