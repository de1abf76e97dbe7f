/*
 * Deletes and copies the access control rules of administrative domains. cleanAcl removes every
 * rule of one domain. synchronizeDomainAcl reads the rules of a source domain and hands them to
 * fillAclToDomain, which first deletes all rules of the target and then recreates each source rule
 * there. Rules for internal groups, treated as team roles, are rebound to the matching role group
 * of the target domain's container, so a copied rule follows that container's team rather than the
 * source's.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.ConfigurationException;

import java.util.Collection;

import wt.access.AccessControlHelper;
import wt.access.AccessControlRule;
import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.inf.container.WTContainer;
import wt.inf.team.ContainerTeamHelper;
import wt.inf.team.ContainerTeamManaged;
import wt.load.LoadServerHelper;
import wt.org.WTGroup;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.util.WTException;

public class AclUtils {

	public static void cleanAcl(String domainPath) throws WTException {
		AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain(domainPath);
		if (domain != null) {
			AccessControlHelper.manager.deleteAccessControlRules(AdminDomainRef.newAdminDomainRef(domain));
		} else {
			// An unknown path is both logged and raised as ConfigurationException, so callers stop
			// instead of silently cleaning nothing.
			LoadServerHelper.printMessage("Cannot get domain by domain path\"" + domainPath + "\".");
			throw new ConfigurationException("Cannot get domain by domain path:" + domainPath);
		}
	}

	public static void synchronizeDomainAcl(String sourceDomainPath, Collection<String> targetDomainPathList)
			throws WTException {
		AdministrativeDomain sourceDomain = AdministrativeDomainHelper.manager.getDomain(sourceDomainPath);
		// The source rules are read once and reused for every target in the list.
		Collection<AccessControlRule> aclList = AccessControlHelper.manager
				.getAccessControlRules(AdminDomainRef.newAdminDomainRef(sourceDomain));
		for (String targetDomainPath : targetDomainPathList) {
			AdministrativeDomain targetDomain = AdministrativeDomainHelper.manager.getDomain(targetDomainPath);
			fillAclToDomain(aclList, targetDomain);
		}
	}

	public static void synchronizeDomainAcl(AdministrativeDomain sourceDomain, AdministrativeDomain targetDomain)
			throws WTException {
		Collection<AccessControlRule> aclList = AccessControlHelper.manager
				.getAccessControlRules(AdminDomainRef.newAdminDomainRef(sourceDomain));
		fillAclToDomain(aclList, targetDomain);
	}

	public static void fillAclToDomain(Collection<AccessControlRule> aclList, AdministrativeDomain targetDomainPath)
			throws WTException {
		AdminDomainRef domainRef = AdminDomainRef.newAdminDomainRef(targetDomainPath);
		WTContainer targetContainer = targetDomainPath.getContainer();
		// Deleting first makes the copied rules replace the target's previous rules instead of
		// adding to them.
		AccessControlHelper.manager.deleteAccessControlRules(domainRef);

		for (AccessControlRule rule : aclList) {
			WTPrincipalReference principalRef = rule.getPrincipalRef();
			// pseudo principals are copied as they are
			if ((WTPrincipalReference.ALL.equals(rule.getPrincipalRef()))
					|| (WTPrincipalReference.OWNER.equals(rule.getPrincipalRef()))) {
				copyAccessControlRule(rule, domainRef, principalRef);
				continue;
			}
			WTPrincipal principal = principalRef.getPrincipal();
			if (principal instanceof WTGroup) {
				WTGroup group = (WTGroup) principal;
				// internal groups are team roles: map them to the role group of the target container
				if (group.isInternal()) {
					String roleName = group.getName();
					// Role groups can only be looked up when the target container is
					// ContainerTeamManaged; otherwise the rule falls through to the warning and is
					// not created.
					if (targetContainer instanceof ContainerTeamManaged) {
						WTGroup roleGroup = null;
						// teamMembers and GUEST are searched under group kinds of the same name;
						// any other role name goes to roleGroups, e.g. "REVIEWER" is looked up as
						// ("roleGroups", "REVIEWER").
						if ("teamMembers".equals(roleName))
							roleGroup = ContainerTeamHelper.service
									.findContainerTeamGroup((ContainerTeamManaged) targetContainer, "teamMembers",
											roleName);
						else if ("GUEST".equals(roleName))
							roleGroup = ContainerTeamHelper.service
									.findContainerTeamGroup((ContainerTeamManaged) targetContainer, "GUEST", roleName);
						else {
							roleGroup = ContainerTeamHelper.service.findContainerTeamGroup(
									(ContainerTeamManaged) targetContainer, "roleGroups", roleName);
						}
						if (roleGroup != null) {
							copyAccessControlRule(rule, domainRef, WTPrincipalReference.newWTPrincipalReference(roleGroup));
							continue;
						}
					}
					// A role with no matching group in the target container is reported and
					// skipped, not copied with the source principal.
					LoadServerHelper.printMessage("***WARNING***:" + rule + " not create in target domain.");
					continue;
				}

				// Non-internal groups keep the source group reference unchanged.
				copyAccessControlRule(rule, domainRef, principalRef);
				continue;
			}
			// Principals that are not groups are also copied unchanged.
			copyAccessControlRule(rule, domainRef, principalRef);
		}
	}

	private static void copyAccessControlRule(AccessControlRule sourceRule, AdminDomainRef targetDomainRef,
			WTPrincipalReference principalRef) throws WTException {
		// The new rule repeats the source's type, state, all-except flag and grant, deny and
		// absolute-deny permissions; only the domain and principal may differ.
		AccessControlHelper.manager.createAccessControlRule(targetDomainRef, sourceRule.getTypeId(),
				sourceRule.getState(), principalRef, sourceRule.isAllExceptPrincipal(), sourceRule.getGrantPermissions(),
				sourceRule.getDenyPermissions(), sourceRule.getAbsoluteDenyPermissions());
	}
}
