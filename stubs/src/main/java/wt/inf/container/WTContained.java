// Stand-in for Windchill's wt.inf.container.WTContained: an object that lives in a container (site, organization, product, library, project).
package wt.inf.container;

import wt.util.WTPropertyVetoException;

/**
 * Implementers may keep the container reference in a field by overriding the getter and setter together; the default
 * methods keep it in the stand-in's attribute table.
 */
public interface WTContained {

	String CONTAINER_REFERENCE_ATTRIBUTE = "wt.inf.container.WTContained.containerReference";

	default WTContainerRef getContainerReference() {
		return (WTContainerRef) StandInStore.getAttribute(this, CONTAINER_REFERENCE_ATTRIBUTE);
	}

	default void setContainerReference(WTContainerRef containerReference) throws WTPropertyVetoException {
		StandInStore.setAttribute(this, CONTAINER_REFERENCE_ATTRIBUTE, containerReference);
	}

	default WTContainer getContainer() {
		WTContainerRef ref = getContainerReference();
		return ref == null ? null : ref.getReferencedContainer();
	}

	default void setContainer(WTContainer container) throws WTPropertyVetoException {
		setContainerReference(container == null ? null : WTContainerRef.of(container));
	}

	default String getContainerName() {
		WTContainer container = getContainer();
		return container == null ? null : container.getName();
	}
}
