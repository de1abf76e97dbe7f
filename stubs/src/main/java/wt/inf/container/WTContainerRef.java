// Stand-in for Windchill's wt.inf.container.WTContainerRef: a reference to a container.
package wt.inf.container;

import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class WTContainerRef extends ObjectReference {

	private static final long serialVersionUID = 1L;

	public WTContainerRef() {
	}

	public static WTContainerRef newWTContainerRef(WTContainer container) throws WTException {
		WTContainerRef ref = new WTContainerRef();
		ref.initialize(container);
		return ref;
	}

	public static WTContainerRef newWTContainerRef(ObjectIdentifier oid) throws WTException {
		WTContainerRef ref = new WTContainerRef();
		ref.initialize(oid);
		return ref;
	}

	/** Reference without a checked exception, for the stand-in's own use. */
	public static WTContainerRef of(WTContainer container) {
		try {
			return container == null ? null : newWTContainerRef(container);
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	public WTContainer getReferencedContainer() {
		return (WTContainer) getObject();
	}

	/**
	 * Here this returns the same object as getReferencedContainer; in Windchill the read view is a
	 * cached copy that is not meant to be changed.
	 */
	public WTContainer getReferencedContainerReadView() {
		return getReferencedContainer();
	}

	public String getName() {
		WTContainer c = getReferencedContainer();
		return c == null ? null : c.getName();
	}
}
