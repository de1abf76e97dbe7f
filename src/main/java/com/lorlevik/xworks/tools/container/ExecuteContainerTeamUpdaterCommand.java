/*
 * Acts as the chain step that applies the role map. execute casts the context and hands it to
 * executeContainerTeamUpdater, which asks RemoteMethodServer to run _executeContainerTeamUpdater
 * by name on this instance. In that method, the first positional argument picks one of four
 * updater classes, and that updater receives the map stored in the context. The class is
 * Serializable, and the context itself travels as the call's argument.
 */
package com.lorlevik.xworks.tools.container;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import org.apache.commons.cli.CommandLine;

import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.util.WTException;

public class ExecuteContainerTeamUpdaterCommand implements Command, RemoteAccess, Serializable {
    private static final long serialVersionUID = 6304086663893123544L;

    @Override
    public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
        // The cast fails with ClassCastException unless the chain was started with a
        // ContainerRoleCommandContext.
        ContainerRoleCommandContext context = (ContainerRoleCommandContext) commandContext;
        // No chain.execute follows, so no command added after this one ever runs.
        executeContainerTeamUpdater(context);
    }
    
    public void executeContainerTeamUpdater(ContainerRoleCommandContext commandContext) throws RemoteException, InvocationTargetException {
        Class[] argTypes = {ContainerRoleCommandContext.class};
        Object[] args = {commandContext};
        // The target is this instance and the method is named as a string, so renaming
        // _executeContainerTeamUpdater or changing its parameter type away from argTypes breaks
        // the call.
        RemoteMethodServer.getDefault().invoke("_executeContainerTeamUpdater", null, this, argTypes, args);
    }
    
    public void _executeContainerTeamUpdater(ContainerRoleCommandContext commandContext) throws IOException, WTException {
        SessionUtils.getCurrentUser();
        CommandLine commandLine = commandContext.getCommandLine();
        // This is the first non-option token. The parse step returns early when none exists, so
        // index 0 is present on that path; for example, "append -f a.csv -u x -p y" yields
        // "append".
        String command = commandLine.getArgs()[0];
        ContainerTeamUpdater updater = null;
        
        // The checks are case-sensitive and independent. Any word other than the four matched here
        // leaves updater null.
        if("append".equals(command)) {
            updater=new AppendOnlyContainerTeamUpdater();
        }
        
        if("fullupdate".equals(command)) {
            updater=new StrictlyMatchContainerTeamUpdater();
        }
        
        if("update".equals(command)) {
            updater=new ExistRoleOnlyContainerTeamUpdater();
        }
        
        if("remove".equals(command)) {
            updater=new RemoveContainerTeamUpdater();
        }
        
        if(updater==null) {
            throw new ConfigurationException("Unsupported command:"+command);
        }
        
        ContainerRoleMap roleMap=commandContext.getContainerRoleMap();
        updater.updateContainerTeam(roleMap);
    }
}
