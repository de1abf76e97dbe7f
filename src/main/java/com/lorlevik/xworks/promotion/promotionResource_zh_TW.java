/*
 * Supplies the Traditional Chinese (zh_TW) display strings for the promotion notice screens: menu
 * actions, wizard steps, related-object and participant table actions, tabs, status messages, and
 * part and document creation actions. Each public String constant holds a lookup key, and the
 * @RBEntry annotation above it holds the text returned for that key. Most keys follow an
 * action.property pattern, where the property is description, title, tooltip, icon or moreurlinfo.
 * Callers look entries up by the key string, not by the field name.
 */
package com.lorlevik.xworks.promotion;

import wt.util.resource.RBEntry;
import wt.util.resource.RBPseudo;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

/**
 * The identifier matches the base bundle name, so this class is resolved as its zh_TW variant;
 * keys missing here fall back through the usual locale chain.
 */
@RBUUID("com.lorlevik.xworks.promotion.promotionResource")
public final class promotionResource_zh_TW extends WTListResourceBundle {
	/* Menu Items */

	@RBEntry("新建流程申請單")
	public static final String promotionNotice_createPromotionNotice_description = "promotionNotice.createPromotionNotice.description";

	/**
	 * The title, description and tooltip carry the same text, so changing the label means editing
	 * all three entries.
	 */
	@RBEntry("新建流程申請單")
	public static final String promotionNotice_createPromotionNotice_title = "promotionNotice.createPromotionNotice.title";

	@RBEntry("process.gif")
	@RBPseudo(false)
	public static final String	promotionNotice_createPromotionNotice_icon = "promotionNotice.createPromotionNotice.icon";

	@RBEntry("新建流程申請單")
	public static final String promotionNotice_createPromotionNotice_tooltip = "promotionNotice.createPromotionNotice.tooltip";

	/**
	 * This second create action has its own key prefix, so its title, description, tooltip and
	 * icon are set apart from the first one even though the text differs only by the suffix.
	 */
	@RBEntry("新建流程申請單Example1")
	public static final String promotionNotice_createPromotionNoticeExample1_description = "promotionNotice.createPromotionNoticeExample1.description";

	@RBEntry("新建流程申請單Example1")
	public static final String promotionNotice_createPromotionNoticeExample1_title = "promotionNotice.createPromotionNoticeExample1.title";

	@RBEntry("process.gif")
	@RBPseudo(false)
	public static final String	promotionNotice_createPromotionNoticeExample1_icon = "promotionNotice.createPromotionNoticeExample1.icon";

	@RBEntry("新建流程申請單Example1")
	public static final String promotionNotice_createPromotionNoticeExample1_tooltip = "promotionNotice.createPromotionNoticeExample1.tooltip";

	/**
	 * A comma-separated list of name=value pairs, here width 1280 and height 800. It is kept out
	 * of pseudo-localization like the icon, since altered text would break the pairs.
	 */
	@RBEntry("width=1280,height=800")
	@RBPseudo(false)
	public static final String	promotionNotice_createPromotionNotice_moreurlinfo = "promotionNotice.createPromotionNotice.moreurlinfo";

	/* Wizard Steps */

	@RBEntry("相關對象")
	public static final String promotionNotice_relatedObjectsTableStep_description = "promotionNotice.relatedObjectsTableStep.description";

	/**
	 * Same text as the description and tooltip of this step; edit all three together.
	 */
	@RBEntry("相關對象")
	public static final String promotionNotice_relatedObjectsTableStep_title = "promotionNotice.relatedObjectsTableStep.title";

	@RBEntry("相關對象")
	public static final String promotionNotice_relatedObjectsTableStep_tooltip = "promotionNotice.relatedObjectsTableStep.tooltip";

	/**
	 * The participant step's three entries share one text, as in the related-objects step above.
	 */
	@RBEntry("設置參與者")
	public static final String promotionNotice_setupParticipantsStep_description = "promotionNotice.setupParticipantsStep.description";

	@RBEntry("設置參與者")
	public static final String promotionNotice_setupParticipantsStep_title = "promotionNotice.setupParticipantsStep.title";

	@RBEntry("設置參與者")
	public static final String promotionNotice_setupParticipantsStep_tooltip = "promotionNotice.setupParticipantsStep.tooltip";

	/* Menu Item : Related Objects Table:*/

	@RBEntry("添加相關對象")
	public static final String promotionNotice_addRelatedObject_desp = "promotionNotice.addRelatedObject.description";

	/**
	 * The field ends in _desp, but its key ends in .description, so lookups by key still match the
	 * other three entries of this action.
	 */
	@RBEntry("添加相關對象")
	public static final String promotionNotice_addRelatedObject_title = "promotionNotice.addRelatedObject.title";

	@RBEntry("添加相關對象")
	public static final String promotionNotice_addRelatedObject_tooltip = "promotionNotice.addRelatedObject.tooltip";

