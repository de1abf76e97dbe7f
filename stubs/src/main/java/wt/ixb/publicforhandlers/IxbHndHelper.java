// Stand-in for Windchill's wt.ixb.publicforhandlers.IxbHndHelper: helpers for import handlers (element/object pairs, constraint parameter).
package wt.ixb.publicforhandlers;

import wt.facade.ixb.IxbElement;

public final class IxbHndHelper {

	private IxbHndHelper() {
	}

	/** An imported element and the object made from it. */
	public static class ElementObjectPair {

		public IxbElement element;
		public Object object;

		public ElementObjectPair(IxbElement element, Object object) {
			this.element = element;
			this.object = object;
		}
	}

	/**
	 * The parameter that makes attribute constraints be read for the current container; the stand-in has no
	 * container-specific constraints, so there is none (null).
	 */
	public static Object getContainerConstraintParameter() {
		return null;
	}
}
