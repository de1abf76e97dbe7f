// Stand-in for Windchill's wt.fc.ReferenceFactory: turns objects into reference strings and back
// ("OR:<class>:<id>" for plain objects, "VR:<class>:<branchId>" for iterations of versioned objects); principals
// get WTPrincipalReferences.
package wt.fc;

import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.VersionForeignKey;
import wt.vc.VersionReference;

public class ReferenceFactory {

	public ReferenceFactory() {
	}

	/** A VersionReference for an iteration, else an ObjectReference. */
	public WTReference getReference(Persistable object) throws WTException {
		if (object instanceof Iterated && ((Iterated) object).getBranchIdentifier() > 0) {
			return VersionReference.newVersionReference((Iterated) object);
		}
		if (object instanceof wt.org.WTPrincipal) {
			return wt.org.WTPrincipalReference.newWTPrincipalReference((wt.org.WTPrincipal) object);
		}
		return ObjectReference.newObjectReference(object);
	}

	/** Parses "OR:<class>:<id>", "VR:<class>:<branchId>" or "<class>:<id>". */
	public WTReference getReference(String referenceString) throws WTException {
		if (referenceString == null || referenceString.trim().isEmpty()) {
			throw new WTException("Empty reference string");
		}
		String value = referenceString.trim();
		boolean version = value.startsWith("VR:");
		if (version || value.startsWith("OR:")) {
			value = value.substring(3);
		}
		int colon = value.lastIndexOf(':');
		if (colon <= 0) {
			throw new WTException("Not a reference string: " + referenceString);
		}
		String classname = value.substring(0, colon);
		long id;
		try {
			id = Long.parseLong(value.substring(colon + 1));
		} catch (NumberFormatException e) {
			throw new WTException(e, "Not a reference string: " + referenceString);
		}
		if (version) {
			return VersionReference.newVersionReference(VersionForeignKey.newVersionForeignKey(classname, id));
		}
		if (isPrincipal(classname)) {
			return wt.org.WTPrincipalReference.newWTPrincipalReference(ObjectIdentifier.newObjectIdentifier(classname, id));
		}
		return ObjectReference.newObjectReference(ObjectIdentifier.newObjectIdentifier(classname, id));
	}

	private static boolean isPrincipal(String classname) {
		try {
			return wt.org.WTPrincipal.class.isAssignableFrom(Class.forName(classname));
		} catch (ClassNotFoundException | LinkageError e) {
			return false;
		}
	}

	public String getReferenceString(Persistable object) throws WTException {
		if (object == null) {
			throw new WTException("Object is null");
		}
		if (object instanceof Iterated && ((Iterated) object).getBranchIdentifier() > 0) {
			return "VR:" + object.getClass().getName() + ":" + ((Iterated) object).getBranchIdentifier();
		}
		ObjectIdentifier id = object.getPersistInfo().getObjectIdentifier();
		if (id == null) {
			throw new WTException("Object is not persistent: " + object);
		}
		return "OR:" + id.getStringValue();
	}

	public String getReferenceString(WTReference reference) throws WTException {
		QueryKey key = reference.getKey();
		if (key instanceof VersionForeignKey) {
			return "VR:" + key.getClassname() + ":" + ((VersionForeignKey) key).getBranchId();
		}
		if (key instanceof ObjectIdentifier) {
			return "OR:" + ((ObjectIdentifier) key).getStringValue();
		}
		throw new WTException("Reference has no key: " + reference);
	}
}
