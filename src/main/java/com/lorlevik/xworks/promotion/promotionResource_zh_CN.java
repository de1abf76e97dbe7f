/*
 * Supplies the Simplified Chinese text for the resource bundle named in @RBUUID. Each public
 * constant holds a lookup key as its value, and the @RBEntry annotation above it holds the text
 * returned for that key in this locale. Most keys follow the pattern
 * promotionNotice.action.property, which groups the description, title, tooltip, icon and
 * window-option entries of each UI action. The flat keys further down carry messages, some with a
 * {0} argument supplied when the message is formatted.
 */
package com.lorlevik.xworks.promotion;

import wt.util.resource.RBEntry;
import wt.util.resource.RBPseudo;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

/**
 * 流程申请单资源属性文件
 *
 */
@RBUUID("com.lorlevik.xworks.promotion.promotionResource")
public final class promotionResource_zh_CN extends WTListResourceBundle {

	/**
	 * For each action, description, title and tooltip carry identical text, so changing a label
	 * means editing every one of those entries.
	 */
	@RBEntry("新建流程申请单")
	public static final String promotionNotice_createPromotionNotice_description = "promotionNotice.createPromotionNotice.description";
	@RBEntry("新建流程申请单")
	public static final String promotionNotice_createPromotionNotice_title = "promotionNotice.createPromotionNotice.title";
	@RBEntry("process.gif")
	@RBPseudo(false)
	public static final String promotionNotice_createPromotionNotice_icon = "promotionNotice.createPromotionNotice.icon";
	@RBEntry("新建流程申请单")
	public static final String promotionNotice_createPromotionNotice_tooltip = "promotionNotice.createPromotionNotice.tooltip";
	@RBEntry("新建流程申请单示例1")
	public static final String promotionNotice_createPromotionNoticeExample1_description = "promotionNotice.createPromotionNoticeExample1.description";
	@RBEntry("新建流程申请单示例1")
	public static final String promotionNotice_createPromotionNoticeExample1_title = "promotionNotice.createPromotionNoticeExample1.title";
	@RBEntry("process.gif")
	@RBPseudo(false)
	public static final String promotionNotice_createPromotionNoticeExample1_icon = "promotionNotice.createPromotionNoticeExample1.icon";
	@RBEntry("新建流程申请单示例1")
	public static final String promotionNotice_createPromotionNoticeExample1_tooltip = "promotionNotice.createPromotionNoticeExample1.tooltip";
	
	/**
	 * The moreurlinfo value is a comma-separated list of window options, here 1280 wide by 800
	 * high. This class has no matching moreurlinfo key for createPromotionNoticeExample1.
	 */
	@RBEntry("width=1280,height=800")
	@RBPseudo(false)
	public static final String promotionNotice_createPromotionNotice_moreurlinfo = "promotionNotice.createPromotionNotice.moreurlinfo";
	
	
	/**
	 * These step entries label wizard steps. relatedObjectGroupsTab further down shows the same
	 * text under its own key, so editing one leaves the other unchanged.
	 */
	@RBEntry("相关对象")
	public static final String promotionNotice_relatedObjectsTableStep_description = "promotionNotice.relatedObjectsTableStep.description";
	@RBEntry("相关对象")
	public static final String promotionNotice_relatedObjectsTableStep_title = "promotionNotice.relatedObjectsTableStep.title";
	@RBEntry("相关对象")
	public static final String promotionNotice_relatedObjectsTableStep_tooltip = "promotionNotice.relatedObjectsTableStep.tooltip";
	@RBEntry("设置参与者")
	public static final String promotionNotice_setupParticipantsStep_description = "promotionNotice.setupParticipantsStep.description";
	@RBEntry("设置参与者")
	public static final String promotionNotice_setupParticipantsStep_title = "promotionNotice.setupParticipantsStep.title";
	@RBEntry("设置参与者")
	public static final String promotionNotice_setupParticipantsStep_tooltip = "promotionNotice.setupParticipantsStep.tooltip";
	
	/**
	 * Lookups use the string value, not the field name. This field ends in _desp yet its key ends
	 * in .description, as does the removeRelatedObjectt_desp field below. Renaming a field leaves
	 * the key intact, but changing a value changes the key that callers must look up.
	 */
	@RBEntry("添加相关对象")
	public static final String promotionNotice_addRelatedObject_desp = "promotionNotice.addRelatedObject.description";
	@RBEntry("添加相关对象")
	public static final String promotionNotice_addRelatedObject_title = "promotionNotice.addRelatedObject.title";
	@RBEntry("添加相关对象")
	public static final String promotionNotice_addRelatedObject_tooltip = "promotionNotice.addRelatedObject.tooltip";
	/**
	 * remove16x16.gif is shared with removeUserFromRole below, so both actions show the same
	 * image.
	 */
	@RBEntry("add16x16.gif")
	public static final String promotionNotice_addRelatedObject_icon = "promotionNotice.addRelatedObject.icon";
	
