/*
 * Handles the import_to_container command: reads a CSV file (option f), a container path (option
 * c) and a purge flag (option P), then on the method server imports the file's rules into domains
 * of that container. Each row's "domain" field is a path relative to the container and is prefixed
 * with the bracketed container path to find the real domain. Parsing runs before the transaction,
 * and the optional purge and the import run together inside it, so a WTException undoes both.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.lang.StringUtils;

import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.inf.container.ContainerPathException;
import wt.inf.container.WTContainerHelper;
import wt.load.LoadServerHelper;
import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.pom.Transaction;
import wt.util.WTException;

public class ImportAclCsvToContainerCommand implements Command, RemoteAccess, Serializable {
	private static final long serialVersionUID = 8630381773932477738L;

	@Override
	public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
		AclCommandContext context = (AclCommandContext) commandContext;
		CommandLine commandLine = context.getCommandLine();
		String command = commandLine.getArgs()[0];

		if (!"import_to_container".equalsIgnoreCase(command)) {
			chain.execute(context);
			return;
		}

		String csvfile = commandLine.getOptionValue("f");
		String containerPath = commandLine.getOptionValue("c");

		if (StringUtils.isBlank(csvfile)) {
			System.out.println("The option [csvfile] is not specified.\n");
			return;
		}

		if (StringUtils.isBlank(containerPath)) {
			System.out.println("The option [container] is not specified.\n");
			return;
		}

		boolean purgeAclBeforeImport = commandLine.hasOption("P");
		importAclCsvToContainer(csvfile, containerPath, purgeAclBeforeImport);
	}

	public static void importAclCsvToContainer(String csvFilePath, String targetContainerPath,
			boolean purgeAclBeforeImport) throws Exception {
		// outside the method server: run this method there
		if (!RemoteMethodServer.ServerFlag) {
			Class[] argTypes = new Class[] { String.class, String.class, boolean.class };
			Object[] args = new Object[] { csvFilePath, targetContainerPath, Boolean.valueOf(purgeAclBeforeImport) };

			RemoteMethodServer.getDefault().invoke("importAclCsvToContainer",
					ImportAclCsvToContainerCommand.class.getName(), null, argTypes, args);
			return;
		}
		AclCsvFileParser csvParser = new DefaultAclCsvFileParser();
		List<Hashtable<String, String>> ruleList = csvParser.parse(csvFilePath);

		Transaction tx = null;
		try {
			SessionUtils.getCurrentUser();

			tx = new Transaction();
			tx.start();
			importAclIntoContainer(ruleList, targetContainerPath, purgeAclBeforeImport);

			tx.commit();
			tx = null;
		} catch (WTException e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (tx != null)
				tx.rollback();
		}
	}

	private static void importAclIntoContainer(List<Hashtable<String, String>> aclRuleList, String containerPath,
			boolean purgeAclBeforeImport) throws WTException {
		// One leading "[" and one trailing "]" are stripped, so "X" and "[X]" both give "X", which
		// getByPath looks up and which is then rebracketed as "[X]".
		if (StringUtils.startsWith(containerPath, "["))
			containerPath = StringUtils.removeStart(containerPath, "[");
		if (StringUtils.endsWith(containerPath, "]")) {
			containerPath = StringUtils.removeEnd(containerPath, "]");
		}

		// make sure the container exists
		try {
			// A path with no container ends the import with a message and no change, so the
			// caller's transaction then commits nothing.
			WTContainerHelper.service.getByPath(containerPath);
		} catch (ContainerPathException e) {
			e.printStackTrace();
			LoadServerHelper
					.printMessage("Cannot get container by container path \"" + containerPath + "\" !");
			return;
		}
		containerPath = "[" + containerPath + "]";

		if (purgeAclBeforeImport) {
			// TreeSet removes duplicate relative domains and cleans them in sorted order; every
			// row must carry a "domain" value here.
			Set<String> domainToClean = new TreeSet<String>();
			for (Hashtable<String, String> ruleInfo : aclRuleList) {
				domainToClean.add(ruleInfo.get("domain").toString());
			}

			for (String domainPath : domainToClean) {
				// For container "[X]" and relative domain "/Default", the full path is
				// "[X]/Default".
				String fullDomainPath = containerPath + domainPath;
				AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain(fullDomainPath);
				// Missing domains only get a warning, so the purge goes on with the rest.
				if (domain == null) {
					LoadServerHelper.printMessage("***Warning*** domain path not exists:" + fullDomainPath);
				} else {
					LoadServerHelper.printMessage("clean all ACL in domain path:" + fullDomainPath);
					AclUtils.cleanAcl(fullDomainPath);
				}
			}
		}

		int importedCount = 0;

		for (Hashtable<String, String> ruleInfo : aclRuleList) {
			String fullDomainPath = containerPath + ruleInfo.get("domain");
			AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain(fullDomainPath);
			// Rows whose domain does not exist in this container are skipped with a warning and
			// not counted.
			if (domain == null) {
				LoadServerHelper.printMessage("***Warning*** domain path not exists:" + fullDomainPath
						+ ", AccessRule ingored:" + ruleInfo);
				continue;
			}
			Hashtable<String, String> rule = new Hashtable<String, String>();
			rule.putAll(ruleInfo);
			// The copy gets the full path in "domain", while the parsed row keeps its relative
			// path.
			rule.put("domain", fullDomainPath);

			Hashtable cmdLine = new Hashtable();
			Vector returnObject = new Vector();
			// Only rules the loader reports as created are added to the count.
			boolean imported = LoadAccessControlRuleUtils.createAccessControlRule(rule, cmdLine, returnObject);
			if (imported)
				importedCount++;
		}
		LoadServerHelper.printMessage("Total " + importedCount + " ACL rules has been imported!");
	}
}
