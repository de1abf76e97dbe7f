/*
 * Runs the container role update as one command chain in fixed order: argument parsing, login, CSV
 * reading, container path override, then the team updater, all sharing one context built from the
 * raw arguments.
 */
package com.lorlevik.xworks.tools.container;

import com.lorlevik.xworks.chain.BaseCommandChain;
import com.lorlevik.xworks.tools.acl.LoginWindchillCommand;

public class ContainerRoleTool {

    public static void main(String[] args) throws Exception {
        BaseCommandChain chain = new BaseCommandChain();
        chain.addCommand(new ParseArgsCommand());
        chain.addCommand(new LoginWindchillCommand());
        chain.addCommand(new ParseContainerRoleCsvCommand());
        chain.addCommand(new OverrideByContainerPathCommand());
        chain.addCommand(new ExecuteContainerTeamUpdaterCommand());

        ContainerRoleCommandContext context = new ContainerRoleCommandContext(args);
        chain.execute(context);
    }
}
