package com.lorlevik.xworks.tools.container;

import wt.inf.team.ContainerTeam;
import wt.project.Role;
import wt.util.WTException;

/**
 * Adds the principals of the CSV to their roles; nothing is removed.
 */
public class AppendOnlyContainerTeamUpdater extends AbstractContainerTeamUpdater {

    @Override
    protected void updateContainerTeam(ContainerTeam team, ContainerRoleMap containerRoleMap) throws WTException {
        for (String roleName : containerRoleMap.getRoles()) {
            addPrincipals(team, Role.toRole(roleName), containerRoleMap.getPrincipals(roleName));
        }
    }
}
