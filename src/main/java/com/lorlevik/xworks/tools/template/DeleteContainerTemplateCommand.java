/*
 * Acts as the chain step that deletes container templates. execute hands the context to
 * deleteTemplate, which asks RemoteMethodServer to run the static _deleteContainerTemplate. That
 * method builds one query on WTContainerTemplateMaster, filtered by container class from -t,
 * owning context class from -c (defaulting to org) and an optional name LIKE from -l. Each match
 * is marked for deletion and its name is printed through LoadServerHelper.
 */
package com.lorlevik.xworks.tools.template;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.chain.Command;
import com.lorlevik.xworks.chain.CommandChain;
import com.lorlevik.xworks.chain.CommandContext;
import com.lorlevik.xworks.tools.CommandLineContext;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.util.Locale;

import org.apache.commons.cli.CommandLine;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.fc.delete.DeleteHelper;
import wt.inf.container.ExchangeContainer;
import wt.inf.container.OrgContainer;
import wt.inf.library.WTLibrary;
import wt.inf.template.WTContainerTemplateMaster;
import wt.load.LoadServerHelper;
import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.pdmlink.PDMLinkProduct;
import wt.projmgmt.admin.Project2;
import wt.query.ClassAttribute;
import wt.query.ConstantExpression;
import wt.query.QuerySpec;
import wt.query.SearchCondition;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class DeleteContainerTemplateCommand implements RemoteAccess,Serializable, Command {

    private static final long serialVersionUID = -6852716513689109478L;

    @Override
    public void execute(CommandChain chain, CommandContext commandContext) throws Exception {
        CommandLineContext context = (CommandLineContext)commandContext;
        // No chain.execute follows, so this is the last step that runs.
        deleteTemplate(context);
    }

    public void deleteTemplate(CommandLineContext context) throws RemoteException, InvocationTargetException {
        final Class[] argTypes = { CommandLineContext.class };
        final Object[] args = { context };
        // The call passes a class name with a null target, so it runs the static method and no
        // instance of this class has to be sent, only the context.
        RemoteMethodServer.getDefault().invoke("_deleteContainerTemplate", DeleteContainerTemplateCommand.class.getName(), null, argTypes, args);
    }

    public static void _deleteContainerTemplate(CommandLineContext context) throws IOException, WTException, WTPropertyVetoException {
        CommandLine commandLine = context.getCommandLine();
        QuerySpec qs = new QuerySpec();
        // The returned index names the template class's slot in the FROM list. Every appendWhere
        // passes it so that each condition binds to that class.
        int idx1 = qs.appendClassList(WTContainerTemplateMaster.class, true);
        
        String type = commandLine.getOptionValue("t");
        // The parse step requires -t and accepts only product, library or project regardless of
        // case. Lower-casing with Locale.ROOT makes "Product" match the case labels under any
        // default locale.
        switch(type.toLowerCase(Locale.ROOT)) {
        case "product":
            // This is the first condition, so no appendAnd comes before it. Each later condition
            // needs one.
            qs.appendWhere(new SearchCondition(WTContainerTemplateMaster.class, "containerClassName", "=", PDMLinkProduct.class.getName()), new int[]{idx1});
            break;
        case "library":
            qs.appendWhere(new SearchCondition(WTContainerTemplateMaster.class, "containerClassName", "=", WTLibrary.class.getName()), new int[]{idx1});
            break;
        case "project":
            qs.appendWhere(new SearchCondition(WTContainerTemplateMaster.class, "containerClassName", "=", Project2.class.getName()), new int[]{idx1});
            break;
        default:
            throw new ConfigurationException("Invalid option <type> value"+type);
        }
        
        // When -c is absent, the search is limited to templates whose owning container is an
        // OrgContainer.
        String contextOfTemplate = "org";
        if(commandLine.hasOption("c")) {
            contextOfTemplate = commandLine.getOptionValue("c");
        }
        
        switch(contextOfTemplate.toLowerCase(Locale.ROOT)) {
        case "org":
            qs.appendAnd();
            // The filter compares the class name stored in the owning container reference: org
            // maps to OrgContainer and site maps to ExchangeContainer.
            qs.appendWhere(new SearchCondition(WTContainerTemplateMaster.class,"containerReference.key.classname","=", OrgContainer.class.getName()), new int[] {idx1});
            break;
        case "site":
            qs.appendAnd();
            qs.appendWhere(new SearchCondition(WTContainerTemplateMaster.class,"containerReference.key.classname","=", ExchangeContainer.class.getName()), new int[] {idx1});
            break;
        default:
            throw new ConfigurationException("Invalid option <context> value"+contextOfTemplate);
        }
        
        if(commandLine.hasOption("l")) {
            String like = commandLine.getOptionValue("l");
            // The pattern is passed through unchanged, so SQL wildcards apply; for example,
            // 'ProductTemplate%' matches every name starting with ProductTemplate.
            SearchCondition sc = new SearchCondition(new ClassAttribute(WTContainerTemplateMaster.class,"name"),"LIKE", new ConstantExpression(like));
            qs.appendAnd();
            qs.appendWhere(sc, new int[] {idx1});
        }
        
        qs.setAdvancedQueryEnabled(true);
        qs.setQuerySet(false);
        QueryResult rs = PersistenceHelper.manager.find(qs);

        // Matches are processed one at a time. An exception partway through stops the loop, and
        // the masters marked before it stay marked.
        while (rs.hasMoreElements()) {
            WTContainerTemplateMaster templateMaster = (WTContainerTemplateMaster) rs.nextElement();
            // The name is read before the master is marked, so the message below can still report
            // it.
            String templateName = templateMaster.getName();
            DeleteHelper.manager.markForDelete(templateMaster);
            LoadServerHelper.printMessage("Container Template "+templateName+" has been deleted!");
        }
    }
}
