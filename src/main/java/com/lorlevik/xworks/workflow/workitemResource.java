/*
 * Maps string keys to English texts, icon file names and window size strings. A lookup matches the
 * constant's value, not its Java name, so the two can differ, as with
 * workitem_taskDetailsDetails_description and its key object.taskDetailsDetails.description. Many
 * action entries come in sets of title, description and tooltip, often with an icon, under a key
 * prefix made of an object type and an action name.
 */
package com.lorlevik.xworks.workflow;

import wt.util.resource.RBEntry;
import wt.util.resource.RBPseudo;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

/**
 * This class contains localizable messages for workitemResource (the base texts of the task page actions and tabs;
 * workitemResource_zh_CN and workitemResource_zh_TW translate them)
 *
 */
@RBUUID("com.lorlevik.xworks.workflow.workitemResource")
public final class workitemResource extends WTListResourceBundle {
   /**
    * These two tab keys carry different prefixes, object and workitem, so each text is found only
    * under its own full key.
    */
   @RBEntry("Details")
   public static final String workitem_taskDetailsDetails_description = "object.taskDetailsDetails.description";

   @RBEntry("Extended Form")
   public static final String workitem_taskDetailExtendedFrame_description = "workitem.taskDetailExtendedFrame.description";

   /**
    * Same key as the modifier_title entry in attachmentGroupResource, but kept in a separate
    * bundle, so each bundle supplies its own text.
    */
   @RBEntry("Modified By")
   public static final String modifier_title = "modifier_title.description";

   /**
    * Attachment texts whose keys end in .description directly instead of following the type.action
    * pattern.
    */
   @RBEntry("Add Attachment")
   public static final String addattach_desp = "addattach_desp.description";

   @RBEntry("Choose Attachment File")
   public static final String choosefile_desp = "choosefile_desp.description";

   @RBEntry("Attachment File")
   public static final String choosefile_name = "choosefile_name.description";

   @RBEntry("Attachment Description")
   public static final String attachment_desp = "attachment_desp.description";

   /**
    * Download action: title, description and tooltip share one text, while the icon entry holds an
    * image file name rather than display text.
    */
   @RBEntry("Download Attachment")
   public static final String workitem_downloadAttachment_title = "workitem.downloadAttachment.title";

   @RBEntry("Download Attachment")
   public static final String workitem_downloadAttachment_description = "workitem.downloadAttachment.description";

   @RBEntry("Download Attachment")
   public static final String workitem_downloadAttachment_tooltip = "workitem.downloadAttachment.tooltip";

   @RBEntry("download.gif")
   public static final String workitem_downloadAttachment_icon = "workitem.downloadAttachment.icon";

   /**
    * Upload of a local file, with the same four-part set as the download action.
    */
   @RBEntry("Upload Local Attachment")
   public static final String workitem_addFileAttachment_title = "workitem.addFileAttachment.title";

   @RBEntry("Upload Local Attachment")
   public static final String workitem_addFileAttachment_description = "workitem.addFileAttachment.description";

   @RBEntry("Upload Local Attachment")
   public static final String workitem_addFileAttachment_tooltip = "workitem.addFileAttachment.tooltip";

   @RBEntry("content-file-generic_attach.gif")
   public static final String workitem_addFileAttachment_icon = "workitem.addFileAttachment.icon";

   /**
    * The constants say Url while the keys say URL; key lookup is case-sensitive, so the key
    * spelling is what has to match.
    */
   @RBEntry("Add New URL Link")
   public static final String workitem_addUrlAttachment_title = "workitem.addURLAttachment.title";

   @RBEntry("Add New URL Link")
   public static final String workitem_addUrlAttachment_description = "workitem.addURLAttachment.description";

   @RBEntry("Add New URL Link")
   public static final String workitem_addUrlAttachment_tooltip = "workitem.addURLAttachment.tooltip";

