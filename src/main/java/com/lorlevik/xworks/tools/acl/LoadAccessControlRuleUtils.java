/*
 * Loads one access control rule from a load-file row into an administrative domain and resolves
 * principal names for it. createAccessControlRule reads the domain, type, permission sign,
 * slash-separated permission list, principal and optional state from the row or the command line.
 * It checks that the type is access-controllable and resolves the domain, its container and the
 * principal. It then creates the rule, fills an empty permission slot of an existing rule, or
 * leaves a matching rule unchanged. findPrincipal searches in turn for a user, group, organization
 * and role principal, and is used when the name is neither OWNER nor ALL.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.netmarkets.user.NmUserHelper;
import com.lorlevik.netmarkets.user.NmUserService;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import wt.access.AccessControlHelper;
import wt.access.AccessControlRule;
import wt.access.AccessPermission;
import wt.access.AccessPermissionSet;
import wt.access.AccessPermissionType;
import wt.access.PolicyAccessControlled;
import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.inf.container.WTContainer;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.lifecycle.State;
import wt.load.LoadServerHelper;
import wt.org.AmbiguousPrincipalException;
import wt.org.OrganizationServicesHelper;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.org.WTRolePrincipal;
import wt.project.Role;
import wt.session.SessionHelper;
import wt.session.SessionServerHelper;
import wt.type.TypedUtility;
import wt.util.WTException;
import wt.util.WTMessage;

public class LoadAccessControlRuleUtils {
	/**
	 * Resource bundle supplying the localized qualifier text, keys 35 and 36, that is placed in
	 * the log messages.
	 */
	private final static String RESOURCE = "wt.access.accessResource";

	/**
	 * @param nv
	 *            hashtable containing name-value pairs representing each column in the XML
	 * @param cmd_line
	 *            hashtable containing name-value pairs from the command line
	 * @param return_objects
	 *            a vector of status Strings to be returned to the client
	 * @return true if the AccessControlRule was created successfully, false otherwise.
	 */
	public static boolean createAccessControlRule(Hashtable nv, Hashtable cmd_line, Vector return_objects) {
		// The last getValue argument is 1 for user, state and allExceptPrincipal and 0 for the
		// rest. Each value read with 0 makes the method return false when it is null.
		String user = LoadServerHelper.getValue("user", nv, cmd_line, 1);
		String domainPath = LoadServerHelper.getValue("domain", nv, cmd_line, 0);
		if (domainPath == null) {
			return false;
		}
		String typeId = LoadServerHelper.getValue("typeId", nv, cmd_line, 0);
		if (typeId == null) {
			return false;
		}
		String permission = LoadServerHelper.getValue("permission", nv, cmd_line, 0);
		if (permission == null) {
			return false;
		}
		String permissionList = LoadServerHelper.getValue("permissionList", nv, cmd_line, 0);
		StringTokenizer permissionKeys = null;
		if (permissionList != null) {
			// Permission keys are split on '/', e.g. "READ/MODIFY" gives two tokens. A list that
			// yields no tokens, such as "/", fails the row.
			permissionKeys = new StringTokenizer(permissionList, "/");
			if (!permissionKeys.hasMoreTokens()) {
				return false;
			}
		} else {
			return false;
		}
		String principal = LoadServerHelper.getValue("principal", nv, cmd_line, 0);
		if (principal == null) {
			return false;
		}
		String statename = LoadServerHelper.getValue("state", nv, cmd_line, 1);
		String allExceptPrincipal = LoadServerHelper.getValue("allExceptPrincipal", nv, cmd_line, 1);
		// Boolean.valueOf is true only for "true" in any letter case, so a missing or other value
		// leaves all_except_principal false.
		boolean all_except_principal = Boolean.valueOf(allExceptPrincipal).booleanValue();
		try {
			String principalQualifier;
			if (all_except_principal) {
				principalQualifier = (String) WTMessage.getLocalizedMessage(RESOURCE, "36", (Object[]) null, Locale.US);
			} else {
				principalQualifier = (String) WTMessage.getLocalizedMessage(RESOURCE, "35", (Object[]) null, Locale.US);
			}
			String msg = "Create Rule <" + domainPath + "," + typeId + "," + principalQualifier + ": " + principal + "," + permission + ","
					+ permissionList + "," + statename + ">";
			System.out.println(msg);

			// verify the type name
			// First look for external type identifier
			String persisted_type = null;
			// The type is resolved in up to three ways. If typeId has no external identifier, it
			// is looked up as a persisted type. If it has one that maps back to typeId, typeId is
			// used as given. Otherwise, or if the first lookup yields null, ObjectTypeUtils is
			// asked.
			String external_type_id = TypedUtility.getExternalTypeIdentifier(typeId);
			if (external_type_id == null) {
				// Second look for persisted type
				persisted_type = TypedUtility.getPersistedType(typeId);
			} else if (typeId.equals(TypedUtility.getPersistedType(external_type_id))) {
				// If and only if a valid external type identifier, we will
				// simply use the value given; this may fail later when passed
				// to the service.
				persisted_type = typeId;
			}
			if (persisted_type == null) {
				persisted_type = ObjectTypeUtils.getPersistedType(typeId);
			}
			if (persisted_type == null) {
				LoadServerHelper.printMessage(typeId + " type is invalid");
				return false;
			}

			String modeledType;
			// The modeled class is the text before the first '|', e.g. "wt.part.WTPart|x.MyPart"
			// gives "wt.part.WTPart". With no '|', or one at index 0, the whole string is used.
			int end = persisted_type.indexOf('|');
			if (end > 0) {
				modeledType = persisted_type.substring(0, end);
			}else {
				modeledType = persisted_type;
			}

			// A type missing from the PolicyAccessControlled hierarchy table is still accepted if
			// its class loads and implements PolicyAccessControlled; a class that cannot be loaded
			// fails the row.
			Hashtable table = AdministrativeDomainHelper.manager.getClassHierarchy("wt.access.PolicyAccessControlled");
			if (table.get(modeledType) == null) {
				try {
					if (!PolicyAccessControlled.class.isAssignableFrom(Class.forName(modeledType))) {
						LoadServerHelper.printMessage(typeId + " type is invalid for access control rules");
						return false;
					}
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
					LoadServerHelper.printMessage(typeId + " type is invalid for access control rules");
					return false;
				}
			}

			// The acting principal is switched before the domain lookup and the rule reads and
			// writes that follow.
			LoadServerHelper.changePrincipal(user);
			AdminDomainRef domainRef = LoadServerHelper.getTargetDomain(domainPath, nv, cmd_line);
			if (domainRef == null) {
				LoadServerHelper.printMessage("Domain \"" + domainPath + "\" not found.");
				return false;
			}
			WTContainerRef containerRef = null;
			// Access enforcement is turned off only to read the domain object and its container.
			// The finally block restores the previous setting even if the lookup throws.
			boolean oldEnforce = SessionServerHelper.manager.setAccessEnforced(false);
			try {
				containerRef = WTContainerHelper.getContainerRef((AdministrativeDomain) domainRef.getObject());
			} finally {
				SessionServerHelper.manager.setAccessEnforced(oldEnforce);
			}

			State lifecycleState;
			// The state name "ALL" is passed to the rule service as a null state; any other value
			// goes through State.toState.
			if (statename != null && statename.equals("ALL")) {
				lifecycleState = null;
			} else {
				lifecycleState = State.toState(statename);
			}

			AccessPermissionSet permissions = new AccessPermissionSet();
			while (permissionKeys.hasMoreTokens()) {
				// Every token becomes an AccessPermission in one set, which is used for whichever
				// sign is chosen below.
				AccessPermission p = AccessPermission.toAccessPermission((String) permissionKeys.nextElement());
				permissions.add(p);
			}
			AccessPermissionType apt = null;
			AccessPermissionSet grant_permissions = null;
			AccessPermissionSet deny_permissions = null;
			AccessPermissionSet absolute_deny_permissions = null;
			// The sign decides which of the three permission sets is filled: "+" fills grant, "-"
			// fills deny and "!" fills absolute deny. For a new rule the other two sets stay null.
			if (permission.equals("+")) {
				apt = AccessPermissionType.GRANT;
				grant_permissions = permissions;
			} else if (permission.equals("-")) {
				apt = AccessPermissionType.DENY;
				deny_permissions = permissions;
			} else if (permission.equals("!")) {
				apt = AccessPermissionType.ABSOLUTE_DENY;
				absolute_deny_permissions = permissions;
			} else {
				LoadServerHelper.printMessage("permission \"" + permission + "\" is not a supported value.");
				return false;
			}

			WTPrincipalReference principalRef = null;
			// OWNER and ALL map to fixed references. Any other name is first searched through
			// findPrincipal. If that finds nothing, the name is matched against Role keys, and the
			// role's display name in the session locale is used to fetch a role principal in the
			// domain's container.
			if (principal.equals("OWNER")) {
				principalRef = WTPrincipalReference.OWNER;
			} else if (principal.equals("ALL")) {
				principalRef = WTPrincipalReference.ALL;
			} else {
				WTPrincipal wtPrincipal = findPrincipal(principal, containerRef);
				if (wtPrincipal != null) {
					principalRef = WTPrincipalReference.newWTPrincipalReference(wtPrincipal);
				}

				// now find the role from project or product or library.
				if (principalRef == null) {
					Role[] roleSet = Role.getRoleSet();
					for (Role role : roleSet) {
						if (principal.equals(role.toString())) {
							Locale locale = SessionHelper.getLocale();
							String roleDisplayName = role.getDisplay(locale);
							WTRolePrincipal rolePrincipal = OrganizationServicesHelper.manager.getRolePrincipal(roleDisplayName, containerRef, true,
									locale);
							if (rolePrincipal != null) {
								principalRef = WTPrincipalReference.newWTPrincipalReference(rolePrincipal);
								break;
							}
						}
					}
				}

				if (principalRef == null) {
					LoadServerHelper.printMessage("Principal \"" + principal + "\" not found.");
					return false;
				}
			}

			AccessPermissionSet existing_aps = null;
			AccessControlRule acr = AccessControlHelper.manager.getAccessControlRule(domainRef, persisted_type, lifecycleState, principalRef,
					all_except_principal);
			// An existing rule is matched on domain, persisted type, state, principal reference
			// and the all-except flag.
			if (acr == null) {
				// does not already exist, create it
				AccessControlHelper.manager.createAccessControlRule(domainRef, persisted_type, lifecycleState, principalRef, all_except_principal,
						grant_permissions, deny_permissions, absolute_deny_permissions);
			} else {
				// already exists, just update it
				if (apt == AccessPermissionType.GRANT) {
					// For an update, the two sets not being imported are copied from the existing
					// rule so they are kept, while existing_aps holds that rule's set for the
					// imported sign.
					existing_aps = acr.getGrantPermissions();
					deny_permissions = acr.getDenyPermissions();
					absolute_deny_permissions = acr.getAbsoluteDenyPermissions();
				} else if (apt == AccessPermissionType.DENY) {
					existing_aps = acr.getDenyPermissions();
					grant_permissions = acr.getGrantPermissions();
					absolute_deny_permissions = acr.getAbsoluteDenyPermissions();
				} else {
					existing_aps = acr.getAbsoluteDenyPermissions();
					grant_permissions = acr.getGrantPermissions();
					deny_permissions = acr.getDenyPermissions();
				}
				// Example: importing "+" READ into a rule that only denies MODIFY updates it to
				// grant READ and still deny MODIFY. Importing "+" READ where READ/MODIFY is
				// already granted fails the row.
				if (existing_aps == null || existing_aps.isEmpty()) {
					// access control rule exists, but has no access permissions of this type,
					// so just update it instead
					AccessControlHelper.manager.updateAccessControlRule(domainRef, persisted_type, lifecycleState, principalRef, all_except_principal,
							grant_permissions, deny_permissions, absolute_deny_permissions);
				} else if (existing_aps.equals(permissions)) {
					// same access control rule already exists, so do nothing
				} else {
					// access control rule already exists, but with different permissions
					LoadServerHelper.printMessage("Rule already exists, permissions: " + existing_aps.getDisplay());
					return false;
				}
			}

			// The permission list and the flag are joined with no separator, e.g.
			// "READ/MODIFYfalse".
			msg = "Rule =" + domainPath + "," + typeId + "," + principalQualifier + ": " + principal + "," + permission + "," + permissionList
					+ all_except_principal;
			return_objects.addElement(msg);
			return true;
		} catch (WTException e) {
			LoadServerHelper.printMessage(e.getLocalizedMessage());
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Each of the first three searches returns on exactly one hit and throws
	 * AmbiguousPrincipalException on more than one. A name found once as a user is therefore never
	 * checked against groups or organizations.
	 */
	public static WTPrincipal findPrincipal(String name, WTContainerRef containerRef) throws WTException {
		if (name == null) {
			return null;
		}

		// Each search is capped at 1000 results.
		Integer maxCount = 1000;
		WTContainer container = (WTContainer) containerRef.getReferencedContainer();
		NmUserService.SearchResultFilter resultFilter = new NmUserService.SearchResultFilter();
		NmUserService.PrincipalSearchType[] searchTypes = null;
		NmUserService.SearchCriteria searchCriteria = null;

		String[] serviceNames = OrganizationServicesHelper.manager.getDirectoryServiceNames();
		List<String> serviceNameList = new ArrayList<String>();
		// The service list starts with the literal "ALL_SERVICES_NAME", followed by every
		// directory service name reported by the organization service.
		serviceNameList.add("ALL_SERVICES_NAME");
		for (String serviceName : serviceNames) {
			serviceNameList.add(serviceName);
		}
		serviceNames = serviceNameList.toArray(new String[serviceNameList.size()]);

		searchCriteria = new NmUserService.SearchCriteria();
		searchCriteria.userName = name;
		searchTypes = new NmUserService.PrincipalSearchType[] { NmUserService.PrincipalSearchType.User };
		Set resultSet = NmUserHelper.service.findPrincipals(searchTypes, container, maxCount, searchCriteria, resultFilter, serviceNames);
		if (resultSet.size() == 1) {
			return (WTPrincipal) resultSet.iterator().next();
		} else if (resultSet.size() > 1) {
			throw new AmbiguousPrincipalException(null, "wt.org.orgResource", "18", new Object[] { name });
		}

		searchCriteria = new NmUserService.SearchCriteria();
		// The group search also sets the organization, role and role principal fields to the same
		// name, and passes ALL_NO_LDAP_ORGADMIN as groupInternalGroups.
		searchCriteria.groupInternalGroups = new String[] { "ALL_NO_LDAP_ORGADMIN" };
		searchCriteria.groupName = name;
		searchCriteria.orgName = name;
		searchCriteria.roleName = name;
		searchCriteria.rolePrincipalName = name;
		searchTypes = new NmUserService.PrincipalSearchType[] { NmUserService.PrincipalSearchType.Group };
		resultSet = NmUserHelper.service.findPrincipals(searchTypes, container, maxCount, searchCriteria, resultFilter, serviceNames);
		if (resultSet.size() == 1) {
			return (WTPrincipal) resultSet.iterator().next();
		} else if (resultSet.size() > 1) {
			throw new AmbiguousPrincipalException(null, "wt.org.orgResource", "18", new Object[] { name });
		}

		searchCriteria = new NmUserService.SearchCriteria();
		searchCriteria.orgName = name;
		searchCriteria.groupName = name;
		searchCriteria.roleName = name;
		searchCriteria.rolePrincipalName = name;
		searchTypes = new NmUserService.PrincipalSearchType[] { NmUserService.PrincipalSearchType.Organization };
		resultSet = NmUserHelper.service.findPrincipals(searchTypes, container, maxCount, searchCriteria, resultFilter, serviceNames);
		if (resultSet.size() == 1) {
			return (WTPrincipal) resultSet.iterator().next();
		} else if (resultSet.size() > 1) {
			throw new AmbiguousPrincipalException(null, "wt.org.orgResource", "18", new Object[] { name });
		}

		// The role principal search uses wildcard criteria and filters results here. It keeps the
		// first reference to a WTRolePrincipal whose role key equals name and skips other result
		// types.
		searchCriteria = new NmUserService.SearchCriteria();
		searchCriteria.orgName = "*";
		searchCriteria.groupName = "*";
		searchCriteria.roleName = "*";
		searchCriteria.rolePrincipalName = "*";
		searchCriteria.userFullName = "*";

		searchTypes = new NmUserService.PrincipalSearchType[] { NmUserService.PrincipalSearchType.RolePrincipal };
		resultSet = NmUserHelper.service.findPrincipals(searchTypes, container, maxCount, searchCriteria, resultFilter, serviceNames);
		for (Object p : resultSet) {
			if (p instanceof WTPrincipalReference) {
				WTPrincipalReference principalRef = (WTPrincipalReference) p;
				WTPrincipal rolePrincipal = principalRef.getPrincipal();
				if (rolePrincipal instanceof WTRolePrincipal && name.equals(((WTRolePrincipal) rolePrincipal).getRole().toString())) {
					return rolePrincipal;
				}
			}
		}

		// Null is also returned for a non-null name with no match, and the rule loader then falls
		// back to the Role set.
		return null;
	}
}
