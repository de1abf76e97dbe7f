/*
 * Handles the sync command: it reads one source domain path and one or more target domain paths
 * and hands them to AclUtils.synchronizeDomainAcl. Any other command word is passed down the
 * chain. synchronizeAcl forwards itself to the method server when run from a client JVM. On the
 * server it does the work in one transaction, rolling back and rethrowing on WTException. Target
 * paths are de-duplicated in order before the call.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.lang.StringUtils;

import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.pom.Transaction;
import wt.util.WTException;

public class SynchronizeAclCommand implements Command,RemoteAccess,Serializable {
  private static final long serialVersionUID=8630381773932477738L;
  @Override
  public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
    AclCommandContext context= (AclCommandContext) commandContext;
    CommandLine commandLine = context.getCommandLine();
    String command=commandLine.getArgs()[0];
    // Case-insensitive match on the first positional argument.
    if(!"sync".equalsIgnoreCase(command)) {
      chain.execute(context);
      return;
    }
    
    String sourcedomain=commandLine.getOptionValue("s");
    if(StringUtils.isBlank(sourcedomain)) {
      System.out.println("The option [sourcedomain] is not specified.\n");
      return;
    }
    // The comma-split values of -t, so -t a,b gives two paths. The result is null when -t is
    // absent.
    String[] domainPaths=commandLine.getOptionValues("t");
    if(domainPaths==null||domainPaths.length==0) {
      System.out.println("The option [targetdomain] is not specified.\n");
      return;
    }
    synchronizeAcl(sourcedomain, domainPaths);
  }

  public static void synchronizeAcl(String sourcedomain, String[] domainPaths) throws Exception{
    // When running outside the method server, forward the call to it.
    if (RemoteMethodServer.ServerFlag==false) {
      // Must match this method's parameter types, because the method server finds it by name and
      // types.
      Class<?>[] argTypes = new Class[]{String.class,String[].class};
      Object[] args = new Object[]{sourcedomain,domainPaths};
      RemoteMethodServer.getDefault().invoke("synchronizeAcl", SynchronizeAclCommand.class.getName(), null, argTypes, args);
      return;
    }
    Transaction tx =null;
    try {
      // Called inside the try before the transaction exists, so a WTException here is rethrown
      // with nothing to roll back.
      SessionUtils.getCurrentUser();
      tx=new Transaction();
      tx.start();
      synchronizeDomainACL(sourcedomain, domainPaths);
      tx.commit();
      // Nulling after commit stops the catch block from rolling back a committed transaction.
      tx=null;
    }catch (WTException e) {
      if(tx!=null)tx.rollback();
      throw e;
    }
  }
  /**
   * Builds an ordered set of the non-empty target paths, dropping duplicates: the values a, a, b
   * give [a, b]. If every value is empty, an empty set is still passed on.
   */
  private static void synchronizeDomainACL(String sourceDomainPath, String[] targetDomainPaths) throws WTException {
    Set<String> targetDomainList=new LinkedHashSet<String>();
    for (String domainPath : targetDomainPaths){
      if(StringUtils.isNotEmpty(domainPath)) {    
        targetDomainList.add(domainPath);
      }
    }
    AclUtils.synchronizeDomainAcl(sourceDomainPath, targetDomainList);
  }
}