   @RBEntry("content-url_attach.gif")
   public static final String workitem_addUrlAttachment_icon = "workitem.addURLAttachment.icon";

   /**
    * Remove attachment action: three text entries plus an icon file.
    */
   @RBEntry("Remove Attachment")
   public static final String workitem_removeAttachment_title = "workitem.removeAttachment.title";

   @RBEntry("Remove Attachment")
   public static final String workitem_removeAttachment_description = "workitem.removeAttachment.description";

   @RBEntry("Remove Attachment")
   public static final String workitem_removeAttachment_tooltip = "workitem.removeAttachment.tooltip";

   @RBEntry("remove16x16.gif")
   public static final String workitem_removeAttachment_icon = "workitem.removeAttachment.icon";

   /**
    * Promotion request creation, keyed under the promotionObject prefix rather than workitem.
    */
   @RBEntry("Create Promotion Request")
   public static final String promotionObject_createPromotion_title = "promotionObject.createPromotion.title";

   @RBEntry("Create Promotion Request")
   public static final String promotionObject_createPromotion_description = "promotionObject.createPromotion.description";

   @RBEntry("Create Promotion Request")
   public static final String promotionObject_createPromotion_tooltip = "promotionObject.createPromotion.tooltip";

   @RBEntry("promotereqst_create.gif")
   public static final String promotionObject_createPromotion_icon = "promotionObject.createPromotion.icon";

   /**
    * This step has title, description and tooltip texts but no icon entry.
    */
   @RBEntry("Select Promotion Objects")
   public static final String promotionObject_addPomotionObjectsStep_title = "promotionObject.addPomotionObjectsStep.title";

   @RBEntry("Select Promotion Objects")
   public static final String promotionObject_addPomotionObjectsStep_description = "promotionObject.addPomotionObjectsStep.description";

   @RBEntry("Select Promotion Objects")
   public static final String promotionObject_addPomotionObjectsStep_tooltip = "promotionObject.addPomotionObjectsStep.tooltip";

   /**
    * Reuses add16x16.gif, the same icon file as the add related objects action below.
    */
   @RBEntry("Add Promotion Objects")
   public static final String promotionObject_addPromotables_title = "promotionObject.addPromotables.title";

   @RBEntry("Add Promotion Objects")
   public static final String promotionObject_addPromotables_description = "promotionObject.addPromotables.description";

   @RBEntry("Add Promotion Objects")
   public static final String promotionObject_addPromotables_tooltip = "promotionObject.addPromotables.tooltip";

   @RBEntry("add16x16.gif")
   public static final String promotionObject_addPromotables_icon = "promotionObject.addPromotables.icon";

   /**
    * A label with only a description entry, no title or tooltip.
    */
   @RBEntry("Promotion Objects")
   public static final String promotionObject_pomotionObject_description = "promotionObject.pomotionObject.description";

   /**
    * Attachment tab and page labels: the tab key uses the object prefix and the page key the
    * workitem prefix, matching the application form and related objects pairs that follow.
    */
   @RBEntry("Attachments")
   public static final String workitem_taskAttachmentsPage_description = "workitem.taskAttachmentsPage.description";

   @RBEntry("Attachments")
   public static final String workitem_showTabTaskAttachments_description = "object.taskDetailAttachments.description";

   @RBEntry("Application Form")
   public static final String workitem_taskApplicationFormTab_description = "object.taskApplicationFormTab.description";

   @RBEntry("Application Form")
   public static final String workitem_taskApplicationFormPage_description = "workitem.taskApplicationFormPage.description";

   @RBEntry("Related Objects")
   public static final String workitem_taskRelatedObjectTab_description = "object.taskRelatedObjectTab.description";

   @RBEntry("Related Objects")
   public static final String workitem_taskRelatedObjectPage_description = "workitem.taskRelatedObjectPage.description";

