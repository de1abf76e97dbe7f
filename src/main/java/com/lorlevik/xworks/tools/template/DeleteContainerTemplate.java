/*
 * Starts the template delete tool by chaining, in order, argument parsing, LoginWindchillCommand
 * and the template deletion step, then running that chain with a CommandLineContext that holds the
 * raw arguments.
 */
package com.lorlevik.xworks.tools.template;

import com.lorlevik.xworks.chain.BaseCommandChain;
import com.lorlevik.xworks.tools.CommandLineContext;

public class DeleteContainerTemplate {

    public static void main(String[] args) throws Exception {
        BaseCommandChain chain = new BaseCommandChain();
        // Parsing comes first because the later steps read the CommandLine it stores in the
        // context.
        chain.addCommand(new ParseArgsCommand());
        chain.addCommand(new LoginWindchillCommand());
        chain.addCommand(new DeleteContainerTemplateCommand());
        
        CommandLineContext context = new CommandLineContext(args);
        chain.execute(context);
    }
}
