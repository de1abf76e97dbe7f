// Stand-in for Windchill's wt.admin.AdministrativeDomain: a named access-control domain in a container, with a parent domain.
package wt.admin;

import wt.fc.WTObject;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainerRef;

public class AdministrativeDomain extends WTObject implements WTContained {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private AdminDomainRef domainRef;
	private WTContainerRef containerReference;

	public AdministrativeDomain() {
	}

	public static AdministrativeDomain newAdministrativeDomain(String name, AdminDomainRef parent, WTContainerRef container) {
		AdministrativeDomain domain = new AdministrativeDomain();
		domain.setName(name);
		domain.setDomainRef(parent);
		domain.setContainerReference(container);
		return domain;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** The parent domain (null for the root domain "/"). */
	public AdminDomainRef getDomainRef() {
		return domainRef;
	}

	public void setDomainRef(AdminDomainRef domainRef) {
		this.domainRef = domainRef;
	}

	public AdministrativeDomain getParentDomain() {
		return domainRef == null ? null : (AdministrativeDomain) domainRef.getObject();
	}

	@Override
	public WTContainerRef getContainerReference() {
		return containerReference;
	}

	@Override
	public void setContainerReference(WTContainerRef containerReference) {
		this.containerReference = containerReference;
	}

	/** "[/container/path]/Default/Sub" ("/Default" for site domains). */
	public String getPath() {
		return StandardAdministrativeDomainManager.pathOf(this);
	}

	/** The path inside the container: "/Default/Sub" ("/" for the site's root domain). */
	public String getRelativePath() {
		return StandardAdministrativeDomainManager.containerRelativePath(this);
	}

	@Override
	public String toString() {
		return getPath();
	}
}
