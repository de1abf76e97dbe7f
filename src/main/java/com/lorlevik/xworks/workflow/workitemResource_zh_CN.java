/*
 * Supplies Simplified Chinese text for the workflow task screens. Each public constant is a lookup
 * key string, and the @RBEntry on it is the label, image file name or window setting held for that
 * key. Most actions form a group of title, description and tooltip entries with the same label,
 * plus an icon entry, so each property is read through its own key. By standard resource-bundle
 * naming, the _zh_CN suffix makes this the Chinese variant of the bundle named in @RBUUID, so its
 * keys must match that bundle's keys. Lookups use the key string, not the Java field name.
 */
package com.lorlevik.xworks.workflow;

import wt.util.resource.RBEntry;
import wt.util.resource.RBPseudo;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

/**
 * This class contains localizable messages for workitemResource
 *
 */
@RBUUID("com.lorlevik.xworks.workflow.workitemResource")
public final class workitemResource_zh_CN extends WTListResourceBundle {
   /**
    * 任务详细表单对象
    **/
   @RBEntry("详细信息")
   public static final String workitem_taskDetailsDetails_description = "object.taskDetailsDetails.description";

   /**
    * Label "extended form". The details entry above has a key starting with "object.", but this
    * key starts with "workitem.", so each prefix must stay exactly as written for lookups to
    * match.
    */
   @RBEntry("扩展的表单")
   public static final String workitem_taskDetailExtendedFrame_description = "workitem.taskDetailExtendedFrame.description";

   /**
    * This key is not in dotted object.action.property form. It is the field name with
    * ".description" appended, and a lookup must use exactly that string.
    */
   @RBEntry("修改者")
   public static final String modifier_title = "modifier_title.description";
   /**
    * 添加附件按钮描述和下载附件等等。
    **/
   @RBEntry("添加附件")
   public static final String addattach_desp = "addattach_desp.description";
  /**
    * 添加附件按钮描述和下载附件等等。
    **/
   @RBEntry("选择附件文件")
   public static final String choosefile_desp = "choosefile_desp.description";

   /**
    * Label "attachment file". Like its neighbours, the key is the field name plus ".description".
    */
   @RBEntry("附件文件")
   public static final String choosefile_name = "choosefile_name.description";

   /**
    * Label "attachment description".
    */
   @RBEntry("附件说明")
   public static final String attachment_desp = "attachment_desp.description";
   /**
    * 添加附件按钮描述和下载附件等等。
    **/
   @RBEntry("下载附件")
   public static final String workitem_downloadAttachment_title = "workitem.downloadAttachment.title";

   /**
    * The download title, description and tooltip all read "download attachment" but are separate
    * keys, so editing one label leaves the other two as they are.
    */
   @RBEntry("下载附件")
   public static final String workitem_downloadAttachment_description = "workitem.downloadAttachment.description";

   @RBEntry("下载附件")
   public static final String workitem_downloadAttachment_tooltip = "workitem.downloadAttachment.tooltip";

   /**
    * The icon property of the download action takes an image file name as its value rather than a
    * Chinese label.
    */
   @RBEntry("download.gif")
   public static final String workitem_downloadAttachment_icon = "workitem.downloadAttachment.icon";

   /**
    * Group for "upload local attachment", following the same title, description, tooltip and icon
    * pattern as the download group.
    */
   @RBEntry("上传本地附件")
   public static final String workitem_addFileAttachment_title = "workitem.addFileAttachment.title";

   @RBEntry("上传本地附件")
   public static final String workitem_addFileAttachment_description = "workitem.addFileAttachment.description";

   @RBEntry("上传本地附件")
   public static final String workitem_addFileAttachment_tooltip = "workitem.addFileAttachment.tooltip";

   /**
    * Image file name for the upload action.
    */
   @RBEntry("content-file-generic_attach.gif")
   public static final String workitem_addFileAttachment_icon = "workitem.addFileAttachment.icon";

   /**
    * The field names say addUrlAttachment, but the key strings spell addURLAttachment. Keys are
    * compared as case-sensitive strings, so lookups must use the capitalised spelling.
    */
   @RBEntry("添加新URL链接")
   public static final String workitem_addUrlAttachment_title = "workitem.addURLAttachment.title";

   @RBEntry("添加新URL链接")
   public static final String workitem_addUrlAttachment_description = "workitem.addURLAttachment.description";

   @RBEntry("添加新URL链接")
   public static final String workitem_addUrlAttachment_tooltip = "workitem.addURLAttachment.tooltip";

