/*
 * Supplies Traditional Chinese text for a workflow interface's labels, messages, buttons and
 * action captions, as a locale variant of the bundle named in @RBUUID. Each public constant holds
 * a lookup key, and the @RBEntry annotation on it holds the text returned for that key, so callers
 * pass the constant rather than the text. Entries containing {0} take one argument that is
 * substituted when the message is formatted. The class has no state or methods; correctness
 * depends only on each key string matching the key that callers and the base bundle use.
 */
package com.lorlevik.xworks.workflow;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.workflow.xworksWorkflowResource")
@Deprecated
public final class xworksWorkflowResource_zh_TW extends WTListResourceBundle {

  /**
   * Lookups match on the string value, not the field name, so a field can be renamed without
   * affecting lookups, while editing a value detaches this text from every caller using the old
   * key.
   */
  @RBEntry("配置顯示列")
  public static final String custom_view_title = "custom_view_title";

  @RBEntry("默認視圖")
  public static final String default_view = "default_view";

  @RBEntry("創建")
  public static final String create = "create";

  @RBEntry("沒有相關的工作流!")
  public static final String no_workflow = "no_workflow";

  @RBEntry("相關對象沒有默認組!")
  public static final String no_default_group = "no_default_group";

  /**
   * The backslash-quote pairs are Java string escapes, so the displayed message shows literal
   * double quotes around the substituted argument; for an argument of ABC the quoted part reads
   * "ABC".
   */
  @RBEntry("該申請單不支持\"{0}\"!")
  public static final String no_accept = "no_accept";

  @RBEntry("\"{0}\"文件夾不存在或者沒有權限!")
  public static final String no_folder = "no_folder";

  /**
   * Takes one argument, substituted into {0} like the other quoted messages, so a caller must pass
   * the folder text when formatting.
   */
  @RBEntry("沒有在\"{0}\"此文件創建申請單的权限!")
  public static final String no_folder_right = "no_folder_right";

  /**
   * This key and object_exists_against below carry identical text, so both produce the same
   * message for the same {0} argument.
   */
  @RBEntry("編碼为\"{0}\"的對象在申請單中重複!")
  public static final String object_exists = "object_exists";

  @RBEntry("編碼为\"{0}\"的對象在申請單中重複!")
  public static final String object_exists_against = "object_exists_against";

  /**
   * From here most keys end in .description and differ from the field name, for example the
   * constant Number holds the key Number.description; code must reference the constant or that
   * exact string.
   */
  @RBEntry("編號")
  public static final String Number = "Number.description";

  @RBEntry("名稱")
  public static final String Name = "Name.description";

  @RBEntry("業務編號")
  public static final String BuNumber = "BuNumber.description";

  @RBEntry("工藝代號")
  public static final String productCode = "productCode.description";

  @RBEntry("項目庫")
  public static final String projectCode = "projectCode.description";

  @RBEntry("產品庫/存儲庫/項目庫名稱")
  public static final String libCode = "libCode.description";

  @RBEntry("類型")
  public static final String Type = "Type.description";

  @RBEntry("查詢條件")
  public static final String SearchCretria = "SearchCretria.description";

  /**
   * The field name and key diverge further here, SEARCH_BUTTON maps to Search.description and
   * CLEAR_BUTTON to Clear.description.
   */
  @RBEntry("搜索")
  public static final String SEARCH_BUTTON = "Search.description";

  @RBEntry("清除")
  public static final String CLEAR_BUTTON = "Clear.description";

  /**
   * MSG_1 and MSG_3 hold the same text under different keys, so either key yields the same prompt.
   */
  @RBEntry("請輸入查詢條件!")
  public static final String MSG_1 = "MSG_1.description";

  @RBEntry("請輸入查詢條件!")
  public static final String MSG_3 = "MSG_3.description";

  @RBEntry("請至少選擇一種類型!")
  public static final String MSG_2 = "MSG_2.description";

  @RBEntry("沒有選擇對象!")
  public static final String NO_CHOICE = "noChoice.description";

  @RBEntry("請選擇單個下載文件!")
  public static final String SINGLE_SELECTED = "singleSelected.description";

  @RBEntry("你沒有權限下載該文件!")
  public static final String NO_DOWNLOAD_ACCESS = "noDownloadAccess.description";

  /**
   * The constant NO_PASTED_OJBECTS holds the key noCopy.description; any caller must use that
   * spelling of the field or the key string as written.
   */
  @RBEntry("沒有可粘貼對象!")
  public static final String NO_PASTED_OJBECTS = "noCopy.description";

