/*
 * Runs a table action of a related-object group on a work item by looking up which command class
 * the group's table configuration assigns to the requested action name.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.NetmarketsUtils;
import com.lorlevik.xworks.workflow.annotation.ActionCommandConfig;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectWebCommands;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import wt.util.WTException;
import wt.workflow.work.WorkItem;

/**
 * Dispatches table actions of a RelatedObjectGroup to the command configured for the action
 * 
 */
public class RelatedObjectGroupCommands extends XmlObjectWebCommands {

    /**
     * The context object is cast to WorkItem and the group id comes from the required tableID
     * parameter. The configs are scanned in order, so the first one whose actionName matches wins,
     * and its command is instantiated and run through the inherited transaction helper. An action
     * name with no matching config ends in a ConfigurationException naming it.
     */
    public static FormResult doAction(NmCommandBean clientData) throws WTException {
        String actionName = clientData.getTextParameter("actionName");
        WorkItem workitem = (WorkItem) NetmarketsUtils.getContextObject(clientData);
        ActivityNodeInfo nodeInfo = XWorksHelper.getWorkflowTemplateInfoService()
                .getActivityNodeInfo(workitem);
        String tableId = clientData.getTextParameter("tableID");
        // Checked first because the group id, and thus the group definition, is derived from this
        // table id.
        Assert.notBlank(tableId, "Cannot get table id from NmCommandBean");
        String groupId = WebUtils.getGroupId(tableId);
        RelatedObjectGroupDefView groupDef = nodeInfo.getRelatedObjectGroupDef(groupId);
        for (ActionCommandConfig config : groupDef.tableBuilderConfig().actionCommandConfigs()) {
            if (config.actionName().equals(actionName)) {
                Class<? extends WindchillActionCommand> clazz = config.commandClass();
                WindchillActionCommand command = XWorksHelper.getObjectInstance(clazz);
                return executeCommandInTransaction(clientData, command);
            }
        }
        throw new ConfigurationException("Cannot find a ActionCommandConfig for action:"
                + actionName);
    }

}
