/*
 * Saves edited annotation values for members of a work item's related-object group, then asks the
 * opener page to refresh that group's table. The group definition from the work item's activity
 * node lists which attributes count as annotations. The submitted form is turned into XML objects,
 * and for each group member the stored copy is loaded, only those attributes are copied onto it,
 * and it is saved. preCheck refuses work items that are already complete.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.FormResultAction;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.ValidationException;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.workflow.BaseActionCommand;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;
import com.lorlevik.xworks.xmlobject.store.StoreOptions;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;
import com.lorlevik.xworks.xmlobject.util.AttributeUtils;

import java.util.List;

import wt.util.HTMLEncoder;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class AnnotateRelatedObjectCommand extends BaseActionCommand<WorkItem> {

    private static final long serialVersionUID = 1873362829818675143L;

    @Override
    public FormResult preCheck(NmCommandBean clientData) throws WTException {
        FormResult result = new FormResult(FormProcessingStatus.SUCCESS);

        // The work item comes from the command's context object or the page object, as resolved by
        // getWorkItem.
        WorkItem workitem = getWorkItem(clientData);
        if (workitem.isComplete()) {
            throw new ConfigurationException(
                    "WorkItem has been completed, cannot edit the annotations of related objects!");
        }
        return result;
    }

    @Override
    public FormResult doCommand(NmCommandBean clientData) throws WTException {

        String tableId = getTableId(clientData);
        String groupId = getGroupId(clientData);
        WorkItem workitem = getWorkItem(clientData);
        ActivityNodeInfo activtiyInfo = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(workitem);
        RelatedObjectGroupDefView groupDef = activtiyInfo.getRelatedObjectGroupDef(groupId);
        WebFormAttribute[] annotationAttributes = groupDef.annotationAttributes();
        // Names follow definition order; an empty annotation list means nothing is copied,
        // although each member is still loaded and saved.
        String[] attributeNames = new String[annotationAttributes.length];
        for (int i = 0; i < attributeNames.length; i++) {
            attributeNames[i] = annotationAttributes[i].name();
        }
        try {
            // The extractor builds objects from the submitted form; a validation failure there is
            // rethrown as a WTException that wraps the original.
            List<XmlObject> xmlObjects = XWorksHelper.getWebFormExtractor().extract(clientData);
            XmlObjectStoreManager storeManager = XWorksHelper.getXmlObjectStoreManager();
            for (XmlObject xmlObject : xmlObjects) {
				// Extracted objects of any other type are ignored.
				if (xmlObject instanceof RelatedObjectGroupMember) {					
					RelatedObjectGroupMember memberInDB = (RelatedObjectGroupMember) storeManager
                            // reload the stored member, then copy only the annotation attributes onto it
							.load(xmlObject.getIdentifier(), StoreOptions.LoadOption.ONLY_ROOT);
					AttributeUtils.copyAttributes(xmlObject, memberInDB, attributeNames);
					// The loaded copy is saved, not the submitted object, so attributes outside
					// the annotation list keep their loaded values.
					storeManager.save(memberInDB);
				}
			}
        } catch (ValidationException e) {
            throw new WTException(e);
        }
        
        FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
        result.setNextAction(FormResultAction.JAVASCRIPT);
        // Unlike the add command, this does not close the window; the opener's refresh function
        // receives the encoded group id, work item reference and table id.
        String javascript = "refreshOpenerRelatedObjectGroupTable('" 
                 + HTMLEncoder.encodeForJavascript(groupId) + "', '"
                 + HTMLEncoder.encodeForJavascript(ObjectReferenceUtils.getReferenceString(workitem)) + "','"
                 + HTMLEncoder.encodeForJavascript(tableId) + "');";
        result.setJavascript( javascript);
        return result;
    }

    /**
     * Tries the command's context object first, then falls back to the element context's page
     * object; any other case ends in a configuration error instead of returning null.
     */
    protected WorkItem getWorkItem(NmCommandBean clientData) throws WTException {
        Object obj = getContextObject(clientData);
        if (obj instanceof WorkItem) {
            return (WorkItem) obj;
        } else if (clientData.getElementContext() != null) {
            NmOid oid = clientData.getElementContext().getPageOid();
            if (oid != null) {
                obj = oid.getRefObject();
                if (obj instanceof WorkItem) {
                    return (WorkItem) obj;
                }
            }
        }
        throw new ConfigurationException("cannot get WorkItem from NmCommandBean");
    }
}