  /**
   * Only the message text is defined here; nothing in this class checks the four-character or
   * all-asterisk condition it describes.
   */
  @RBEntry("查詢條件至少要4個字符，並且不能全部為*")
  public static final String query_msg = "query_msg";

  @RBEntry("材質")
  public static final String customMaterial_title = "customMaterial_title.description";

  /**
   * CNAME and CODE are stored as Latin text, so this locale shows the same labels as their keys.
   */
  @RBEntry("CNAME")
  public static final String CNAME_title = "CNAME_title.description";

  @RBEntry("CODE")
  public static final String CODE_title = "CODE_title.description";

  @RBEntry("軟件版本")
  public static final String softwareVersion_title = "softwareVersion_title.description";

  @RBEntry("密級")
  public static final String mj_title = "mj_title.description";

  @RBEntry("專業方向")
  public static final String zyfx_title = "zyfx_title.description";

  @RBEntry("產品線")
  public static final String cpx_title = "cpx_title.description";

  @RBEntry("工藝代號")
  public static final String processCode_title = "processCode_title.description";

  @RBEntry("業務編碼")
  public static final String bussNumber_title = "bussNumber_title.description";

  @RBEntry("業務版本")
  public static final String bussVersion_title = "bussVersion_title.description";

  @RBEntry("修改者")
  public static final String modifier_title = "modifier_title.description";

  @RBEntry("添加附件")
  public static final String addattach_desp = "addattach_desp.description";

  @RBEntry("選擇附件文件")
  public static final String choosefile_desp = "choosefile_desp.description";

  @RBEntry("附件文件")
  public static final String choosefile_name = "choosefile_name.description";

  @RBEntry("附件說明")
  public static final String attachment_desp = "attachment_desp.description";

  /**
   * Each action key below follows a group.action.property form, with title, description and
   * tooltip text plus an icon entry sharing one prefix, so all captions of one action are found by
   * that prefix.
   */
  @RBEntry("下載附件")
  public static final String workitem_downloadAttachment_title = "workitem.downloadAttachment.title";

  @RBEntry("下載附件")
  public static final String workitem_downloadAttachment_description = "workitem.downloadAttachment.description";

  @RBEntry("下載附件")
  public static final String workitem_downloadAttachment_tooltip = "workitem.downloadAttachment.tooltip";

  /**
   * Icon entries hold an image file name rather than display text; changing one changes the image
   * the action shows, not any caption.
   */
  @RBEntry("download.gif")
  public static final String workitem_downloadAttachment_icon = "workitem.downloadAttachment.icon";

  @RBEntry("添加附件")
  public static final String workitem_addFileAttachment_title = "workitem.addFileAttachment.title";

  @RBEntry("附加附件")
  public static final String workitem_addFileAttachment_description = "workitem.addFileAttachment.description";

  @RBEntry("附加附件")
  public static final String workitem_addFileAttachment_tooltip = "workitem.addFileAttachment.tooltip";

  /**
   * The same image file name appears for several add actions, so each of those actions shows the
   * same icon.
   */
  @RBEntry("add16x16.gif")
  public static final String workitem_addFileAttachment_icon = "workitem.addFileAttachment.icon";

  @RBEntry("刪除附件")
  public static final String workitem_removeAttachment_title = "workitem.removeAttachment.title";

  @RBEntry("刪除附件")
  public static final String workitem_removeAttachment_description = "workitem.removeAttachment.description";

  @RBEntry("刪除附件")
  public static final String workitem_removeAttachment_tooltip = "workitem.removeAttachment.tooltip";

  @RBEntry("remove16x16.gif")
  public static final String workitem_removeAttachment_icon = "workitem.removeAttachment.icon";

  /**
   * The create-request action uses the same text for its title, description and tooltip, so all
   * three places show one caption.
   */
  @RBEntry("創建申請單")
  public static final String promotionObject_createPromotion_title = "promotionObject.createPromotion.title";

  @RBEntry("創建申請單")
  public static final String promotionObject_createPromotion_description = "promotionObject.createPromotion.description";

  @RBEntry("創建申請單")
  public static final String promotionObject_createPromotion_tooltip = "promotionObject.createPromotion.tooltip";

  @RBEntry("promotereqst_create.gif")
  public static final String promotionObject_createPromotion_icon = "promotionObject.createPromotion.icon";

