/*
 * Handles the mapping_domain command: it reads the CSV path, the container path and the autocreate
 * switch, then reapplies folder-to-domain mappings in that container. Any other command word is
 * passed down the chain. The static worker forwards itself to the method server when called from a
 * client JVM. On the server it parses the CSV into a map and applies it in one transaction, which
 * is rolled back on WTException.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.lang.StringUtils;

import wt.load.LoadServerHelper;
import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.pom.Transaction;
import wt.util.WTException;

public class RemappingFolderDomainCommand implements Command,RemoteAccess,Serializable {
  private static final long serialVersionUID=8630381773932477738L;
  @Override
  public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
    AclCommandContext context= (AclCommandContext) commandContext;
    CommandLine commandLine = context.getCommandLine();
    String command=commandLine.getArgs()[0];
    // Case-insensitive, so MAPPING_DOMAIN also matches.
    if(!"mapping_domain".equalsIgnoreCase(command)) {
      chain.execute(context);
      return;
    }
    
    String csvfile=commandLine.getOptionValue("f");
    String containerPath=commandLine.getOptionValue("c");
    
    // A missing option ends the command with a message and does not continue the chain.
    if(StringUtils.isBlank(csvfile)) {
      System.out.println("The option [csvfile] is not specified.\n");
      return;
    }
    
    if(StringUtils.isBlank(containerPath)) {
      System.out.println("The option [container] is not specified.\n");
      return;
    }
    // -A is a switch; its presence alone turns on creation of absent folders.
    boolean autoCreateFolder=commandLine.hasOption("A");
    
    refreshDomainFromCsvToContainer(csvfile, containerPath,autoCreateFolder);
  }
  public static void refreshDomainFromCsvToContainer(String csvFilePath,String targetContainerPath,boolean autoCreateFolder) throws Exception{
    
    // When running outside the method server, forward the call to it.
    if (RemoteMethodServer.ServerFlag==false) {
      // These types must match this method's signature exactly, with boolean.class for the
      // primitive, because the server looks the method up by name and types.
      Class<?>[] argTypes = new Class[]{String.class,String.class,boolean.class};
      Object[] args = new Object[]{csvFilePath,targetContainerPath,autoCreateFolder};
      RemoteMethodServer.getDefault().invoke("refreshDomainFromCsvToContainer", RemappingFolderDomainCommand.class.getName(), null, argTypes, args);
      return;
    }
    // The CSV is parsed before the transaction starts, so a bad file fails before any transaction
    // is opened.
    Map<String,String> folderToDomainMap=DomainRemappingUtils.parseDomainRemappingCsvFile(csvFilePath);
    SessionUtils.getCurrentUser();
    Transaction tx =null;
    try {
      tx=new Transaction();
      tx.start();
      
      DomainRemappingUtils.remappingDomain(targetContainerPath, folderToDomainMap,autoCreateFolder);
      
      tx.commit();
      // Cleared after commit, so the catch block rolls back only a transaction that has not
      // committed, including when commit itself throws.
      tx=null;
    }catch (WTException e) {
      if(tx!=null)tx.rollback();
      throw e;
    }
    // Reached only on success, because WTException is rethrown.
    LoadServerHelper.printMessage("Refresh folder and domain finished!");
  }
}
