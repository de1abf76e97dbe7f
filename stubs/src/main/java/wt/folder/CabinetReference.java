// Stand-in for Windchill's wt.folder.CabinetReference: a reference to a cabinet.
package wt.folder;

import wt.fc.ObjectReference;
import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * Typed reference to a cabinet; name and personal flag are read through the referenced object.
 */
public class CabinetReference extends ObjectReference {

	private static final long serialVersionUID = 1L;

	public CabinetReference() {
	}

	public static CabinetReference newCabinetReference(Cabinet cabinet) throws WTException {
		CabinetReference ref = new CabinetReference();
		ref.initialize(cabinet);
		return ref;
	}

	/** Reference without a checked exception, for the stand-in's own use. */
	public static CabinetReference of(Cabinet cabinet) {
		try {
			return cabinet == null ? null : newCabinetReference(cabinet);
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	public Cabinet getCabinet() {
		return (Cabinet) getObject();
	}

	public String getName() {
		Cabinet c = getCabinet();
		return c == null ? null : c.getName();
	}

	public boolean isPersonalCabinet() {
		Cabinet c = getCabinet();
		return c != null && c.isPersonalCabinet();
	}
}
