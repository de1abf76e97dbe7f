/*
 * Handles the import_to_domain command within a chain of commands. When the first argument
 * matches, it reads the CSV path from option f, the target domain paths from option t and a purge
 * flag from option P; for any other command it hands the context to the next command. The static
 * import method reruns itself on the method server when called from a client. On the server it
 * parses the CSV into rule rows, drops blank domain paths, and applies the rules to all remaining
 * domains inside one transaction, which is rolled back on a WTException.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.lang.StringUtils;

import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.pom.Transaction;
import wt.util.WTException;

/**
 * Import ACL csv to domains.
 *
 */
public class ImportAclCsvToDomainCommand implements Command, RemoteAccess, Serializable {

	private static final long serialVersionUID = 8630381773932477738L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.lorlevik.xworks.chain.Command#execute(com.lorlevik.xworks.chain.CommandChain, com.lorlevik.xworks.chain.CommandContext)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
		AclCommandContext context = (AclCommandContext) commandContext;
		CommandLine commandLine = context.getCommandLine();
		// Assumes at least one positional argument; with none, getArgs()[0] throws
		// ArrayIndexOutOfBoundsException.
		String command = commandLine.getArgs()[0];
		if (!"import_to_domain".equalsIgnoreCase(command)) {
			// not this command, pass on to the next one
			chain.execute(context);
			return;
		}

		String csvfile = commandLine.getOptionValue("f");
		String[] domainPaths = commandLine.getOptionValues("t");

		// A missing option prints a message and returns normally, so the chain stops here without
		// raising an error.
		if (StringUtils.isBlank(csvfile)) {
			System.out.println("The option [csvfile] is not specified.\n");
			return;
		}

		if (domainPaths == null || domainPaths.length == 0) {
			System.out.println("The option [targetdomain] is not specified.\n");
			return;
		}

		boolean purgeAclBeforeImport = commandLine.hasOption("P");

		importAclCsvToDomain(csvfile, domainPaths, purgeAclBeforeImport);

	}

	/**
	 * Import acls by CSV.
	 * 
	 * @param csvFilePath the csv file path to import.
	 * @param domainPaths the domain paths of the targets
	 * @param purgeAclBeforeImport whether existing acls are purged before the import
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static void importAclCsvToDomain(String csvFilePath, String[] domainPaths, boolean purgeAclBeforeImport) throws Exception {

		// On a client JVM the call is forwarded to the method server with the same three argument
		// types. The boolean is autoboxed into args, and the method returns without doing the work
		// locally.
		if (RemoteMethodServer.ServerFlag == false) {
			Class[] argTypes = { String.class, String[].class, boolean.class };
			Object[] args = { csvFilePath, domainPaths, purgeAclBeforeImport };
			RemoteMethodServer.getDefault().invoke("importAclCsvToDomain", ImportAclCsvToDomainCommand.class.getName(), null, argTypes, args);
			return;
		}

		AclCsvFileParser parser = new DefaultAclCsvFileParser();
		List<Hashtable<String, String>> rules = parser.parse(csvFilePath);

		// The LinkedHashSet keeps the given order and drops duplicates, so a domain given twice,
		// e.g. -t /A -t /A, is processed once.
		Set<String> domainPathSet = new LinkedHashSet<String>();
		for (String s : domainPaths) {
			if (StringUtils.isNotBlank(s)) {
				domainPathSet.add(s);
			}
		}

		// import acl to domains
		Transaction tx = null;

		try {
			SessionUtils.getCurrentUser();
			tx = new Transaction();
			tx.start();

			AclImportUtils.importAclToDomains(rules, domainPathSet, purgeAclBeforeImport);

			tx.commit();
			tx = null;
		} catch (WTException e) {
			if (tx != null)
				tx.rollback();
			throw e;
		}
	}

}