   /**
    * Image file name for the URL-link action.
    */
   @RBEntry("content-url_attach.gif")
   public static final String workitem_addUrlAttachment_icon = "workitem.addURLAttachment.icon";

   /**
    * Group for "delete attachment".
    */
   @RBEntry("删除附件")
   public static final String workitem_removeAttachment_title = "workitem.removeAttachment.title";

   @RBEntry("删除附件")
   public static final String workitem_removeAttachment_description = "workitem.removeAttachment.description";

   @RBEntry("删除附件")
   public static final String workitem_removeAttachment_tooltip = "workitem.removeAttachment.tooltip";

   /**
    * The same remove16x16.gif value also appears under removeRelatedObject below. The two keys are
    * independent, so either can be changed alone.
    */
   @RBEntry("remove16x16.gif")
   public static final String workitem_removeAttachment_icon = "workitem.removeAttachment.icon";
   /**
    * 添加创建升级请求
    **/
   @RBEntry("创建升级请求")
   public static final String promotionObject_createPromotion_title = "promotionObject.createPromotion.title";

   /**
    * Part of the "create promotion request" group. Its keys start with promotionObject rather than
    * workitem.
    */
   @RBEntry("创建升级请求")
   public static final String promotionObject_createPromotion_description = "promotionObject.createPromotion.description";

   @RBEntry("创建升级请求")
   public static final String promotionObject_createPromotion_tooltip = "promotionObject.createPromotion.tooltip";

   /**
    * Image file name for creating a promotion request.
    */
   @RBEntry("promotereqst_create.gif")
   public static final String promotionObject_createPromotion_icon = "promotionObject.createPromotion.icon";
   /**
    * 添加升级对象
    **/
   @RBEntry("选择升级对象")
   public static final String promotionObject_addPomotionObjectsStep_title = "promotionObject.addPomotionObjectsStep.title";

   /**
    * Label "select promotion objects". The key spells addPomotionObjectsStep, and a lookup must
    * match that spelling exactly.
    */
   @RBEntry("选择升级对象")
   public static final String promotionObject_addPomotionObjectsStep_description = "promotionObject.addPomotionObjectsStep.description";

   /**
    * Tooltip for the same step, with the same text and the same spelling in its key.
    */
   @RBEntry("选择升级对象")
   public static final String promotionObject_addPomotionObjectsStep_tooltip = "promotionObject.addPomotionObjectsStep.tooltip";
   /**
    * 添加升级对象在向导
    **/
   @RBEntry("添加升级对象")
   public static final String promotionObject_addPromotables_title = "promotionObject.addPromotables.title";

   /**
    * Label "add promotion objects", a separate key group from the selection step above.
    */
   @RBEntry("添加升级对象")
   public static final String promotionObject_addPromotables_description = "promotionObject.addPromotables.description";

   @RBEntry("添加升级对象")
   public static final String promotionObject_addPromotables_tooltip = "promotionObject.addPromotables.tooltip";

   /**
    * Shares the add16x16.gif value with addRelatedObject further down.
    */
   @RBEntry("add16x16.gif")
   public static final String promotionObject_addPromotables_icon = "promotionObject.addPromotables.icon";

   /**
    * Label "promotion object".
    */
   @RBEntry("升级对象")
   public static final String promotionObject_pomotionObject_description = "promotionObject.pomotionObject.description";

   /**
    * Page label "attachments". The next entry repeats the text under an "object."-prefixed tab
    * key, so the page and the tab each have their own key.
    */
   @RBEntry("附件")
   public static final String workitem_taskAttachmentsPage_description = "workitem.taskAttachmentsPage.description";
   /**
    * 添加显示选项卡附件
    **/
   @RBEntry("附件")
   public static final String workitem_showTabTaskAttachments_description = "object.taskDetailAttachments.description";

   /**
    * The application-form entries ("申请单") are also split: the tab key starts with "object." and
    * the page key starts with "workitem.", with the same text.
    */
   @RBEntry("申请单")
   public static final String workitem_taskApplicationFormTab_description = "object.taskApplicationFormTab.description";

   /**
    * Page counterpart of the application-form tab key above.
    */
   @RBEntry("申请单")
   public static final String workitem_taskApplicationFormPage_description = "workitem.taskApplicationFormPage.description";
   /**
    * 相关对象选项卡和页
    **/
   @RBEntry("相关对象")
   public static final String workitem_taskRelatedObjectTab_description = "object.taskRelatedObjectTab.description";

