// Stand-in for Windchill's wt.access.AccessControlManager: a domain's access-control rules and access checks.
package wt.access;

import java.util.List;

import wt.admin.AdminDomainRef;
import wt.lifecycle.State;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.util.WTException;

public interface AccessControlManager {

	List<AccessControlRule> getAccessControlRules(AdminDomainRef domainRef) throws WTException;

	/** The rule of that key, or null. */
	AccessControlRule getAccessControlRule(AdminDomainRef domainRef, String typeId, State state,
			WTPrincipalReference principalRef, boolean allExceptPrincipal) throws WTException;

	/** Creates a rule; throws when the domain already has a rule of that key. Null sets are empty. */
	AccessControlRule createAccessControlRule(AdminDomainRef domainRef, String typeId, State state,
			WTPrincipalReference principalRef, boolean allExceptPrincipal, AccessPermissionSet grantPermissions,
			AccessPermissionSet denyPermissions, AccessPermissionSet absoluteDenyPermissions) throws WTException;

	/** Replaces the permissions of an existing rule (creates it when absent). */
	AccessControlRule updateAccessControlRule(AdminDomainRef domainRef, String typeId, State state,
			WTPrincipalReference principalRef, boolean allExceptPrincipal, AccessPermissionSet grantPermissions,
			AccessPermissionSet denyPermissions, AccessPermissionSet absoluteDenyPermissions) throws WTException;

	void deleteAccessControlRule(AdminDomainRef domainRef, String typeId, State state, WTPrincipalReference principalRef,
			boolean allExceptPrincipal) throws WTException;

	/** Deletes all rules of the domain. */
	void deleteAccessControlRules(AdminDomainRef domainRef) throws WTException;

	/** Whether the session principal has the permission on the object (always true when access is not enforced). */
	boolean hasAccess(Object object, AccessPermission permission) throws WTException;

	boolean hasAccess(WTPrincipal principal, Object object, AccessPermission permission) throws WTException;

	/** The permissions the principal has on the object: policy rules of its domain and the parent domains, plus ad-hoc ones. */
	AccessPermissionSet getPermissions(WTPrincipal principal, Object object) throws WTException;

	/** Throws NotAuthorizedException when the session principal lacks the permission. */
	void checkAccess(Object object, AccessPermission permission) throws WTException;
}
