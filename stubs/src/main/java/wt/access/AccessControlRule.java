// Stand-in for Windchill's wt.access.AccessControlRule: one rule of a domain's policy (type, state, principal) with grant, deny and absolute-deny permissions.
package wt.access;

import wt.admin.AdminDomainRef;
import wt.fc.WTObject;
import wt.lifecycle.State;
import wt.org.WTPrincipalReference;

public class AccessControlRule extends WTObject {

	private static final long serialVersionUID = 1L;

	private AdminDomainRef domainRef;
	private String typeId;
	private State state;
	private WTPrincipalReference principalRef;
	private boolean allExceptPrincipal;
	private AccessPermissionSet grantPermissions = new AccessPermissionSet();
	private AccessPermissionSet denyPermissions = new AccessPermissionSet();
	private AccessPermissionSet absoluteDenyPermissions = new AccessPermissionSet();

	public AccessControlRule() {
	}

	public AccessControlRule(AdminDomainRef domainRef, String typeId, State state, WTPrincipalReference principalRef,
			boolean allExceptPrincipal) {
		this.domainRef = domainRef;
		this.typeId = typeId;
		this.state = state;
		this.principalRef = principalRef;
		this.allExceptPrincipal = allExceptPrincipal;
	}

	public AdminDomainRef getDomainRef() {
		return domainRef;
	}

	public String getTypeId() {
		return typeId;
	}

	/** The lifecycle state the rule applies to; null for all states. */
	public State getState() {
		return state;
	}

	public WTPrincipalReference getPrincipalRef() {
		return principalRef;
	}

	public boolean isAllExceptPrincipal() {
		return allExceptPrincipal;
	}

	public AccessPermissionSet getGrantPermissions() {
		return grantPermissions;
	}

	public void setGrantPermissions(AccessPermissionSet grantPermissions) {
		this.grantPermissions = copy(grantPermissions);
	}

	public AccessPermissionSet getDenyPermissions() {
		return denyPermissions;
	}

	public void setDenyPermissions(AccessPermissionSet denyPermissions) {
		this.denyPermissions = copy(denyPermissions);
	}

	public AccessPermissionSet getAbsoluteDenyPermissions() {
		return absoluteDenyPermissions;
	}

	public void setAbsoluteDenyPermissions(AccessPermissionSet absoluteDenyPermissions) {
		this.absoluteDenyPermissions = copy(absoluteDenyPermissions);
	}

	public AccessPermissionSet getPermissions(AccessPermissionType type) {
		switch (type) {
		case GRANT:
			return grantPermissions;
		case DENY:
			return denyPermissions;
		default:
			return absoluteDenyPermissions;
		}
	}

	boolean matches(AdminDomainRef domain, String type, State lifecycleState, WTPrincipalReference principal,
			boolean allExcept) {
		return domainRef != null && domainRef.equals(domain) && typeId != null && typeId.equals(type)
				&& (state == null ? lifecycleState == null : state.equals(lifecycleState))
				&& principalRef != null && principalRef.equals(principal) && allExceptPrincipal == allExcept;
	}

	private static AccessPermissionSet copy(AccessPermissionSet set) {
		AccessPermissionSet result = new AccessPermissionSet();
		result.addAll(set);
		return result;
	}

	@Override
	public String toString() {
		return "AccessControlRule[" + (domainRef == null ? null : domainRef.getPath()) + ", " + typeId + ", "
				+ (state == null ? "ALL" : state.toString()) + ", " + (allExceptPrincipal ? "all except " : "")
				+ (principalRef == null ? null : principalRef.getName()) + ", +" + grantPermissions + " -" + denyPermissions
				+ " !" + absoluteDenyPermissions + "]";
	}
}
