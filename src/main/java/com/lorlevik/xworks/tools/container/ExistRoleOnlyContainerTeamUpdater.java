package com.lorlevik.xworks.tools.container;

import wt.inf.team.ContainerTeam;
import wt.project.Role;
import wt.util.WTException;

/**
 * Makes each role of the CSV that the team already has hold exactly its CSV principals; other roles are left alone.
 */
public class ExistRoleOnlyContainerTeamUpdater extends AbstractContainerTeamUpdater {

    @Override
    protected void updateContainerTeam(ContainerTeam team, ContainerRoleMap containerRoleMap) throws WTException {
        for (String roleName : containerRoleMap.getRoles()) {
            Role role = Role.toRole(roleName);
            if (team.getRoles().contains(role)) {
                matchPrincipals(team, role, containerRoleMap.getPrincipals(roleName));
            }
        }
    }
}
