/*
 * On a work item page, the target holder is found in steps. The code takes the work item's
 * activity node info and looks up the attachment group whose id WebUtils derives from the tableID
 * parameter. It then obtains that group's ContentHolderResolver and passes it the work item with
 * its node info. Any other page object is handled by the superclass.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.ContentHolderResolver;
import com.lorlevik.xworks.workflow.WorkItemContext;
import com.lorlevik.xworks.workflow.annotation.AttachmentGroupDef;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectCreateFormProcessorDelegate;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import wt.content.ContentHolder;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

/**
 * Creates the {@link GroupedAttachmentInfo} of an attachment group submitted from the group's table (request
 * parameter <code>tableID</code>, see {@link AttachmentGroupTableBuilder}) on a work item page: the content goes to
 * the ContentHolder that the group's {@link AttachmentGroupDef#contentHolderResolver()} resolves for the work item.
 */
public class GroupedAttachmentInfoCreateFormProcessorDelegate extends XmlObjectCreateFormProcessorDelegate {

	public String getTableId(NmCommandBean clientData) {
		return (String) clientData.getTextParameter("tableID");
	}

	public String getAttachmentGroupId(NmCommandBean clientData) {
		return WebUtils.getGroupId(getTableId(clientData));
	}

	@Override
	public ContentHolder getContentHolder(NmCommandBean clientData) throws WTException {
		Object pageObject = getPageObject(clientData);
		// Pages whose object is not a work item keep the superclass behaviour, so the group lookup
		// happens only for work items.
		if (!(pageObject instanceof WorkItem)) {
			return super.getContentHolder(clientData);
		}
		WorkItem workitem = (WorkItem) pageObject;
		ActivityNodeInfo nodeInfo = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(workitem);
		// Missing node info stops the request with ConfigurationException instead of continuing
		// with null.
		if (nodeInfo == null) {
			throw new ConfigurationException("Cannot get ActivityNodeInfo by workitem " + workitem);
		}
		AttachmentGroupDef attachmentGroupDef = nodeInfo.getWorkflowTemplateInfo().getAttachmentGroupDef(getAttachmentGroupId(clientData));
		// The resolver is obtained through XWorksHelper.getObjectInstance from what the group
		// definition returns for contentHolderResolver().
		ContentHolderResolver resolver = XWorksHelper.getObjectInstance(attachmentGroupDef.contentHolderResolver());
		return resolver.getContentHolder(new WorkItemContext(workitem, nodeInfo));
	}
}