   /**
    * Page counterpart of the related-object tab key above. Both read "related objects".
    */
   @RBEntry("相关对象")
   public static final String workitem_taskRelatedObjectPage_description = "workitem.taskRelatedObjectPage.description";
   /**
    * 添加并删除相关对象在向导
    **/
   @RBEntry("添加相关对象")
   public static final String addRelatedObject_desp = "workitem.addRelatedObject.description";

   /**
    * The add-related-object group has description, title, tooltip and icon keys, all under
    * workitem.addRelatedObject.
    */
   @RBEntry("添加相关对象")
   public static final String addRelatedObject_title = "workitem.addRelatedObject.title";

   @RBEntry("添加相关对象")
   public static final String addRelatedObject_tooltip = "workitem.addRelatedObject.tooltip";

   /**
    * Same image value as the add-promotion-objects icon.
    */
   @RBEntry("add16x16.gif")
   public static final String addRelatedObject_icon = "workitem.addRelatedObject.icon";

   /**
    * Group for "remove related object".
    */
   @RBEntry("移除相关对象")
   public static final String removeRelatedObject_desp = "workitem.removeRelatedObject.description";

   @RBEntry("移除相关对象")
   public static final String removeRelatedObject_title = "workitem.removeRelatedObject.title";

   @RBEntry("移除相关对象")
   public static final String removeRelatedObject_tooltip = "workitem.removeRelatedObject.tooltip";

   /**
    * Same image value as the remove-attachment icon.
    */
   @RBEntry("remove16x16.gif")
   public static final String removeRelatedObject_icon = "workitem.removeRelatedObject.icon";
   /**
    * 复制粘贴并添加按钮选择的描述。
    **/
   @RBEntry("粘贴相关对象")
   public static final String pasteRelatedObject_desp = "workitem.pasteRelatedObject.description";

   /**
    * Title for "paste related object".
    */
   @RBEntry("粘贴相关对象")
   public static final String pasteRelatedObject_title = "workitem.pasteRelatedObject.title";

   @RBEntry("粘贴相关对象")
   public static final String pasteRelatedObject_tooltip = "workitem.pasteRelatedObject.tooltip";

   /**
    * Image file name for paste.
    */
   @RBEntry("paste.gif")
   public static final String pasteRelatedObject_icon = "workitem.pasteRelatedObject.icon";

   /**
    * Group for "copy related object".
    */
   @RBEntry("复制相关对象")
   public static final String copyRelatedObject_desp = "workitem.copyRelatedObject.description";

   @RBEntry("复制相关对象")
   public static final String copyRelatedObject_title = "workitem.copyRelatedObject.title";

   @RBEntry("复制相关对象")
   public static final String copyRelatedObject_tooltip = "workitem.copyRelatedObject.tooltip";

   /**
    * Image file name for copy.
    */
   @RBEntry("copy.gif")
   public static final String copyRelatedObject_icon = "workitem.copyRelatedObject.icon";

   /**
    * The field name here has a doubled t, but the key is
    * workitem.collectRelatedObject.description. Only the key string matters to lookups.
    */
   @RBEntry("收集相关对象")
   public static final String collectRelatedObjectt_desp = "workitem.collectRelatedObject.description";

   @RBEntry("收集相关对象")
   public static final String collectRelatedObject_title = "workitem.collectRelatedObject.title";

   @RBEntry("收集相关对象")
   public static final String collectRelatedObject_tooltip = "workitem.collectRelatedObject.tooltip";

   /**
    * The field name differs in spelling from its key, which is workitem.collectRelatedObject.icon.
    */
   @RBEntry("collect.gif")
   public static final String collecthRelatedObject_icon = "workitem.collectRelatedObject.icon";

   /**
    * The field name again differs from the key workitem.refreshRelatedObject.description.
    */
   @RBEntry("刷新相关对象")
   public static final String refreshRelatedObjectt_desp = "workitem.refreshRelatedObject.description";

   @RBEntry("刷新相关对象")
   public static final String refreshRelatedObject_title = "workitem.refreshRelatedObject.title";

   @RBEntry("刷新相关对象")
   public static final String refreshRelatedObject_tooltip = "workitem.refreshRelatedObject.tooltip";

   /**
    * Image file name for refresh.
    */
   @RBEntry("refresh_tbar.gif")
   public static final String refreshRelatedObject_icon = "workitem.refreshRelatedObject.icon";

   /**
    * Group for "edit annotation" on related objects.
    */
   @RBEntry("编辑批注")
   public static final String annotateRelatedObject_desp = "workitem.annotateRelatedObject.description";

   @RBEntry("编辑批注")
   public static final String annotateRelatedObject_title = "workitem.annotateRelatedObject.title";

