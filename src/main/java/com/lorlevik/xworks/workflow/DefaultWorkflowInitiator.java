/*
 * Creates and starts a workflow process from a WfProcessInitContext. initiateProcess first
 * validates the template name and then calls createWfProcess. That method looks up the definition
 * in the context's container and creates a named process bound to the primary business object.
 * Next comes the overridable buildWfProcess hook, and last the process is started with a priority
 * read once from local properties. A sentinel template name returns null without creating
 * anything.
 */
package com.lorlevik.xworks.workflow;

import com.lorlevik.core.components.util.TimeZoneHelper;
import com.lorlevik.xworks.ConfigurationException;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

import wt.fc.WTObject;
import wt.identity.IdentityFactory;
import wt.team.TeamManaged;
import wt.util.WTException;
import wt.util.WTProperties;
import wt.util.WTPropertyVetoException;
import wt.workflow.definer.WfDefinerHelper;
import wt.workflow.definer.WfProcessDefinition;
import wt.workflow.engine.ProcessData;
import wt.workflow.engine.WfEngineHelper;
import wt.workflow.engine.WfEngineServerHelper;
import wt.workflow.engine.WfProcess;

/**
 * <p/>
 * Default WorkflowInitiator.
 * 
 */
public class DefaultWorkflowInitiator implements WorkflowInitiator {
	
	/**
	 * Loaded once in the static block, with a default of 1 when the property is absent; if reading
	 * or parsing fails, the error is printed and the field keeps its initial value of 0.
	 */
	private static long WORKFLOW_PRIORITY;
	static{
		try {
			WTProperties properties 	= WTProperties.getLocalProperties();
			WORKFLOW_PRIORITY = Long.parseLong(properties.getProperty("wt.lifecycle.defaultWfProcessPriority", "1"));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	} 

    public WfProcess initiateProcess(WfProcessInitContext context) throws WTException {
        if (context == null) {
            throw new NullPointerException("WfProcessInitContext cannot be null!");
        }

        // The sentinel is checked before the blank check, so a caller can skip starting a workflow
        // and get null instead of an exception.
        if ("___NO_WORKFLOW_START___".equals(context.getWorkflowTemplateName())) {
            return null;
        }

        if (StringUtils.isBlank(context.getWorkflowTemplateName())) {
            throw new ConfigurationException("WorkflowTemplateName is null or blank!");
        }

        // Order matters: the hook sees a process that already has its name, team template and PBO,
        // and startProcess runs on whatever the hook returns.
        WfProcess process = createWfProcess(context);

        process = buildWfProcess(context, process);

        // Uses the process's own context data, which createWfProcess has already filled with the
        // primaryBusinessObject variable.
        ProcessData processData = process.getContext();

        process = WfEngineHelper.service.startProcess(process, processData,WORKFLOW_PRIORITY);

        return process;
    }

    /**
     * Create a WfProcess from WfProcessInitContext.
     * 
     * @param context
     * @return
     * @throws WTException
     */
    protected WfProcess createWfProcess(WfProcessInitContext context) throws WTException {
        try {
            WfProcessDefinition templateDef =
                WfDefinerHelper.service.getProcessDefinition(context.getWorkflowTemplateName(),
                    context.getContainerRef(),
                    true);

            // A missing template is reported as a configuration error that names the template,
            // instead of being passed on as null.
            if (templateDef == null) {
                throw new ConfigurationException("cannot get WfProcessDefinition by WorkflowTemplateName:"
                    + context.getWorkflowTemplateName());
            }

            WTObject pbo = context.getPrimaryBusinessObject();
            WfProcess process =
                WfEngineHelper.service.createProcess(templateDef, pbo, context.getContainerRef());
            // A new formatter is created on each call, so no SimpleDateFormat instance is shared
            // between threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZoneHelper.getLocalTimeZone());
            
            // The name has the form template name, PBO display identity and the time in yyyy-MM-dd
            // HH:mm:ss, joined by commas with no spaces.
            process.setName(templateDef.getName() + "," + IdentityFactory.getDisplayIdentity(pbo) + "," + sdf.format(new Date()));
            
            if (pbo instanceof TeamManaged) {
                // carry the team template of the PBO over to the process
                process.setTeamTemplateId(((TeamManaged) pbo).getTeamTemplateId());
            }

            // The PBO is set both as the process variable primaryBusinessObject and through the
            // engine service, and the returned process replaces the local reference.
            ProcessData processData = process.getContext();
            processData.setValue("primaryBusinessObject", pbo);
            process = WfEngineServerHelper.service.setPrimaryBusinessObject(process, pbo);

            return process;
        } catch (WTPropertyVetoException e) {
            // A WTPropertyVetoException from the process setters is wrapped, so the method only
            // throws WTException.
            throw new WTException(e);
        }
    }

    /**
     * Default is a NOP. Override this method in sub class to inject WfProcess after the process is created and the
     * context of the process is loaded.
     * 
     * @param context
     * @param process
     * @return
     */
    protected WfProcess buildWfProcess(WfProcessInitContext context, WfProcess process) {
        // Returning the argument keeps the process created above; an override must return the
        // process to start, because initiateProcess passes its result on.
        return process;
    }
}
