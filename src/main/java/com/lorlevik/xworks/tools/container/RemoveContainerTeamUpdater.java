/*
 * Removes each principal listed under each CSV role from that role in the team, and logs each
 * removal. Names that findPrincipal does not resolve are skipped, and so are principals the team
 * does not hold in that role. Running it twice therefore changes nothing the second time.
 */
package com.lorlevik.xworks.tools.container;

import wt.inf.team.ContainerTeam;
import wt.inf.team.ContainerTeamHelper;
import wt.load.LoadServerHelper;
import wt.org.WTPrincipal;
import wt.project.Role;
import wt.util.WTException;

/**
 * Removes the principals of the CSV from their roles.
 */
public class RemoveContainerTeamUpdater extends AbstractContainerTeamUpdater {

    @Override
    protected void updateContainerTeam(ContainerTeam team, ContainerRoleMap containerRoleMap) throws WTException {
        for (String roleName : containerRoleMap.getRoles()) {
            Role role = Role.toRole(roleName);
            for (String principalName : containerRoleMap.getPrincipals(roleName)) {
                WTPrincipal principal = findPrincipal(principalName);
                if (principal != null && team.hasPrincipal(role, principal)) {
                    ContainerTeamHelper.service.removeMember(team, role, principal);
                    LoadServerHelper.printMessage("Removed " + principalName + " from role " + role);
                }
            }
        }
    }
}
