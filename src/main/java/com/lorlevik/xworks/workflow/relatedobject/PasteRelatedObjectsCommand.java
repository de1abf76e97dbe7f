/*
 * Action on a work item that pastes clipboard objects into one of its related-object groups.
 * preCheck rejects completed work items and empty clipboards by throwing; doCommand resolves each
 * clipboard item to its latest iteration, keeps those that pass the group definition's validators,
 * adds them as seed members, and returns a success message plus JavaScript that reloads the group
 * table. Objects that fail validation are counted and reported only through the message wording.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.FormResultAction;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmClipboardBean;
import com.lorlevik.netmarkets.util.beans.NmClipboardItem;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.windchill.util.SessionUtils;
import com.lorlevik.xworks.workflow.BaseActionCommand;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;

import java.util.ArrayList;
import java.util.List;

import wt.fc.Persistable;
import wt.util.HTMLEncoder;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.vc.Iterated;
import wt.vc.VersionControlHelper;
import wt.workflow.work.WorkItem;

public class PasteRelatedObjectsCommand extends BaseActionCommand<WorkItem> {

	private static final long serialVersionUID = -2046362245913837260L;
	/**
	 * Resource bundle for every user-facing message of this command.
	 */
	private static final String RESOURCE = relatedObjectResource.class.getName();
	
	@Override
	public FormResult preCheck(NmCommandBean clientData) throws WTException {
		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
		
		WorkItem workitem =  getContextObject(clientData);
		
		// A completed work item or an empty clipboard stops the action by exception, not by a
		// non-success result.
		if (workitem.isComplete()) {
			throw new WTException("WorkItem has been completed, cannot paste related objects!");
		} 
		
		NmClipboardBean clipboard = clientData.getClipboardBean();
		List<NmClipboardItem> items = clipboard.getClipboardItems();
		
		if ((items == null) || (items.isEmpty())) {
			throw new WTException(RESOURCE, "clipboard_is_empty", null);
		}
		
		return result;
	}

	@Override
	public FormResult doCommand(NmCommandBean clientData) throws WTException {
		WorkItem workitem = getContextObject(clientData);
		
		String groupId = getGroupId(clientData);
		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		// Looks up the group named by the request's group id; the matching group definition
		// supplies the validators and the collector flag used below.
		RelatedObjectGroup group = service.getRelatedObjectGroup(workitem, groupId, true);

		ActivityNodeInfo nodeInfo = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(workitem);
		RelatedObjectGroupDefView groupDef = nodeInfo.getRelatedObjectGroupDef(groupId);
				
		ArrayList<Persistable> supportedObjects = new ArrayList<Persistable>();
		NmClipboardBean clipboard = clientData.getClipboardBean();
		List<NmClipboardItem> items = clipboard.getClipboardItems();
		int notSupportedObjectQuantity = 0;
		
		// Items with no object or no resolvable oid are skipped silently and not counted as
		// unsupported.
		for (NmClipboardItem item : items) {
			Object obj = item.getObject();
			
			if (obj == null) {
				continue;
			}
			
			NmOid oid = NmCommandBean.getOidFromObject(obj);
			
			if (oid == null) {
				continue;
			}
			
			obj = oid.getRefObject();
			
			// Iterated objects are swapped for their latest iteration, so the pasted member is the
			// newest iteration even if an older one was copied.
			if (obj instanceof Iterated) {
				obj = VersionControlHelper.service.getLatestIteration((Iterated)obj, false);
			}
			
			ValidationResult validationResult = invokeValidators(groupDef, obj, clientData);
			
			// A null validation result counts as unsupported, like any non-SUCCESS status.
			if ((validationResult != null) && (ValidationStatus.SUCCESS.equals(validationResult.getStatus()))) { 
				supportedObjects.add((Persistable)obj);
			} else {
				notSupportedObjectQuantity++;
			}
		}
		
		// With nothing valid to paste, the group is left untouched and the status is still
		// SUCCESS, with the problem carried by a FAILURE feedback message.
		if (supportedObjects.isEmpty()) {
			FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
			WTMessage title = new WTMessage(RESOURCE, "no_supported_objects_to_paste", null);
			result.addFeedbackMessage(new FeedbackMessage(FeedbackType.FAILURE, SessionUtils.getLocale(), title, null
			        , new LocalizableMessage[0]));
			return result;
		}
		
		service.addSeedMembers(group, supportedObjects, groupDef.useCollectorAfterPasting());
		
		String tableId = getTableId(clientData);
		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
		WTMessage message = null;
		
		// The message takes the pasted count; e.g. 3 valid and 1 rejected item gives the
		// BUT_SOME_UNSUPPORTED wording with 3.
		if (notSupportedObjectQuantity > 0) {
			message = new WTMessage(RESOURCE, "PASTE_OBJECT_SUCCESSFUL_BUT_SOME_UNSUPPORTED", new Object[] { supportedObjects.size() });
		} else {
			message = new WTMessage(RESOURCE, "PASTE_OBJECT_SUCCESSFUL", new Object[] { supportedObjects.size() });
		}
		
		result.addFeedbackMessage(new FeedbackMessage(FeedbackType.SUCCESS, SessionUtils.getLocale(), message, null, new LocalizableMessage[0]));
		result.setNextAction(FormResultAction.JAVASCRIPT);	
		// Each argument is JavaScript-encoded before being embedded in the call string, so quotes
		// in ids or references do not end the string literal early.
		String javascript = "reloadRelatedObjectGroupTable('" + HTMLEncoder.encodeForJavascript(groupId) + "', '"
				+ HTMLEncoder.encodeForJavascript(ObjectReferenceUtils.getReferenceString(workitem)) + "','"
				+ HTMLEncoder.encodeForJavascript(tableId) + "')";
	    result.setJavascript(javascript);
	    
	    return result;
	}

}
