/*
 * Removes the selected objects from a related object group of a work item. preCheck rejects an
 * empty selection or a completed work item. doCommand then takes the group id from the table id
 * and turns each selected oid into its persistable. It removes those members through the group
 * service, then answers with a success message counting the removed members and a JavaScript call
 * that reloads the group's table.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.FormResultAction;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.windchill.util.SessionUtils;
import com.lorlevik.xworks.workflow.BaseActionCommand;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import java.util.ArrayList;
import java.util.List;

import wt.fc.Persistable;
import wt.util.HTMLEncoder;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.workflow.work.WorkItem;

/**
 * The action to actually do the remove action for a related object group.
 */
public class RemoveRelatedObjectsCommand extends BaseActionCommand<WorkItem> {

	private static final long serialVersionUID = 8512996663772575354L;


	/**
	 * @see com.lorlevik.xworks.workflow.BaseActionCommand#preCheck(com.lorlevik.netmarkets.util.beans.NmCommandBean)
	 */
	@Override
	public FormResult preCheck(NmCommandBean clientData)
			throws WTException {
		// doCommand reads the same selection again and relies on this check having passed.
		ArrayList<NmOid> selectedOids = clientData.getNmOidSelected();
		if(selectedOids == null || selectedOids.isEmpty()) {
			throw new WTException("Please select object to remove!");
		}

		WorkItem workitem = getContextObject(clientData);
		// Removal is refused once the work item is complete; this is raised as a
		// ConfigurationException rather than a plain WTException.
		if(workitem.isComplete()) {
			throw new ConfigurationException("WorkItem has been completed, cannot remove related objects!");
		}

		return new FormResult(FormProcessingStatus.SUCCESS);
	}


	@Override
	public FormResult doCommand(NmCommandBean clientData) throws WTException {
		String tableId = this.getTableId(clientData);

		WebUtils.getTemplateId(tableId);
		// The table id encodes both a template id and a group id; only the group id is used below.
		String groupId = WebUtils.getGroupId(tableId);

		ArrayList<NmOid> selectedOids = clientData.getNmOidSelected();
		List<Persistable> membersToRemove = new ArrayList<Persistable>();
		for(NmOid selectedOid : selectedOids) {
			// Each selected row becomes its persistable object, in selection order.
			membersToRemove.add(ObjectReferenceUtils.getPersistable(selectedOid, false));
		}

		WorkItem workitem = getContextObject(clientData);
		ActivityNodeInfo nodeInfo = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(workitem);

		// get related object group
		RelatedObjectGroup objectGroup = XWorksHelper.getRelatedObjectGroupService().getRelatedObjectGroup(workitem, groupId, true);

		// The group definition comes from the work item's activity node, and its removeSeedOnly
		// flag is passed to the service to limit what may be removed.
		RelatedObjectGroupDefView groupDef = nodeInfo.getRelatedObjectGroupDef(groupId);

		// do remove
		List<ObjectGroupMember> removedMembers = XWorksHelper.getRelatedObjectGroupService().removeMembers(objectGroup, membersToRemove, groupDef.removeSeedOnly());

		// The count in the message is the size of the list the service returns, not the number of
		// selected rows.
		WTMessage message = new WTMessage(relatedObjectResource.class.getName(), "REMOVE_RELATED_OBJECT_FINISHED", new Object[]{removedMembers.size()});

		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
        FeedbackMessage fmsg = new FeedbackMessage(FeedbackType.SUCCESS, SessionUtils.getLocale(), message, null, new LocalizableMessage[0]);
        result.addFeedbackMessage(fmsg);
        
        // Each argument is encoded for JavaScript before it goes inside single quotes, so a quote
        // in an id cannot end the string literal early. The client call receives the group id, the
        // work item reference and the table id.
        String javascript = "reloadRelatedObjectGroupTable('" + HTMLEncoder.encodeForJavascript(groupId) + "', '" + HTMLEncoder.encodeForJavascript(ObjectReferenceUtils.getReferenceString(workitem)) + "','" + HTMLEncoder.encodeForJavascript(tableId) + "')";
		// JAVASCRIPT as the next action makes the form framework run the script set below.
		result.setNextAction(FormResultAction.JAVASCRIPT);
		result.setJavascript(javascript);
		
		return result;
	}

}