  /**
   * The key spells the step as addPomotionObjectsStep; lookups must use that spelling, since a key
   * spelled differently would not match this entry.
   */
  @RBEntry("選擇對象")
  public static final String promotionObject_addPomotionObjectsStep_title = "promotionObject.addPomotionObjectsStep.title";

  @RBEntry("選擇對象")
  public static final String promotionObject_addPomotionObjectsStep_description = "promotionObject.addPomotionObjectsStep.description";

  @RBEntry("選擇對象")
  public static final String promotionObject_addPomotionObjectsStep_tooltip = "promotionObject.addPomotionObjectsStep.tooltip";

  @RBEntry("添加對象")
  public static final String promotionObject_addPromotables_title = "promotionObject.addPromotables.title";

  @RBEntry("添加對象")
  public static final String promotionObject_addPromotables_description = "promotionObject.addPromotables.description";

  @RBEntry("添加對象")
  public static final String promotionObject_addPromotables_tooltip = "promotionObject.addPromotables.tooltip";

  @RBEntry("add16x16.gif")
  public static final String promotionObject_addPromotables_icon = "promotionObject.addPromotables.icon";

  @RBEntry("相關對象")
  public static final String promotionObject_pomotionObject_description = "promotionObject.pomotionObject.description";

  @RBEntry("設置參與者")
  public static final String promotionObject_participantsStep_title = "promotionObject.participantsStep.title";

  @RBEntry("設置參與者")
  public static final String promotionObject_participantsStep_description = "promotionObject.participantsStep.description";

  @RBEntry("設置參與者")
  public static final String promotionObject_participantsStep_tooltip = "promotionObject.participantsStep.tooltip";

  @RBEntry("添加附件")
  public static final String promotionObject_attachmentStep_title = "promotionObject.attachmentStep.title";

  @RBEntry("添加附件")
  public static final String promotionObject_attachmentStep_description = "promotionObject.attachmentStep.description";

  @RBEntry("添加附件")
  public static final String promotionObject_attachmentStep_tooltip = "promotionObject.attachmentStep.tooltip";

  /**
   * This key has no group prefix and no property suffix, unlike the action entries around it.
   */
  @RBEntry("操作")
  public static final String setParticipants_action = "setParticipants.action";

  @RBEntry("增加用戶")
  public static final String promotionObject_addUsersToRole_description = "promotionObject.addUsersToRole.description";

  @RBEntry("增加用戶")
  public static final String promotionObject_addUsersToRole_tooltip = "promotionObject.addUsersToRole.tooltip";

  /**
   * Title keys for these user and row actions end in .titel, and the field names repeat that
   * spelling; code asking for a .title key under these prefixes would not match these entries.
   */
  @RBEntry("增加用戶")
  public static final String promotionObject_addUsersToRole_titel = "promotionObject.addUsersToRole.titel";

  @RBEntry("adduser.gif")
  public static final String promotionObject_addUsersToRole_icon = "promotionObject.addUsersToRole.icon";

  @RBEntry("移除用戶")
  public static final String promotionObject_removeUserFromRole_description = "promotionObject.removeUserFromRole.description";

  @RBEntry("移除用戶")
  public static final String promotionObject_removeUserFromRole_tooltip = "promotionObject.removeUserFromRole.tooltip";

  @RBEntry("移除用戶")
  public static final String promotionObject_removeUserFromRole_titel = "promotionObject.removeUserFromRole.titel";

  @RBEntry("remove16x16.gif")
  public static final String promotionObject_removeUserFromRole_icon = "promotionObject.removeUserFromRole.icon";

  /**
   * The addRow action reuses the attachment-adding caption, so it shows the same text as the
   * attachment step entries above it.
   */
  @RBEntry("添加附件")
  public static final String promotionObject_addRow_description = "promotionObject.addRow.description";

  @RBEntry("添加附件")
  public static final String promotionObject_addRow_tooltip = "promotionObject.addRow.tooltip";

  @RBEntry("添加附件")
  public static final String promotionObject_addRow_titel = "promotionObject.addRow.titel";

  @RBEntry("doc_add.gif")
  public static final String promotionObject_addRow_icon = "promotionObject.addRow.icon";

  @RBEntry("附件")
  public static final String promotionObject_viewAttachments_description = "promotionObject.viewAttachments.description";

  @RBEntry("附件")
  public static final String promotionObject_viewAttachments_tooltip = "promotionObject.viewAttachments.tooltip";