	@RBEntry("移除相关对象")
	public static final String promotionNotice_removeRelatedObjectt_desp = "promotionNotice.removeRelatedObject.description";
	@RBEntry("移除相关对象")
	public static final String promotionNotice_removeRelatedObject_title = "promotionNotice.removeRelatedObject.title";
	@RBEntry("移除相关对象")
	public static final String promotionNotice_removeRelatedObject_tooltip = "promotionNotice.removeRelatedObject.tooltip";
	@RBEntry("remove16x16.gif")
	public static final String promotionNotice_removeRelatedObject_icon = "promotionNotice.removeRelatedObject.icon";
	
	@RBEntry("粘贴相关对象")
	public static final String promotionNotice_pasteRelatedObject_desp = "promotionNotice.pasteRelatedObject.description";
	@RBEntry("粘贴相关对象")
	public static final String promotionNotice_pasteRelatedObject_title = "promotionNotice.pasteRelatedObject.title";
	@RBEntry("粘贴相关对象")
	public static final String promotionNotice_pasteRelatedObject_tooltip = "promotionNotice.pasteRelatedObject.tooltip";
	@RBEntry("paste.gif")
	public static final String promotionNotice_pasteRelatedObject_icon = "promotionNotice.pasteRelatedObject.icon";
	
	@RBEntry("复制相关对象")
	public static final String promotionNotice_copyRelatedObject_desp = "promotionNotice.copyRelatedObject.description";
	@RBEntry("复制相关对象")
	public static final String promotionNotice_copyRelatedObject_title = "promotionNotice.copyRelatedObject.title";
	@RBEntry("复制相关对象")
	public static final String promotionNotice_copyRelatedObject_tooltip = "promotionNotice.copyRelatedObject.tooltip";
	@RBEntry("copy.gif")
	public static final String promotionNotice_copyRelatedObject_icon = "promotionNotice.copyRelatedObject.icon";
	
	@RBEntry("收集相关对象")
	public static final String promotionNotice_collectRelatedObject_desp = "promotionNotice.collectRelatedObject.description";
	@RBEntry("收集相关对象")
	public static final String promotionNotice_collectRelatedObject_title = "promotionNotice.collectRelatedObject.title";
	@RBEntry("收集相关对象")
	public static final String promotionNotice_collectRelatedObject_tooltip = "promotionNotice.collectRelatedObject.tooltip";
	@RBEntry("collect.gif")
	public static final String promotionNotice_collectRelatedObject_icon = "promotionNotice.collectRelatedObject.icon";

	/**
	 * The addUserToRole and removeUserFromRole actions act on participants, the counterpart of the
	 * related-object actions above.
	 */
	@RBEntry("添加参与者")
	public static final String promotionNotice_addUserToRole_desp = "promotionNotice.addUserToRole.description";
	@RBEntry("添加参与者")
	public static final String promotionNotice_addUserToRole_title = "promotionNotice.addUserToRole.title";
	@RBEntry("添加参与者")
	public static final String promotionNotice_addUserToRole_tooltip = "promotionNotice.addUserToRole.tooltip";
	@RBEntry("adduser.gif")
	public static final String promotionNotice_addUserToRole_icon = "promotionNotice.addUserToRole.icon";
	
	@RBEntry("移除选定的参与者")
	public static final String promotionNotice_removeUserFromRole_desp = "promotionNotice.removeUserFromRole.description";
	@RBEntry("移除选定的参与者")
	public static final String promotionNotice_removeUserFromRole_title = "promotionNotice.removeUserFromRole.title";
	@RBEntry("移除选定的参与者")
	public static final String promotionNotice_removeUserFromRole_tooltip = "promotionNotice.removeUserFromRole.tooltip";
	@RBEntry("remove16x16.gif")
	public static final String promotionNotice_removeUserFromRole_icon = "promotionNotice.removeUserFromRole.icon";
	
	
	/**
	 * These tab labels carry a description entry only, with no title, tooltip or icon. The
	 * associatedPromotionNoticeTab text matches related_process_application_form further down
	 * under a separate key.
	 */
	@RBEntry("相关对象")
	public static final String promotionNotice_relatedObjectGroupsTab_description = "promotionNotice.relatedObjectGroupsTab.description";
	@RBEntry("相关流程")
	public static final String promotionNotice_associatedPromotionNoticeTab_description = "promotionNotice.associatedPromotionNoticeTab.description";
	@RBEntry("路由/处理历史记录")
	public static final String promotionNotice_processHistory_description = "promotionNotice.processHistory.description";
	@RBEntry("流程团队")
	public static final String promotionNotice_processTeam_description = "promotionNotice.processTeam.description";
	@RBEntry("查看流程表单")
	public static final String promotionNotice_workflowForm_description = "promotionNotice.workflowForm.description";
	