   /**
    * The related object table actions follow: add, remove, paste, copy, collect, refresh and
    * annotate. Each has description, title, tooltip and icon entries under
    * workitem.<action>RelatedObject.
    */
   @RBEntry("Add Related Objects")
   public static final String addRelatedObject_desp = "workitem.addRelatedObject.description";

   @RBEntry("Add Related Objects")
   public static final String addRelatedObject_title = "workitem.addRelatedObject.title";

   @RBEntry("Add Related Objects")
   public static final String addRelatedObject_tooltip = "workitem.addRelatedObject.tooltip";

   @RBEntry("add16x16.gif")
   public static final String addRelatedObject_icon = "workitem.addRelatedObject.icon";

   @RBEntry("Remove Related Objects")
   public static final String removeRelatedObject_desp = "workitem.removeRelatedObject.description";

   @RBEntry("Remove Related Objects")
   public static final String removeRelatedObject_title = "workitem.removeRelatedObject.title";

   @RBEntry("Remove Related Objects")
   public static final String removeRelatedObject_tooltip = "workitem.removeRelatedObject.tooltip";

   /**
    * The same icon file as the remove attachment action.
    */
   @RBEntry("remove16x16.gif")
   public static final String removeRelatedObject_icon = "workitem.removeRelatedObject.icon";

   @RBEntry("Paste Related Objects")
   public static final String pasteRelatedObject_desp = "workitem.pasteRelatedObject.description";

   @RBEntry("Paste Related Objects")
   public static final String pasteRelatedObject_title = "workitem.pasteRelatedObject.title";

   @RBEntry("Paste Related Objects")
   public static final String pasteRelatedObject_tooltip = "workitem.pasteRelatedObject.tooltip";

   @RBEntry("paste.gif")
   public static final String pasteRelatedObject_icon = "workitem.pasteRelatedObject.icon";

   @RBEntry("Copy Related Objects")
   public static final String copyRelatedObject_desp = "workitem.copyRelatedObject.description";

   @RBEntry("Copy Related Objects")
   public static final String copyRelatedObject_title = "workitem.copyRelatedObject.title";

   @RBEntry("Copy Related Objects")
   public static final String copyRelatedObject_tooltip = "workitem.copyRelatedObject.tooltip";

   @RBEntry("copy.gif")
   public static final String copyRelatedObject_icon = "workitem.copyRelatedObject.icon";

   @RBEntry("Collect Related Objects")
   public static final String collectRelatedObjectt_desp = "workitem.collectRelatedObject.description";

   @RBEntry("Collect Related Objects")
   public static final String collectRelatedObject_title = "workitem.collectRelatedObject.title";

   @RBEntry("Collect Related Objects")
   public static final String collectRelatedObject_tooltip = "workitem.collectRelatedObject.tooltip";

   @RBEntry("collect.gif")
   public static final String collecthRelatedObject_icon = "workitem.collectRelatedObject.icon";

   /**
    * The refresh action's confirmation text is kept separately, under
    * CONFIRM_REFRESH_RELATED_OBJECT_GROUP.
    */
   @RBEntry("Refresh Related Objects")
   public static final String refreshRelatedObjectt_desp = "workitem.refreshRelatedObject.description";

   @RBEntry("Refresh Related Objects")
   public static final String refreshRelatedObject_title = "workitem.refreshRelatedObject.title";

   @RBEntry("Refresh Related Objects")
   public static final String refreshRelatedObject_tooltip = "workitem.refreshRelatedObject.tooltip";

   @RBEntry("refresh_tbar.gif")
   public static final String refreshRelatedObject_icon = "workitem.refreshRelatedObject.icon";

   @RBEntry("Edit Annotation")
   public static final String annotateRelatedObject_desp = "workitem.annotateRelatedObject.description";

   @RBEntry("Edit Annotation")
   public static final String annotateRelatedObject_title = "workitem.annotateRelatedObject.title";

   @RBEntry("Edit Annotation")
   public static final String annotateRelatedObject_tooltip = "workitem.annotateRelatedObject.tooltip";

