/*
 * Resolves each container path of a role map to its team and hands the team to a subclass, which
 * decides per role whether to add principals only or to make the members match the list.
 * Principals are looked up by name; unknown names and containers without a team produce a warning
 * and are skipped rather than raising an error.
 */
package com.lorlevik.xworks.tools.container;

import java.util.Enumeration;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import wt.inf.container.WTContainer;
import wt.inf.container.WTContainerHelper;
import wt.inf.team.ContainerTeam;
import wt.inf.team.ContainerTeamHelper;
import wt.inf.team.ContainerTeamManaged;
import wt.load.LoadServerHelper;
import wt.org.OrganizationServicesHelper;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.util.WTException;

/**
 * Applies the roles of a ContainerRoleMap to the team of each of its containers.
 */
public abstract class AbstractContainerTeamUpdater implements ContainerTeamUpdater {

    @Override
    public void updateContainerTeam(ContainerRoleMap containerRoleMap) throws WTException {
        for (String containerPath : containerRoleMap.getContainerPaths()) {
            // Surrounding brackets are removed before the lookup, so '[/path]' and '/path' name
            // the same container.
            String path = StringUtils.removeEnd(StringUtils.removeStart(containerPath, "["), "]");
            WTContainer container = WTContainerHelper.service.getByPath(path).getReferencedContainer();
            if (!(container instanceof ContainerTeamManaged)) {
                LoadServerHelper.printMessage("***Warning*** the container has no team:" + containerPath);
                continue;
            }
            ContainerTeam team = ContainerTeamHelper.service.getContainerTeam((ContainerTeamManaged) container);
            LoadServerHelper.printMessage("Update the team of container:" + containerPath);
            updateContainerTeam(team, containerRoleMap);
        }
    }

    /**
     * Subclasses apply the role map to one team; the same map is applied to every container.
     */
    protected abstract void updateContainerTeam(ContainerTeam team, ContainerRoleMap containerRoleMap)
            throws WTException;

    /** Adds the named principals that the role does not hold yet. */
    protected void addPrincipals(ContainerTeam team, Role role, Set<String> principalNames) throws WTException {
        for (String principalName : principalNames) {
            WTPrincipal principal = findPrincipal(principalName);
            // Only principals the role lacks are added, so running the same map twice adds nothing
            // new.
            if (principal != null && !team.hasPrincipal(role, principal)) {
                ContainerTeamHelper.service.addMember(team, role, principal);
                LoadServerHelper.printMessage("Added " + principalName + " to role " + role);
            }
        }
    }

    /** Makes the principals of the role the named ones. */
    protected void matchPrincipals(ContainerTeam team, Role role, Set<String> principalNames) throws WTException {
        // Removal runs first, then addPrincipals fills the gaps, and members are compared by name
        // only; for example, with the set {a, b} and members a and c, c is removed and then b is
        // added.
        Enumeration<WTPrincipalReference> members = team.getPrincipalTarget(role);
        while (members.hasMoreElements()) {
            WTPrincipalReference member = members.nextElement();
            if (!principalNames.contains(member.getName())) {
                ContainerTeamHelper.service.removeMember(team, role, member.getPrincipal());
                LoadServerHelper.printMessage("Removed " + member.getName() + " from role " + role);
            }
        }
        addPrincipals(team, role, principalNames);
    }

    /**
     * Returns null for an unknown name after printing a warning; addPrincipals skips null
     * principals.
     */
    protected static WTPrincipal findPrincipal(String principalName) throws WTException {
        WTPrincipal principal = OrganizationServicesHelper.manager.getPrincipal(principalName);
        if (principal == null) {
            LoadServerHelper.printMessage("***Warning*** principal not found:" + principalName);
        }
        return principal;
    }
}
