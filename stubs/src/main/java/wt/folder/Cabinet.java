// Stand-in for Windchill's wt.folder.Cabinet: a top-level folder of a container (e.g. "Default", "System", personal cabinets).
package wt.folder;

import wt.access.PolicyAccessControlled;
import wt.admin.AdminDomainRef;
import wt.fc.WTObject;
import wt.inf.container.WTContainerRef;
import wt.org.WTPrincipalReference;

/**
 * A plain bean whose folder path is "/" followed by its name, so a cabinet named "Default" gives
 * "/Default".
 */
public class Cabinet extends WTObject implements Folder, PolicyAccessControlled {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private boolean personalCabinet;
	private WTPrincipalReference ownerReference;
	private AdminDomainRef domainRef;
	private WTContainerRef containerReference;

	public Cabinet() {
	}

	public static Cabinet newCabinet(String name, AdminDomainRef domainRef, WTContainerRef containerRef) {
		Cabinet cabinet = new Cabinet();
		cabinet.setName(name);
		cabinet.setDomainRef(domainRef);
		cabinet.setContainerReference(containerRef);
		return cabinet;
	}

	@Override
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

	public boolean isPersonalCabinet() {
		return personalCabinet;
	}

	public void setPersonalCabinet(boolean personalCabinet) {
		this.personalCabinet = personalCabinet;
	}

	public WTPrincipalReference getOwnerReference() {
		return ownerReference;
	}

	public void setOwnerReference(WTPrincipalReference ownerReference) {
		this.ownerReference = ownerReference;
	}

	@Override
	public String getFolderPath() {
		return "/" + name;
	}

	@Override
	public CabinetReference getCabinetReference() {
		return CabinetReference.of(this);
	}

	@Override
	public AdminDomainRef getDomainRef() {
		return domainRef;
	}

	@Override
	public void setDomainRef(AdminDomainRef domainRef) {
		this.domainRef = domainRef;
	}

	@Override
	public boolean isInheritedDomain() {
		return false;
	}

	@Override
	public WTContainerRef getContainerReference() {
		return containerReference;
	}

	@Override
	public void setContainerReference(WTContainerRef containerReference) {
		this.containerReference = containerReference;
	}

	@Override
	public String toString() {
		return getFolderPath();
	}
}
