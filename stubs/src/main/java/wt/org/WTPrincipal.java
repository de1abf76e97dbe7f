// Stand-in for Windchill's wt.org.WTPrincipal: a user, group, organization or role principal with a name and a directory DN.
package wt.org;

import wt.access.PolicyAccessControlled;
import wt.admin.AdminDomainRef;
import wt.fc.WTObject;
import wt.inf.container.WTContainerRef;

public abstract class WTPrincipal extends WTObject implements PolicyAccessControlled {

	private static final long serialVersionUID = 1L;

	private String name;
	private String dn;
	private String description;
	private String service = OrganizationServicesManager.DIRECTORY_SERVICE;
	private boolean disabled;
	private WTContainerRef containerReference;
	private AdminDomainRef domainRef;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	/** The container that owns this principal (internal groups, role principals); null for directory principals. */
	public WTContainerRef getContainerReference() {
		return containerReference;
	}

	public void setContainerReference(WTContainerRef containerReference) {
		this.containerReference = containerReference;
	}

	public AdminDomainRef getDomainRef() {
		return domainRef;
	}

	public void setDomainRef(AdminDomainRef domainRef) {
		this.domainRef = domainRef;
	}

	public String getPrincipalDisplayIdentifier() {
		return getName();
	}

	@Override
	public String toString() {
		return getClass().getName() + ":" + name;
	}
}