   @RBEntry("编辑批注")
   public static final String annotateRelatedObject_tooltip = "workitem.annotateRelatedObject.tooltip";

   /**
    * Image file name for annotation.
    */
   @RBEntry("annotation_add.gif")
   public static final String annotateRelatedObject_icon = "workitem.annotateRelatedObject.icon";
   /**
    * 添加参与者按钮描述。
    **/
   @RBEntry("添加参与者")
   public static final String workitem_addUsersToRole_description = "workitem.addUsersToRole.description";

   /**
    * Title for "add participants". Its key sits under workitem.addUsersToRole.
    */
   @RBEntry("添加参与者")
   public static final String workitem_addUsersToRole_title = "workitem.addUsersToRole.title";

   @RBEntry("添加参与者")
   public static final String workitem_addUsersToRole_tooltip = "workitem.addUsersToRole.tooltip";

   /**
    * Image file name for adding participants.
    */
   @RBEntry("adduser.gif")
   public static final String workitem_addUsersToRole_icon = "workitem.addUsersToRole.icon";
   
   /**
    * 确认消息  是否删除选择的附件
    **/   
   @RBEntry("确定要移除选中的附件?")
   public static final String CONFIRM_REMOVE_ATTACHMENT = "CONFIRM_REMOVE_ATTACHMENT";

   /**
    * 确认从相关联的对象选项卡消息删除选定的对象
    **/   
   @RBEntry("确定要移除选中的对象?")
   public static final String CONFIRM_REMOVE_OBJECT = "CONFIRM_REMOVE_OBJECT";

    /**
    * 刷新相关对象时的确认消息
    **/
   @RBEntry("确定要重新刷新此表格中的所有对象?")
   public static final String CONFIRM_REFRESH_RELATED_OBJECT_GROUP = "CONFIRM_REFRESH_RELATED_OBJECT_GROUP";

   /**
    * 收集所选对象的相关对象时的确认消息
    **/
   @RBEntry("确定要收集与选中的对象相关联的对象?")
   public static final String CONFIRM_COLLECT_ASSOCIATED_OBJECTS = "CONFIRM_COLLECT_ASSOCIATED_OBJECTS";
   
   
   /**
    * 创建部件按钮描述
    **/
   @RBEntry("新建部件")
   public static final String workitem_createPart_description = "workitem.createPart.description";

   /**
    * The "new part" group has moreurlinfo and icon entries in addition to the usual three labels.
    */
   @RBEntry("新建部件")
   public static final String workitem_createPart_title = "workitem.createPart.title";

   /**
    * Tooltip for "new part".
    */
   @RBEntry("新建部件")
   public static final String workitem_createPart_tooltip = "workitem.createPart.tooltip";

   @RBEntry("height=750,width=650")
   @RBPseudo(false)
   public static final String workitem_createPart_moreurlinfo = "workitem.createPart.moreurlinfo";

   @RBEntry("newpart.gif")
   @RBPseudo(false)
   public static final String workitem_createPart_icon = "workitem.createPart.icon";
   
   /**
    * The "new document" group mirrors the part group with the same five properties.
    */
   @RBEntry("新建文档")
   public static final String workitem_createDocument_title = "workitem.createDocument.title";

   /**
    * Description for "new document".
    */
   @RBEntry("新建文档")
   public static final String workitem_createDocument_description = "workitem.createDocument.description";

   /**
    * Tooltip for "new document".
    */
   @RBEntry("新建文档")
   public static final String workitem_createDocument_tooltip = "workitem.createDocument.tooltip";

   @RBEntry("newdoc.gif")
   @RBPseudo(false)
   public static final String workitem_createDocument_icon = "workitem.createDocument.icon";

   /**
    * Window setting for documents: 850 by 720. That is 100 taller and 70 wider than the part's 750
    * by 650.
    */
   @RBEntry("height=850,width=720")
   @RBPseudo(false)
   public static final String workitem_createDocument_moreurlinfo = "workitem.createDocument.moreurlinfo";
   
   /**
    * Label "set attributes" for the document creation step. The description and title keys below
    * share this text.
    */
   @RBEntry("设置属性")
   public static final String workitem_createDocumentSetTypeAndAttributesWizStep_description = "workitem.createDocumentSetTypeAndAttributesWizStep.description";

   /**
    * Title key for the same step, with the same text as its description.
    */
   @RBEntry("设置属性")
   public static final String workitem_createDocumentSetTypeAndAttributesWizStep_title = "workitem.createDocumentSetTypeAndAttributesWizStep.title";
   
}
