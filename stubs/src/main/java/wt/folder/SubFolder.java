// Stand-in for Windchill's wt.folder.SubFolder: a folder inside a cabinet or another sub-folder.
package wt.folder;

import wt.access.PolicyAccessControlled;
import wt.admin.AdminDomainRef;
import wt.fc.ObjectReference;
import wt.fc.WTObject;
import wt.inf.container.WTContainerRef;

public class SubFolder extends WTObject implements Folder, Foldered, PolicyAccessControlled {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private ObjectReference parentFolderReference;
	private AdminDomainRef domainRef;
	private WTContainerRef containerReference;

	public SubFolder() {
	}

	public static SubFolder newSubFolder(String name) {
		SubFolder folder = new SubFolder();
		folder.setName(name);
		return folder;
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

	@Override
	public ObjectReference getParentFolderReference() {
		return parentFolderReference;
	}

	@Override
	public void setParentFolderReference(ObjectReference parentFolderReference) {
		this.parentFolderReference = parentFolderReference;
	}

	public Folder getParentFolder() {
		return parentFolderReference == null ? null : (Folder) parentFolderReference.getObject();
	}

	@Override
	public String getFolderPath() {
		Folder parent = getParentFolder();
		return (parent == null ? "" : parent.getFolderPath()) + "/" + name;
	}

	@Override
	public CabinetReference getCabinetReference() {
		Folder parent = getParentFolder();
		return parent == null ? null : parent.getCabinetReference();
	}

	@Override
	public AdminDomainRef getDomainRef() {
		if (domainRef != null) {
			return domainRef;
		}
		Folder parent = getParentFolder();
		return parent == null ? null : parent.getDomainRef();
	}

	@Override
	public void setDomainRef(AdminDomainRef domainRef) {
		this.domainRef = domainRef;
	}

	@Override
	public boolean isInheritedDomain() {
		return domainRef == null;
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