	/**
	 * The flat keys from here on have no promotionNotice prefix because they are message keys, not
	 * action properties; the key text equals the field name.
	 */
	@RBEntry("无法添加相关对象")
	public static final String cannot_add_related_object = "cannot_add_related_object";
	@RBEntry("无法创建流程申请单")
	public static final String cannot_create_promotion_notice = "cannot_create_promotion_notice";
	
	@RBEntry("请至少添加一名用户!")
	public static final String add_a_user_at_least = "add_a_user_at_least";
	
	/**
	 * {0} is filled with the first argument given when the message is formatted. For a role
	 * argument R the text reads 角色“R”至少需要添加一名用户!. The quotes around {0} are full-width characters,
	 * not ASCII apostrophes.
	 */
	@RBEntry("角色“{0}”至少需要添加一名用户!")
	public static final String add_a_user_at_least_for_role = "add_a_user_at_least_for_role";
	
	@RBEntry("目标升级状态")
	public static final String promote_target_state = "promote_target_state";
	@RBEntry("相关流程")
	public static final String related_process_application_form="related_process_application_form";
	/**
	 * {0} takes the count of added objects. With 3 the message reads 已添加3个对象到表格中. and keeps its
	 * trailing space.
	 */
	@RBEntry("已添加{0}个对象到表格中. ")
	public static final String add_related_object_finished = "add_related_object_finished";
	@RBEntry("已从剪贴板粘贴{0}个对象并加入到表格中. ")
	public static final String paste_related_object_finished = "paste_related_object_finished";
	
	/**
	 * This variant of the paste message applies when some clipboard objects were not accepted. {0}
	 * is then the number actually pasted, and the text adds that the rest were skipped.
	 */
	@RBEntry("已从剪贴板粘贴{0}个对象,剪贴板中部分对象不符合要求没有粘贴. ")
	public static final String paste_related_object_finished_but_some_object_invalid = "paste_related_object_finished_but_some_object_invalid";
	
	@RBEntry("已从表格中移除了{0}个对象. ")
	public static final String remove_related_object_finished = "remove_related_object_finished";
	/**
	 * {0} is the total number of objects collected for the selected objects.
	 */
	@RBEntry("已完成对选中对象的关联对象的收集操作, 共收集了{0}个对象. ")
	public static final String collect_related_object_finished = "collect_related_object_finished";
	
	@RBEntry("不允许创建此类流程申请单!")
	public static final String cannot_create_this_type_application_form = "cannot_create_this_type_application_form";
	/**
	 * This prompt takes no argument and applies when an action needs at least one selected object.
	 */
	@RBEntry("请至少选择一个对象!")
	public static final String select_a_object_at_least = "select_a_object_at_least";
	
	/**
	 * The createPart and createDocument sets follow the same action-property pattern as the
	 * entries above, each with its own icon and window options.
	 */
	@RBEntry("新建部件")
	public static final String promotionNotice_createPart_description = "promotionNotice.createPart.description";
	@RBEntry("新建部件")
	public static final String promotionNotice_createPart_title = "promotionNotice.createPart.title";
	@RBEntry("新建部件")
	public static final String promotionNotice_createPart_tooltip = "promotionNotice.createPart.tooltip";
	/**
	 * These window options list height before width. The order is only text inside one value, so
	 * the part window is 650 wide by 750 high.
	 */
	@RBEntry("height=750,width=650")
	@RBPseudo(false)
	public static final String promotionNotice_createPart_moreurlinfo = "promotionNotice.createPart.moreurlinfo";
	@RBEntry("newpart.gif")
	@RBPseudo(false)
	public static final String promotionNotice_createPart_icon = "promotionNotice.createPart.icon";
	
	/**
	 * The title entry comes before description here. Order within the class does not matter, since
	 * every lookup goes by key.
	 */
	@RBEntry("新建文档")
	public static final String promotionNotice_createDocument_title = "promotionNotice.createDocument.title";
	@RBEntry("新建文档")
	public static final String promotionNotice_createDocument_description = "promotionNotice.createDocument.description";
	@RBEntry("新建文档")
	public static final String promotionNotice_createDocument_tooltip = "promotionNotice.createDocument.tooltip";
	@RBEntry("newdoc.gif")
	@RBPseudo(false)
	public static final String promotionNotice_createDocument_icon = "promotionNotice.createDocument.icon";
	/**
	 * The document window is 720 wide by 850 high, taller than the part window's 750.
	 */
	@RBEntry("height=850,width=720")
	@RBPseudo(false)
	public static final String promotionNotice_createDocument_moreurlinfo = "promotionNotice.createDocument.moreurlinfo";
	
}
