/*
 * Declares one operation that applies a container role map to container teams and may fail with
 * WTException.
 */
package com.lorlevik.xworks.tools.container;

import wt.util.WTException;

public interface ContainerTeamUpdater {
    public void updateContainerTeam(ContainerRoleMap containerRoleMap) throws WTException;
}
