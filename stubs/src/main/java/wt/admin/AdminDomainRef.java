// Stand-in for Windchill's wt.admin.AdminDomainRef: a reference to an administrative domain.
package wt.admin;

import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class AdminDomainRef extends ObjectReference {

	private static final long serialVersionUID = 1L;

	public AdminDomainRef() {
	}

	public static AdminDomainRef newAdminDomainRef(AdministrativeDomain domain) throws WTException {
		AdminDomainRef ref = new AdminDomainRef();
		ref.initialize(domain);
		return ref;
	}

	public static AdminDomainRef newAdminDomainRef(ObjectIdentifier oid) throws WTException {
		AdminDomainRef ref = new AdminDomainRef();
		ref.initialize(oid);
		return ref;
	}

	/** Reference without a checked exception, for the stand-in's own use. */
	public static AdminDomainRef of(AdministrativeDomain domain) {
		try {
			return domain == null ? null : newAdminDomainRef(domain);
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	public AdministrativeDomain getDomain() {
		return (AdministrativeDomain) getObject();
	}

	public String getName() {
		AdministrativeDomain d = getDomain();
		return d == null ? null : d.getName();
	}

	public String getPath() {
		AdministrativeDomain d = getDomain();
		return d == null ? null : d.getPath();
	}
}
