/*
 * Opens the file named by -f, parses it into the context's role map and closes the stream before
 * passing control down the chain, so later commands see the parsed map.
 */
package com.lorlevik.xworks.tools.container;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Reads the CSV file of the option -f into the ContainerRoleMap of the context.
 */
public class ParseContainerRoleCsvCommand implements Command {

    @Override
    public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
        ContainerRoleCommandContext context = (ContainerRoleCommandContext) commandContext;
        String csvFile = context.getCommandLine().getOptionValue("f");
        try (InputStream is = new FileInputStream(csvFile)) {
            context.setContainerRoleMap(new CsvContainerRoleMapParser().parse(is));
        }
        chain.execute(context);
    }
}
