// Stand-in for Windchill's wt.admin.DomainAdministered: an object governed by an administrative domain's access rules.
package wt.admin;

import wt.inf.container.StandInStore;
import wt.util.WTPropertyVetoException;

/** Implementers may keep the domain in a field by overriding the getter and setter together. */
public interface DomainAdministered {

	String DOMAIN_REF_ATTRIBUTE = "wt.admin.DomainAdministered.domainRef";

	default AdminDomainRef getDomainRef() {
		return (AdminDomainRef) StandInStore.getAttribute(this, DOMAIN_REF_ATTRIBUTE);
	}

	default void setDomainRef(AdminDomainRef domainRef) throws WTPropertyVetoException {
		StandInStore.setAttribute(this, DOMAIN_REF_ATTRIBUTE, domainRef);
	}
}