  @RBEntry("附件")
  public static final String promotionObject_viewAttachments_titel = "promotionObject.viewAttachments.titel";

  @RBEntry("相關對象")
  public static final String promotionObject_viewRelatedObjects_description = "promotionObject.viewRelatedObjects.description";

  @RBEntry("相關對象")
  public static final String promotionObject_viewRelatedObjects_tooltip = "promotionObject.viewRelatedObjects.tooltip";

  @RBEntry("相關對象")
  public static final String promotionObject_viewRelatedObjects_titel = "promotionObject.viewRelatedObjects.titel";

  @RBEntry("成員")
  public static final String promotionObject_viewRoles_description = "promotionObject.viewRoles.description";

  @RBEntry("成員")
  public static final String promotionObject_viewRoles_tooltip = "promotionObject.viewRoles.tooltip";

  @RBEntry("成員")
  public static final String promotionObject_viewRoles_titel = "promotionObject.viewRoles.titel";

  /**
   * Attachment captions appear under both workitem. and object. prefixes, so the same text is
   * found through either key.
   */
  @RBEntry("附件")
  public static final String workitem_taskAttachmentsPage_description = "workitem.taskAttachmentsPage.description";

  /**
   * The field name mentions showTabTaskAttachments but the key is
   * object.taskDetailAttachments.description; lookups go by the key.
   */
  @RBEntry("附件")
  public static final String workitem_showTabTaskAttachments_description = "object.taskDetailAttachments.description";

  /**
   * Tab entries use the object. prefix while the matching page entries use workitem., so each tab
   * and page pair is two separate keys with the same text.
   */
  @RBEntry("申請單")
  public static final String workitem_taskApplicationFormTab_description = "object.taskApplicationFormTab.description";

  @RBEntry("申請單")
  public static final String workitem_taskApplicationFormPage_description = "workitem.taskApplicationFormPage.description";

  @RBEntry("相關對象")
  public static final String workitem_taskRelatedObjectTab_description = "object.taskRelatedObjectTab.description";

  @RBEntry("相關對象")
  public static final String workitem_taskRelatedObjectPage_description = "workitem.taskRelatedObjectPage.description";

  @RBEntry("添加相關對象")
  public static final String addRelatedObject_desp = "workitem.addRelatedObject.description";

  @RBEntry("添加相關對象")
  public static final String addRelatedObject_title = "workitem.addRelatedObject.title";

  @RBEntry("添加相關對象")
  public static final String addRelatedObject_tooltip = "workitem.addRelatedObject.tooltip";

  @RBEntry("add16x16.gif")
  public static final String addRelatedObject_icon = "workitem.addRelatedObject.icon";

  /**
   * The field name ends in _desp with a doubled t, while the key string is
   * workitem.removeRelatedObject.description; only the key takes part in lookup.
   */
  @RBEntry("移除相關對象")
  public static final String removeRelatedObjectt_desp = "workitem.removeRelatedObject.description";

  @RBEntry("移除相關對象")
  public static final String removeRelatedObject_title = "workitem.removeRelatedObject.title";

  @RBEntry("移除相關對象")
  public static final String removeRelatedObject_tooltip = "workitem.removeRelatedObject.tooltip";

  @RBEntry("remove16x16.gif")
  public static final String removeRelatedObject_icon = "workitem.removeRelatedObject.icon";

  /**
   * The refresh action repeats the title, description, tooltip and icon pattern of the add and
   * remove related-object actions above.
   */
  @RBEntry("刷新相關對象")
  public static final String refreshRelatedObjectt_desp = "workitem.refreshRelatedObject.description";

  @RBEntry("刷新相關對象")
  public static final String refreshRelatedObject_title = "workitem.refreshRelatedObject.title";

  @RBEntry("刷新相關對象")
  public static final String refreshRelatedObject_tooltip = "workitem.refreshRelatedObject.tooltip";

  @RBEntry("refresh.gif")
  public static final String refreshRelatedObject_icon = "workitem.refreshRelatedObject.icon";

  /**
   * Caption for the extended-form frame of a work item's detail view.
   */
  @RBEntry("擴展的表單")
  public static final String workitem_taskDetailExtendedFrame_description = "workitem.taskDetailExtendedFrame.description";

  /**
   * This entry's text is English, so the Taiwan Chinese locale shows that English caption for this
   * key.
   */
  @RBEntry("Related Processes")
  public static final String object_relatedProcessTab_description = "object.relatedProcessTab.description";
}
