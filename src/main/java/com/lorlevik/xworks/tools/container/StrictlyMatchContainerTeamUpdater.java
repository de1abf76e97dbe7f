package com.lorlevik.xworks.tools.container;

import wt.inf.team.ContainerTeam;
import wt.inf.team.ContainerTeamHelper;
import wt.load.LoadServerHelper;
import wt.project.Role;
import wt.util.WTException;

/**
 * Makes the team equal to the CSV: roles not in the CSV are removed, each role holds exactly its CSV principals.
 */
public class StrictlyMatchContainerTeamUpdater extends AbstractContainerTeamUpdater {

    @Override
    protected void updateContainerTeam(ContainerTeam team, ContainerRoleMap containerRoleMap) throws WTException {
        for (Role role : team.getRoles()) {
            if (!containerRoleMap.getRoles().contains(role.toString())) {
                ContainerTeamHelper.service.removeRole(team, role);
                LoadServerHelper.printMessage("Removed role " + role);
            }
        }
        for (String roleName : containerRoleMap.getRoles()) {
            matchPrincipals(team, Role.toRole(roleName), containerRoleMap.getPrincipals(roleName));
        }
    }
}
