/*
 * Stores a file attachment entered on a form. The attachment info's description is copied onto its
 * attachment, and the attachment group definition for the form's table drives how the file is
 * handled. The object is then stored through the superclass and linked to the request's content
 * holder under the attachment group id. The link is saved only after the superclass store has run
 * on xmlObj.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.annotation.AttachmentGroupDef;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;
import com.lorlevik.xworks.xmlobject.BaseXmlObjectLink;
import com.lorlevik.xworks.xmlobject.BaseXmlObjectRef;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import java.util.List;

import wt.content.ContentHolder;

public class AddFileAttachmentFormProcessorDelegate extends GroupedAttachmentInfoCreateFormProcessorDelegate {

	@Override
	public XmlObject storeXmlObject(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject xmlObj)
			throws Exception {

		// The cast expects the form to produce a GroupedAttachmentInfo; any other XmlObject fails
		// here with a ClassCastException.
		GroupedAttachmentInfo attachmentInfo = (GroupedAttachmentInfo) xmlObj;

		if (attachmentInfo.getAttachment() != null) {
			attachmentInfo.getAttachment().setDescription(attachmentInfo.getDescription());
		}

		// resolve attachment group definition from table id
		String tableId = getTableId(clientData);
		String templateId = WebUtils.getTemplateId(tableId);
		String groupId = WebUtils.getGroupId(tableId);

		WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService().getWorkflowTemplateInfoById(
				templateId);
		// Both the template id and the group id are parsed from the same table id. The group
		// definition then supplies the content role type and the mustCreateNewFile flag passed to
		// handleAttachment.
		AttachmentGroupDef attachmentGroupDef = templateInfo.getAttachmentGroupDef(groupId);

		handleAttachment(clientData, attachmentGroupDef.contentRoleType(), xmlObj, xmlObj, attachmentGroupDef
				.mustCreateNewFile(), new String[] {"attachment"});

		super.storeXmlObject(clientData, objectBeans, xmlObj);

		// build attachment link
		ContentHolder pbo = getContentHolder(clientData);
		String attachmentGroupId = getAttachmentGroupId(clientData);

		BaseXmlObjectRef parentRef = BaseXmlObjectRef.newBaseXmlObjectRef(pbo);
		BaseXmlObjectRef childRef = new BaseXmlObjectRef(xmlObj);

		// The link joins the content holder as parent and the stored object as child under the
		// role "attachmentOwner", tagged with the attachment group id read from the request.
		BaseXmlObjectLink link = new BaseXmlObjectLink(parentRef, "attachmentOwner", childRef,
				attachmentGroupId);
		getXmlObjectStoreManager().save(link);

		return xmlObj;

	}
}
