/*
 * Workflow action command that refreshes one related object group of the work item in context and
 * asks the page to reload that group's table. preCheck throws for a completed work item. doCommand
 * reads the table and group ids from the request and looks up the group definition in the work
 * item's activity info. If that definition has no initialize collectors, it returns a FAILURE
 * result with feedback. Otherwise it fetches the group, refreshes its members and returns a
 * success message carrying the member count, plus a JavaScript call as the next action.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.FormResultAction;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.windchill.util.SessionUtils;
import com.lorlevik.xworks.workflow.BaseActionCommand;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import wt.util.HTMLEncoder;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.workflow.work.WorkItem;

public class RefreshRelatedObjectGroupCommand
    extends BaseActionCommand<WorkItem> {
    private static final long serialVersionUID = 1873362829818675143L;

    @Override
    public FormResult preCheck(NmCommandBean clientData) throws WTException {
        FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
        WorkItem workitem = getContextObject(clientData);
        // A completed work item raises ConfigurationException instead of returning a FAILURE
        // result, so the error reaches the caller as an exception.
        if(workitem.isComplete())
        	throw new ConfigurationException("WorkItem has been completed, cannot remove related objects!");
        return result;
    }

    @Override
     public FormResult doCommand(NmCommandBean clientData)
            throws WTException {
         String tableId = getTableId(clientData);
         String groupId = getGroupId(clientData);
         WorkItem workitem = getContextObject(clientData);
         
         ActivityNodeInfo activtiyInfo = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(workitem);
		 RelatedObjectGroupDefView groupDef = activtiyInfo.getRelatedObjectGroupDef(groupId);
		 
		 FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
		 // With zero initialize collectors the method stops here with FAILURE status; no group is
		 // fetched and nothing is refreshed.
		 if(groupDef.initializeCollectors().length==0)
		 {		 
			 result.setStatus(FormProcessingStatus.FAILURE);

             StringMessage msgTitle = new StringMessage("ERROR:No RelatedObjectGroupInitializeCollector is defined for this RelatedObjectGroup!");
             // The feedback title is a fixed untranslated string, passed with a null locale and no
             // arguments.
             FeedbackMessage feedbackMsg = new FeedbackMessage(FeedbackType.FAILURE, (Locale)null, msgTitle, (ArrayList)null, new LocalizableMessage[0]);
             result.addFeedbackMessage(feedbackMsg);
             return result;
		 }
		 
		 RelatedObjectGroup group = XWorksHelper.getRelatedObjectGroupService().getRelatedObjectGroup(workitem, groupId, true);
		 // The list returned by the refresh is used only for its size in the success message.
		 List<ObjectGroupMember> members= XWorksHelper.getRelatedObjectGroupService().refreshRelateObjectGroup(group, groupDef.useCollectorAfterRefresh());

         // The member count fills the message's single argument; for example, a refresh that
         // returns 5 members reports 5.
         WTMessage message = new WTMessage(relatedObjectResource.class.getName(), "REFRESH_RELATED_OBJECT_GROUP_FINISHED", new Object[] {Integer.valueOf(members.size())});
         result.addFeedbackMessage(new FeedbackMessage(FeedbackType.SUCCESS, SessionUtils.getLocale(), message, (ArrayList)null, new LocalizableMessage[0]));
             
         result.setNextAction(FormResultAction.JAVASCRIPT);
         // Each argument is JavaScript-encoded before it goes between single quotes, so a quote
         // inside an id is escaped rather than ending the string literal.
         String javascript = "reloadRelatedObjectGroupTable('"+ HTMLEncoder.encodeForJavascript(groupId) +
	         	"', '"+ HTMLEncoder.encodeForJavascript(ObjectReferenceUtils.getReferenceString(workitem)) +"','"+HTMLEncoder.encodeForJavascript(tableId)+ "')";
         result.setJavascript(javascript);
         return result;
    }

}