	@RBEntry("add16x16.gif")
	public static final String promotionNotice_addRelatedObject_icon = "promotionNotice.addRelatedObject.icon";

	/**
	 * The field name is kept as it stands; only the key string matters for lookup, and it reads
	 * promotionNotice.removeRelatedObject.description.
	 */
	@RBEntry("移除相關對象")
	public static final String promotionNotice_removeRelatedObjectt_desp = "promotionNotice.removeRelatedObject.description";

	@RBEntry("移除相關對象")
	public static final String promotionNotice_removeRelatedObject_title = "promotionNotice.removeRelatedObject.title";

	@RBEntry("移除相關對象")
	public static final String promotionNotice_removeRelatedObject_tooltip = "promotionNotice.removeRelatedObject.tooltip";

	/**
	 * The same image file is used by the participant remove action further down.
	 */
	@RBEntry("remove16x16.gif")
	public static final String promotionNotice_removeRelatedObject_icon = "promotionNotice.removeRelatedObject.icon";

	@RBEntry("粘貼相關對象")
	public static final String promotionNotice_pasteRelatedObject_desp = "promotionNotice.pasteRelatedObject.description";

	@RBEntry("粘貼相關對象")
	public static final String promotionNotice_pasteRelatedObject_title = "promotionNotice.pasteRelatedObject.title";

	@RBEntry("粘貼相關對象")
	public static final String promotionNotice_pasteRelatedObject_tooltip = "promotionNotice.pasteRelatedObject.tooltip";

	/**
	 * As with the other table icons here, only the file name is stored.
	 */
	@RBEntry("paste.gif")
	public static final String promotionNotice_pasteRelatedObject_icon = "promotionNotice.pasteRelatedObject.icon";

	@RBEntry("拷貝相關對象")
	public static final String promotionNotice_copyRelatedObject_desp = "promotionNotice.copyRelatedObject.description";

	@RBEntry("拷貝相關對象")
	public static final String promotionNotice_copyRelatedObject_title = "promotionNotice.copyRelatedObject.title";

	@RBEntry("拷貝相關對象")
	public static final String promotionNotice_copyRelatedObject_tooltip = "promotionNotice.copyRelatedObject.tooltip";

	/**
	 * The icon value is a plain file name with no path.
	 */
	@RBEntry("copy.gif")
	public static final String promotionNotice_copyRelatedObject_icon = "promotionNotice.copyRelatedObject.icon";

	@RBEntry("收集相關對象")
	public static final String promotionNotice_collectRelatedObject_desp = "promotionNotice.collectRelatedObject.description";

	@RBEntry("收集相關對象")
	public static final String promotionNotice_collectRelatedObject_title = "promotionNotice.collectRelatedObject.title";

	@RBEntry("收集相關對象")
	public static final String promotionNotice_collectRelatedObject_tooltip = "promotionNotice.collectRelatedObject.tooltip";

	/**
	 * Closes the related-object table group: add, remove, paste, copy and collect each have
	 * description, title, tooltip and icon.
	 */
	@RBEntry("collect.gif")
	public static final String promotionNotice_collectRelatedObject_icon = "promotionNotice.collectRelatedObject.icon";

	/* Menu Item : Participants:*/

	@RBEntry("添加參與者")
	public static final String promotionNotice_addUserToRole_desp = "promotionNotice.addUserToRole.description";

	/**
	 * The participant actions use the same _desp field and .description key split as the table
	 * actions above.
	 */
	@RBEntry("添加參與者")
	public static final String promotionNotice_addUserToRole_title = "promotionNotice.addUserToRole.title";

	@RBEntry("添加參與者")
	public static final String promotionNotice_addUserToRole_tooltip = "promotionNotice.addUserToRole.tooltip";

	@RBEntry("adduser.gif")
	public static final String promotionNotice_addUserToRole_icon = "promotionNotice.addUserToRole.icon";

	@RBEntry("移除選中的參與者")
	public static final String promotionNotice_removeUserFromRole_desp = "promotionNotice.removeUserFromRole.description";

	@RBEntry("移除選中的參與者")
	public static final String promotionNotice_removeUserFromRole_title = "promotionNotice.removeUserFromRole.title";

	@RBEntry("移除選中的參與者")
	public static final String promotionNotice_removeUserFromRole_tooltip = "promotionNotice.removeUserFromRole.tooltip";

	/**
	 * Shares remove16x16.gif with the related-object remove action.
	 */
	@RBEntry("remove16x16.gif")
	public static final String promotionNotice_removeUserFromRole_icon = "promotionNotice.removeUserFromRole.icon";

	/* Tabs */

	@RBEntry("相關對象")
	public static final String	promotionNotice_relatedObjectGroupsTab_description = "promotionNotice.relatedObjectGroupsTab.description";

	/**
	 * The related-objects tab above and this tab hold distinct keys even though several texts in
	 * this file repeat.
	 */
	@RBEntry("相關流程")
	public static final String	promotionNotice_associatedPromotionNoticeTab_description = "promotionNotice.associatedPromotionNoticeTab.description";

