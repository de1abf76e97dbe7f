package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.tools.CommandLineContext;

import org.apache.commons.cli.CommandLine;

import wt.method.RemoteMethodServer;

/**
 * Logs in to the method server with the options -u (user) and -p (password), then passes on.
 */
public class LoginWindchillCommand implements Command {

	@Override
	public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
		CommandLineContext context = (CommandLineContext) commandContext;
		CommandLine commandLine = context.getCommandLine();

		RemoteMethodServer rms = RemoteMethodServer.getDefault();
		rms.setUserName(commandLine.getOptionValue("u"));
		rms.setPassword(commandLine.getOptionValue("p"));

		chain.execute(context);
	}
}
