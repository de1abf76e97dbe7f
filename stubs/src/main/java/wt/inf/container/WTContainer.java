// Stand-in for Windchill's wt.inf.container.WTContainer: a named context (site, organization, product, library, project) with domains, cabinets and an administrators group.
package wt.inf.container;

import wt.access.PolicyAccessControlled;
import wt.admin.AdminDomainRef;
import wt.fc.WTObject;
import wt.folder.CabinetReference;
import wt.org.DirectoryContextProvider;
import wt.org.WTPrincipalReference;
import wt.util.WTException;

public abstract class WTContainer extends WTObject implements WTContained, PolicyAccessControlled {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private WTContainerRef containerReference;
	private AdminDomainRef defaultDomainReference;
	private AdminDomainRef systemDomainReference;
	private CabinetReference defaultCabinetReference;
	private CabinetReference systemCabinetReference;
	private WTPrincipalReference administratorsReference;
	private WTPrincipalReference creator;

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

	/** The parent container (null for the site). */
	@Override
	public WTContainerRef getContainerReference() {
		return containerReference;
	}

	@Override
	public void setContainerReference(WTContainerRef containerReference) {
		this.containerReference = containerReference;
	}

	public AdminDomainRef getDefaultDomainReference() {
		return defaultDomainReference;
	}

	public void setDefaultDomainReference(AdminDomainRef defaultDomainReference) {
		this.defaultDomainReference = defaultDomainReference;
	}

	public AdminDomainRef getSystemDomainReference() {
		return systemDomainReference;
	}

	public void setSystemDomainReference(AdminDomainRef systemDomainReference) {
		this.systemDomainReference = systemDomainReference;
	}

	public CabinetReference getDefaultCabinetReference() {
		return defaultCabinetReference;
	}

	public void setDefaultCabinetReference(CabinetReference defaultCabinetReference) {
		this.defaultCabinetReference = defaultCabinetReference;
	}

	public CabinetReference getSystemCabinetReference() {
		return systemCabinetReference;
	}

	public void setSystemCabinetReference(CabinetReference systemCabinetReference) {
		this.systemCabinetReference = systemCabinetReference;
	}

	/** The internal group whose members administer this container. */
	public WTPrincipalReference getAdministratorsReference() {
		return administratorsReference;
	}

	public void setAdministratorsReference(WTPrincipalReference administratorsReference) {
		this.administratorsReference = administratorsReference;
	}

	public WTPrincipalReference getCreator() {
		return creator;
	}

	public void setCreator(WTPrincipalReference creator) {
		this.creator = creator;
	}

	/** The directory context of the container: the organization of an organization container, else the parent's. */
	public DirectoryContextProvider getContextProvider() throws WTException {
		WTContainer parent = getContainer();
		return parent == null ? WTContainerHelper.service.getExchangeContainer().getContextProvider()
				: parent.getContextProvider();
	}

	/** "/wt.inf.container.OrgContainer=Org/wt.pdmlink.PDMLinkProduct=P"; "/" for the site. */
	public String getContainerPath() {
		return WTContainerHelper.getPath(this);
	}

	public String getConceptualName() {
		return getClass().getName();
	}

	@Override
	public String toString() {
		return getClass().getName() + ":" + name;
	}
}
