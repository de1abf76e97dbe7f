package com.lorlevik.xworks.tools.container;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.lang.StringUtils;

/**
 * Narrows the role map to a single container when -c is given. It then always passes control on
 * down the chain.
 */
public class OverrideByContainerPathCommand implements Command {

    @Override
    public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
        ContainerRoleCommandContext context = (ContainerRoleCommandContext) commandContext;
        CommandLine commandLine = context.getCommandLine();
        
        if(commandLine.hasOption("c")) {
            String containerPath = commandLine.getOptionValue("c");
            // A blank -c value leaves the containers from the CSV untouched.
            if(StringUtils.isNotBlank(containerPath)) {
                // An earlier command in the chain must already have set the role map.
                ContainerRoleMap roleMap = context.getContainerRoleMap();
                roleMap.clearAllContainer();
                roleMap.addContainerPath(containerPath);
            }
        }
        
        chain.execute(context);
    }

}
