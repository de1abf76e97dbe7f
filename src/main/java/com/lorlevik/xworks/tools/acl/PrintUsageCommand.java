/*
 * Command that prints the shared help text through ParseArgsCommand.printUsage and never continues
 * the chain.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;

public class PrintUsageCommand implements Command {
  @Override
  public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
    ParseArgsCommand.printUsage();
  }
}
