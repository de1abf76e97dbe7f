/*
 * Handles the clean command: reads the domain path from option d and deletes every access control
 * rule of that domain inside one transaction on the method server.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.io.Serializable;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.lang.StringUtils;

import wt.load.LoadServerHelper;
import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.pom.Transaction;
import wt.util.WTException;

public class CleanAclOfDomainCommand implements Command, RemoteAccess, Serializable {
	private static final long serialVersionUID = 8630381773932477738L;

	@Override
	public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
		AclCommandContext context = (AclCommandContext) commandContext;
		CommandLine commandLine = context.getCommandLine();
		// The first positional argument selects the command; anything other than clean, in any
		// letter case, is passed back to the chain.
		String command = commandLine.getArgs()[0];

		if (!"clean".equalsIgnoreCase(command)) {
			chain.execute(context);
			return;
		}

		String domainPath = commandLine.getOptionValue("d");
		if (StringUtils.isBlank(domainPath)) {
			System.out.println("The option [domain] is not specified");
			return;
		}

		cleanAclInDomain(domainPath);
	}

	public static void cleanAclInDomain(String domainPath) throws Exception {
		// outside the method server: run this method there
		if (!RemoteMethodServer.ServerFlag) {
			Class[] argTypes = new Class[] { String.class };
			Object[] args = new Object[] { domainPath };

			// A null target makes the method server call this static method by name with the same
			// String argument; there ServerFlag is true and the transaction branch runs.
			RemoteMethodServer.getDefault().invoke("cleanAclInDomain",
					CleanAclOfDomainCommand.class.getName(), null, argTypes, args);
			return;
		}
		Transaction tx = null;
		try {
			SessionUtils.getCurrentUser();
			tx = new Transaction();
			tx.start();
			AclUtils.cleanAcl(domainPath);
			tx.commit();
			// Clearing tx after commit keeps the finally block from rolling back a committed
			// transaction, while any failure before that leaves tx set and rolls it back.
			tx = null;
		} catch (WTException e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (tx != null)
				tx.rollback();
		}
		LoadServerHelper.printMessage("Clean ACL in domain:" + domainPath + " finished!");
	}
}