	/**
	 * These tab texts are English, and users of this locale see them exactly as written here.
	 */
	@RBEntry("Route/Process History")
	public static final String  promotionNotice_processHistory_description = "promotionNotice.processHistory.description";

	@RBEntry("Team Members")
	public static final String  promotionNotice_processTeam_description = "promotionNotice.processTeam.description";

	@RBEntry("Workflow Form")
	public static final String  promotionNotice_workflowForm_description = "promotionNotice.workflowForm.description";

	/* Tips */

	@RBEntry("無法添加相關對象")
	public static final String	cannot_add_related_object = "cannot_add_related_object";

	/**
	 * Keys in this tips group have no dotted prefix: the constant name and the key string are the
	 * same.
	 */
	@RBEntry("無法創建流程申請單")
	public static final String	cannot_create_promotion_notice = "cannot_create_promotion_notice";

	@RBEntry("需要至少添加一位用戶!")
	public static final String	add_a_user_at_least = "add_a_user_at_least";

	/**
	 * {0} is a format argument; given the role name as argument it is placed inside the quotation
	 * marks, so the message names the role that has no user yet.
	 */
	@RBEntry("至少需要給角色“{0}”添加一位用戶!")
	public static final String	add_a_user_at_least_for_role = "add_a_user_at_least_for_role";

	@RBEntry("目標升級狀態")
	public static final String	promote_target_state = "promote_target_state";

	@RBEntry("相關流程")
	public static final String	related_process_application_form = "related_process_application_form";

	/**
	 * {0} takes the object count; with 3 as the argument the text reads "3 objects has been added
	 * to this table. ", trailing space included.
	 */
	@RBEntry("{0} objects has been added to this table. ")
	public static final String	add_related_object_finished = "add_related_object_finished";

	@RBEntry("{0} objects in the clipboard has been pasted to this table. ")
	public static final String	paste_related_object_finished = "paste_related_object_finished";

	/**
	 * Uses the same count argument as the plain paste message and adds a notice about invalid
	 * objects.
	 */
	@RBEntry("{0} objects in the clipboard has been pasted to this table, but some object is invalid. ")
	public static final String	paste_related_object_finished_but_some_object_invalid = "paste_related_object_finished_but_some_object_invalid";

	@RBEntry("{0} objects has been removed from this table. ")
	public static final String	remove_related_object_finished = "remove_related_object_finished";

	/**
	 * Same count pattern as the add and remove messages, for the collect action.
	 */
	@RBEntry("{0} objects has been collected from this table. ")
	public static final String	collect_related_object_finished = "collect_related_object_finished";

	/**
	 * Plain message with no argument.
	 */
	@RBEntry("Cannot create this type Promotion Request.")
	public static final String	cannot_create_this_type_application_form = "cannot_create_this_type_application_form";

	/**
	 * Plain message with no argument.
	 */
	@RBEntry("Please select a object at least.")
	public static final String	select_a_object_at_least = "select_a_object_at_least";

	/* PTC part Wizard*/


	@RBEntry("新建零件")
	public static final String promotionNotice_createPart_description = "promotionNotice.createPart.description";


	/**
	 * Part creation keys follow the same action.property pattern as the wizard actions above.
	 */
	@RBEntry("新建零件")
	public static final String promotionNotice_createPart_title = "promotionNotice.createPart.title";


	@RBEntry("新建零件")
	public static final String promotionNotice_createPart_tooltip = "promotionNotice.createPart.tooltip";


	/**
	 * Height comes before width here, while the first create action lists width first.
	 */
	@RBEntry("height=750,width=650")
	@RBPseudo(false)
	public static final String promotionNotice_createPart_moreurlinfo="promotionNotice.createPart.moreurlinfo";


	/**
	 * Kept out of pseudo-localization so the file name resolves.
	 */
	@RBEntry("newpart.gif")
	@RBPseudo(false)
	public static final String promotionNotice_createPart_icon = "promotionNotice.createPart.icon";

	/**
	 * The document creation title, description and tooltip share one text; change them together.
	 */
	@RBEntry("新建檔案")
	public static final String promotionNotice_createDocument_title = "promotionNotice.createDocument.title";

	@RBEntry("新建檔案")
	public static final String promotionNotice_createDocument_description = "promotionNotice.createDocument.description";

	@RBEntry("新建檔案")
	public static final String promotionNotice_createDocument_tooltip = "promotionNotice.createDocument.tooltip";

	@RBEntry("newdoc.gif")
	@RBPseudo(false)
	public static final String promotionNotice_createDocument_icon = "promotionNotice.createDocument.icon";

	/**
	 * Window size values for the document action, height 850 and width 720, larger than the part
	 * action's 750 by 650.
	 */
	@RBEntry("height=850,width=720")
	@RBPseudo(false)
	public static final String promotionNotice_createDocument_moreurlinfo ="promotionNotice.createDocument.moreurlinfo";

}
