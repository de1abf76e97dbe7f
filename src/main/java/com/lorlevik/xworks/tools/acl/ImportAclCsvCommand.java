/*
 * Handles the import command: reads a CSV file path (option f) and a purge flag (option P). On the
 * method server it parses the file and imports its rows through AclImportUtils.importAcl, where
 * each row names its own target domain in the domainPath field.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.lang.StringUtils;

import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.pom.Transaction;
import wt.util.WTException;

public class ImportAclCsvCommand implements Command, RemoteAccess, Serializable {
	private static final long serialVersionUID = 8630381773932477738L;

	@Override
	public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
		AclCommandContext context = (AclCommandContext) commandContext;
		CommandLine commandLine = context.getCommandLine();
		String command = commandLine.getArgs()[0];

		if (!"import".equalsIgnoreCase(command)) {
			chain.execute(context);
			return;
		}

		String csvfile = commandLine.getOptionValue("f");

		if (StringUtils.isBlank(csvfile)) {
			System.out.println("The option [csvfile] is not specified.\n");
			return;
		}

		boolean purgeAclBeforeImport = commandLine.hasOption("P");

		importAclCsv(csvfile, purgeAclBeforeImport);
	}

	public static void importAclCsv(String csvFilePath, boolean purgeAclBeforeImport) throws Exception {
		// outside the method server: run this method there
		if (!RemoteMethodServer.ServerFlag) {
			Class[] argTypes = new Class[] { String.class, boolean.class };
			Object[] args = new Object[] { csvFilePath, Boolean.valueOf(purgeAclBeforeImport) };

			RemoteMethodServer.getDefault().invoke("importAclCsv",
					ImportAclCsvCommand.class.getName(), null, argTypes, args);
			return;
		}

		AclCsvFileParser parser = new DefaultAclCsvFileParser();

		// Parsing happens after the remote dispatch and before the transaction, so the method
		// server process reads the file and a parse error ends the call before anything is
		// changed.
		List<Hashtable<String, String>> rules = parser.parse(csvFilePath);

		Transaction tx = null;
		try {
			SessionUtils.getCurrentUser();

			tx = new Transaction();
			tx.start();

			// With the purge flag, the ACLs of the domains named in the file are deleted in the
			// same transaction as the import.
			AclImportUtils.importAcl(rules, purgeAclBeforeImport);

			tx.commit();
			tx = null;
		} catch (WTException e) {
			// A WTException rolls back the deletions and imports done so far and is then rethrown.
			if (tx != null)
				tx.rollback();
			throw e;
		}
	}
}