   @RBEntry("annotation_add.gif")
   public static final String annotateRelatedObject_icon = "workitem.annotateRelatedObject.icon";

   /**
    * Add participants action, keyed under workitem.addUsersToRole.
    */
   @RBEntry("Add Participants")
   public static final String workitem_addUsersToRole_description = "workitem.addUsersToRole.description";

   @RBEntry("Add Participants")
   public static final String workitem_addUsersToRole_title = "workitem.addUsersToRole.title";

   @RBEntry("Add Participants")
   public static final String workitem_addUsersToRole_tooltip = "workitem.addUsersToRole.tooltip";

   @RBEntry("adduser.gif")
   public static final String workitem_addUsersToRole_icon = "workitem.addUsersToRole.icon";

   /**
    * Confirmation prompts; unlike the rest of the bundle, their keys equal the constant names and
    * have no dotted suffix.
    */
   @RBEntry("Are you sure you want to remove the selected attachments?")
   public static final String CONFIRM_REMOVE_ATTACHMENT = "CONFIRM_REMOVE_ATTACHMENT";

   @RBEntry("Are you sure you want to remove the selected objects?")
   public static final String CONFIRM_REMOVE_OBJECT = "CONFIRM_REMOVE_OBJECT";

   @RBEntry("Are you sure you want to refresh all objects in this table?")
   public static final String CONFIRM_REFRESH_RELATED_OBJECT_GROUP = "CONFIRM_REFRESH_RELATED_OBJECT_GROUP";

   @RBEntry("Are you sure you want to collect the objects associated with the selected objects?")
   public static final String CONFIRM_COLLECT_ASSOCIATED_OBJECTS = "CONFIRM_COLLECT_ASSOCIATED_OBJECTS";

   /**
    * New part action; its moreurlinfo entry holds a window size string instead of display text.
    */
   @RBEntry("New Part")
   public static final String workitem_createPart_description = "workitem.createPart.description";

   @RBEntry("New Part")
   public static final String workitem_createPart_title = "workitem.createPart.title";

   @RBEntry("New Part")
   public static final String workitem_createPart_tooltip = "workitem.createPart.tooltip";

   @RBEntry("height=750,width=650")
   @RBPseudo(false)
   public static final String workitem_createPart_moreurlinfo = "workitem.createPart.moreurlinfo";

   @RBEntry("newpart.gif")
   @RBPseudo(false)
   public static final String workitem_createPart_icon = "workitem.createPart.icon";

   /**
    * New document action, built like the new part set but with a larger window size string, and
    * with RBPseudo(false) on the icon and window entries.
    */
   @RBEntry("New Document")
   public static final String workitem_createDocument_title = "workitem.createDocument.title";

   @RBEntry("New Document")
   public static final String workitem_createDocument_description = "workitem.createDocument.description";

   @RBEntry("New Document")
   public static final String workitem_createDocument_tooltip = "workitem.createDocument.tooltip";

   @RBEntry("newdoc.gif")
   @RBPseudo(false)
   public static final String workitem_createDocument_icon = "workitem.createDocument.icon";

   /**
    * A window string with both dimensions larger than the new part's 750 by 650.
    */
   @RBEntry("height=850,width=720")
   @RBPseudo(false)
   public static final String workitem_createDocument_moreurlinfo = "workitem.createDocument.moreurlinfo";

   /**
    * Entries for createDocumentSetTypeAndAttributesWizStep: description and title only, with no
    * tooltip or icon.
    */
   @RBEntry("Set Attributes")
   public static final String workitem_createDocumentSetTypeAndAttributesWizStep_description = "workitem.createDocumentSetTypeAndAttributesWizStep.description";

   @RBEntry("Set Attributes")
   public static final String workitem_createDocumentSetTypeAndAttributesWizStep_title = "workitem.createDocumentSetTypeAndAttributesWizStep.title";
}
