/*
 * A web command for removing attachments from a work item's attachment group. The static
 * removeAttachment method runs RemoveAttachmentCommand through executeCommandInTransaction. The
 * command requires the page object to be an incomplete work item and the selection to be
 * non-empty, and it takes the group id from the tableID parameter. It passes the selected content
 * items to the attachment group service and answers with JavaScript that reloads the group table.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.FormResultAction;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectWebCommands;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import wt.content.ContentItem;
import wt.session.SessionHelper;
import wt.util.HTMLEncoder;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.workflow.work.WorkItem;

public class AttachmentGroupCommands extends XmlObjectWebCommands {

	/**
	 * The resource bundle class name used for the localized no-selection message.
	 */
	private static String RESOURCE = attachmentGroupResource.class.getName();

	public static class RemoveAttachmentCommand implements WindchillActionCommand {

		private static final long serialVersionUID = -890773773768062036L;

		@Override
		public FormResult executeCommand(NmCommandBean clientData) throws WTException {

			NmOid nmoid = clientData.getPageOid();
			Object refObj = nmoid.getRefObject();
			WorkItem workitem = null;
			if (refObj instanceof WorkItem) {
				workitem = (WorkItem) refObj;
			}
			if (workitem == null) {
				throw new ConfigurationException("ContextObject must be WorkItem and cannot be null!");
			}
			if (workitem.isComplete()) {
				throw new WTException("WorkItem has been completed, cannot remove attachment!");
			}
			ArrayList<NmOid> selectedOid = clientData.getNmOidSelected();
			// A missing or empty selection raises a WTException that carries the
			// noChoice.description message localized for the session locale.
			if (selectedOid == null || selectedOid.isEmpty()) {
				Locale locale = SessionHelper.getLocale();
				String msg = WTMessage.getLocalizedMessage(RESOURCE, "noChoice.description", null, locale);
				throw new WTException(msg);
			}

			String tableId = (String) clientData.getTextParameter("tableID");
			String attachmentGroupId = WebUtils.getGroupId(tableId);

			if (attachmentGroupId == null) {
				throw new ConfigurationException("Cannot get group id from table id " + tableId);
			}

			// Selected rows whose object is not a ContentItem are skipped, and the set drops
			// duplicates. If every row is skipped, the service still receives an empty set.
			Set<ContentItem> attachmentToRemove = new HashSet<ContentItem>();
			for (NmOid oid : selectedOid) {
				Object object = oid.getRefObject();

				if (object != null && object instanceof ContentItem) {
					ContentItem item = (ContentItem) object;
					attachmentToRemove.add(item);
				}
			}

			AttachmentGroupService attachmentGroupService = XWorksHelper.getAttachmentGroupService();
			attachmentGroupService.removeAttachment(workitem, attachmentGroupId, attachmentToRemove);

			FormResult formResult = new FormResult(FormProcessingStatus.SUCCESS);
			String jString = null;
			String workitemOid = (String) clientData.getTextParameter("oid");
			// Each value is encoded for a JavaScript string before it is placed in single quotes,
			// in the order group id, work item oid, table id.
			String refreshAction = "reloadAttachmentGroupTable('" + HTMLEncoder.encodeForJavascript(attachmentGroupId)
					+ "','" + HTMLEncoder.encodeForJavascript(workitemOid) + "','"
					+ HTMLEncoder.encodeForJavascript(tableId) + "');";

			jString = refreshAction;
			formResult.setNextAction(FormResultAction.JAVASCRIPT);
			formResult.setJavascript(jString);

			return formResult;
		}

	}

	public static FormResult removeAttachment(NmCommandBean clientData) throws Exception {

		return executeCommandInTransaction(clientData, new RemoveAttachmentCommand());
	}

}
