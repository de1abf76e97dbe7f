/*
 * Handles the export command: reads a domain path (option d), a CSV file path (option f) and a
 * child-domain flag (option r). On the method server it collects that domain's access control
 * rules through AclExportUtils and writes them to the file.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.lang.StringUtils;

import wt.access.AccessControlRule;
import wt.load.LoadServerHelper;
import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;

public class ExportDomainAclCommand implements Command, RemoteAccess, Serializable {
	private static final long serialVersionUID = 8630381773932477738L;

	@Override
	public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
		AclCommandContext context = (AclCommandContext) commandContext;
		CommandLine commandLine = context.getCommandLine();
		String command = commandLine.getArgs()[0];

		if (!"export".equalsIgnoreCase(command)) {
			chain.execute(context);
			return;
		}

		boolean includeChildDomains = commandLine.hasOption("r");
		String csvfile = commandLine.getOptionValue("f");
		String domainPath = commandLine.getOptionValue("d");

		// Both the file and the domain are required; a missing one prints a message and ends the
		// command without exporting.
		if (StringUtils.isBlank(csvfile)) {
			System.out.println("The option [csvfile] is not specified.\n");
			return;
		}

		if (StringUtils.isBlank(domainPath)) {
			System.out.println("The option [domain] is not specified.\n");
			return;
		}
		exportDomainAclToCsvFile(domainPath, csvfile, includeChildDomains);
	}

	public static void exportDomainAclToCsvFile(String domainPath, String csvFilePath, boolean includeChildDomains)
			throws Exception {
		// outside the method server: run this method there
		if (!RemoteMethodServer.ServerFlag) {
			Class[] argTypes = new Class[] { String.class, String.class, boolean.class };
			// The boolean is boxed for the Object array, while argTypes names boolean.class so the
			// remote call matches the primitive parameter.
			Object[] args = new Object[] { domainPath, csvFilePath, Boolean.valueOf(includeChildDomains) };

			RemoteMethodServer.getDefault().invoke("exportDomainAclToCsvFile",
					ExportDomainAclCommand.class.getName(), null, argTypes, args);
			return;
		}

		// This runs on the method server, so csvFilePath is resolved there, not on the machine
		// that started the tool.
		List<AccessControlRule> rules = AclExportUtils.getAccessControlRules(domainPath, includeChildDomains);

		AclExportUtils.exportAclToCsvFile(rules, csvFilePath);

		LoadServerHelper.printMessage("Export ACL rules in domain " + domainPath + " to \"" + csvFilePath
				+ "\" finished!");
	}
}
