/*
 * Entry point of the ACL tool: builds a command chain and runs it on a context that wraps the raw
 * args.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.BaseCommandChain;

public class AclToolBox {
	public static void main(String[] args) throws Exception {
		BaseCommandChain chain = new BaseCommandChain();

		// Parsing and login are added first because the action commands read the parsed
		// CommandLine from the context.
		chain.addCommand(new ParseArgsCommand());
		chain.addCommand(new LoginWindchillCommand());

		chain.addCommand(new CleanAclOfDomainCommand());
		chain.addCommand(new ExportDomainAclCommand());
		chain.addCommand(new ImportAclCsvCommand());
		chain.addCommand(new ImportAclCsvToDomainCommand());
		chain.addCommand(new ImportAclCsvToContainerCommand());
		chain.addCommand(new RemappingFolderDomainCommand());
		chain.addCommand(new SynchronizeAclCommand());
		chain.addCommand(new PrintUsageCommand());

		AclCommandContext context = new AclCommandContext(args);
		chain.execute(context);
	}
}
