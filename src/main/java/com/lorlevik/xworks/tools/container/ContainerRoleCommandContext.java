/*
 * Holds the parsed command line from its parent context plus one container role map, so that
 * chained commands can hand the map from step to step.
 */
package com.lorlevik.xworks.tools.container;

import com.lorlevik.xworks.tools.CommandLineContext;

public class ContainerRoleCommandContext extends CommandLineContext{
    private static final long serialVersionUID = 2621984577142636864L;
    /**
     * Stays null until setContainerRoleMap is called, and no setter call here fills it in.
     */
    private ContainerRoleMap containerRoleMap;
    
    public ContainerRoleCommandContext(String[] args) {
        super(args);
    }
    
    public void setContainerRoleMap(ContainerRoleMap containerRoleMap) {
        this.containerRoleMap=containerRoleMap;
    }
    
    public ContainerRoleMap getContainerRoleMap() {
        return this.containerRoleMap;
    }
}
