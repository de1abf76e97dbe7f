// Stand-in for Windchill's wt.access.WTAclEntry: an ad-hoc permission entry of one principal on one object, owned by "<key>.<id>".
package wt.access;

import wt.fc.ObjectReference;
import wt.fc.WTObject;
import wt.org.WTPrincipalReference;

public class WTAclEntry extends WTObject {

	private static final long serialVersionUID = 1L;

	private ObjectReference aclReference;
	private WTPrincipalReference principalReference;
	private AccessPermissionSet permissions = new AccessPermissionSet();
	private String owner;

	public WTAclEntry() {
	}

	/** The object the permissions are on. */
	public ObjectReference getAclReference() {
		return aclReference;
	}

	public void setAclReference(ObjectReference aclReference) {
		this.aclReference = aclReference;
	}

	public WTPrincipalReference getPrincipalReference() {
		return principalReference;
	}

	public void setPrincipalReference(WTPrincipalReference principalReference) {
		this.principalReference = principalReference;
	}

	public AccessPermissionSet getPermissions() {
		return permissions;
	}

	public void setPermissions(AccessPermissionSet permissions) {
		this.permissions = permissions == null ? new AccessPermissionSet() : permissions;
	}

	/** "<ad-hoc key>.<owner id>", e.g. "80.12345". */
	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}
}
