/*
 * Stores a URL attachment entered on a form. URL content is created on the request's content
 * holder from the form's label, location and description, with the content role of the attachment
 * group resolved from the table id. The saved content's reference is recorded on the attachment
 * info, the object is stored through the superclass, and it is linked to the holder under the
 * attachment group id. All of this runs with access enforcement turned off.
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
import wt.content.ContentRoleType;
import wt.content.ContentServerHelper;
import wt.content.URLData;
import wt.fc.ObjectReference;
import wt.session.SessionServerHelper;

public class AddURLAttachmentFormProcessorDelegate extends GroupedAttachmentInfoCreateFormProcessorDelegate {

	@Override
	public XmlObject storeXmlObject(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject xmlObj)
			throws Exception {

		// setAccessEnforced returns the previous setting. The finally block restores it even when
		// a step throws, so the caller's enforcement state is unchanged afterwards.
		boolean enforce = SessionServerHelper.manager.setAccessEnforced(false);

		try {
			GroupedAttachmentInfo attachmentInfo = (GroupedAttachmentInfo) xmlObj;

			// resolve attachment group definition from table id
			String tableId = getTableId(clientData);
			String templateId = WebUtils.getTemplateId(tableId);
			String groupId = WebUtils.getGroupId(tableId);

			WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService()
					.getWorkflowTemplateInfoById(templateId);
			AttachmentGroupDef attachmentGroupDef = templateInfo.getAttachmentGroupDef(groupId);

			ContentHolder contentHolder = getContentHolder(clientData);

			URLData urlData = URLData.newURLData(contentHolder);
			urlData.setDisplayName(attachmentInfo.getUrlLabel());
			urlData.setUrlLocation(attachmentInfo.getUrlLocation());
			urlData.setRole(ContentRoleType.toContentRoleType(attachmentGroupDef.contentRoleType()));
			urlData.setDescription(attachmentInfo.getDescription());
			// updateContent returns the updated URL content, which replaces the local variable so
			// that the reference built below points at the returned item.
			urlData = (URLData) ContentServerHelper.service.updateContent(contentHolder, urlData);

			if (attachmentInfo.getAttachment() != null) {
				attachmentInfo.getAttachment().setDescription(attachmentInfo.getDescription());
				// The content item reference is kept as the string form of the object reference to
				// the returned URL content.
				attachmentInfo.getAttachment().setContentItemRef(ObjectReference.newObjectReference(urlData).toString());
			}

			super.storeXmlObject(clientData, objectBeans, xmlObj);

			// build attachment link
			String attachmentGroupId = getAttachmentGroupId(clientData);

			BaseXmlObjectRef parentRef = BaseXmlObjectRef.newBaseXmlObjectRef(contentHolder);
			BaseXmlObjectRef childRef = new BaseXmlObjectRef(xmlObj);

			// The link joins the content holder as parent and the stored object as child under the
			// role "attachmentOwner", tagged with the attachment group id read from the request.
			BaseXmlObjectLink link = new BaseXmlObjectLink(parentRef, "attachmentOwner",
					childRef, attachmentGroupId);
			getXmlObjectStoreManager().save(link);
		} finally {
			SessionServerHelper.manager.setAccessEnforced(enforce);
		}
		return xmlObj;

	}

}
