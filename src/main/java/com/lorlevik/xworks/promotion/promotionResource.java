package com.lorlevik.xworks.promotion;

import wt.util.resource.RBEntry;
import wt.util.resource.RBPseudo;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

/**
 * Resource bundle for the promotion notice screens. The RBUUID value repeats this class's fully
 * qualified name. Each constant's value is the lookup key and its RBEntry text is the default
 * English string. Changing a key string breaks every lookup made with the old key, while renaming
 * a field only affects Java references. Entries marked RBPseudo(false) hold file names or window
 * feature strings such as "width=1280,height=800" rather than readable text, so they are kept out
 * of pseudo-localization.
 */
@RBUUID("com.lorlevik.xworks.promotion.promotionResource")
public final class promotionResource extends WTListResourceBundle {

	/**
	 * promotionNotice.createPromotionNotice.description localizable message
	 **/
	@RBEntry("New Workflow Request")
	public static final String promotionNotice_createPromotionNotice_description = "promotionNotice.createPromotionNotice.description";

	/**
	 * promotionNotice.createPromotionNotice.title localizable message
	 **/
	@RBEntry("New Workflow Request")
	public static final String promotionNotice_createPromotionNotice_title = "promotionNotice.createPromotionNotice.title";

	/**
	 * promotionNotice.createPromotionNotice.icon localizable message
	 **/
	@RBEntry("process.gif")
	@RBPseudo(false)
	public static final String promotionNotice_createPromotionNotice_icon = "promotionNotice.createPromotionNotice.icon";

	/**
	 * promotionNotice.createPromotionNotice.tooltip localizable message
	 **/
	@RBEntry("New Workflow Request")
	public static final String promotionNotice_createPromotionNotice_tooltip = "promotionNotice.createPromotionNotice.tooltip";

	/**
	 * promotionNotice.createPromotionNoticeExample1.description localizable message
	 **/
	@RBEntry("New Workflow Request Example1")
	public static final String promotionNotice_createPromotionNoticeExample1_description = "promotionNotice.createPromotionNoticeExample1.description";

	/**
	 * promotionNotice.createPromotionNoticeExample1.title localizable message
	 **/
	@RBEntry("New Workflow Request Example1")
	public static final String promotionNotice_createPromotionNoticeExample1_title = "promotionNotice.createPromotionNoticeExample1.title";

	/**
	 * promotionNotice.createPromotionNoticeExample1.icon localizable message
	 **/
	@RBEntry("process.gif")
	@RBPseudo(false)
	public static final String promotionNotice_createPromotionNoticeExample1_icon = "promotionNotice.createPromotionNoticeExample1.icon";

	/**
	 * promotionNotice.createPromotionNoticeExample1.tooltip localizable message
	 **/
	@RBEntry("New Workflow Request Example1")
	public static final String promotionNotice_createPromotionNoticeExample1_tooltip = "promotionNotice.createPromotionNoticeExample1.tooltip";

	/**
	 * promotionNotice.createPromotionNotice.moreurlinfo localizable message
	 **/
	@RBEntry("width=1280,height=800")
	@RBPseudo(false)
	public static final String promotionNotice_createPromotionNotice_moreurlinfo = "promotionNotice.createPromotionNotice.moreurlinfo";

	/**
	 * promotionNotice.relatedObjectsTableStep.description localizable message
	 **/
	@RBEntry("Related Objects")
	public static final String promotionNotice_relatedObjectsTableStep_description = "promotionNotice.relatedObjectsTableStep.description";

	/**
	 * promotionNotice.relatedObjectsTableStep.title localizable message
	 **/
	@RBEntry("Related Objects")
	public static final String promotionNotice_relatedObjectsTableStep_title = "promotionNotice.relatedObjectsTableStep.title";

	/**
	 * promotionNotice.relatedObjectsTableStep.tooltip localizable message
	 **/
	@RBEntry("Related Objects")
	public static final String promotionNotice_relatedObjectsTableStep_tooltip = "promotionNotice.relatedObjectsTableStep.tooltip";

	// promotionNotice.setupParticipantsStep.
	/**
	 * promotionNotice.setupParticipantsStep.description localizable message
	 **/
	@RBEntry("Setup Participants")
	public static final String promotionNotice_setupParticipantsStep_description = "promotionNotice.setupParticipantsStep.description";

	/**
	 * promotionNotice.setupParticipantsStep.title localizable message
	 **/
	@RBEntry("Setup Participants")
	public static final String promotionNotice_setupParticipantsStep_title = "promotionNotice.setupParticipantsStep.title";

	/**
	 * promotionNotice.setupParticipantsStep.tooltip localizable message
	 **/
	@RBEntry("Setup Participants")
	public static final String promotionNotice_setupParticipantsStep_tooltip = "promotionNotice.setupParticipantsStep.tooltip";
	// promotionNotice add related object action
	/**
	 * promotionNotice add related object localizable message
	 **/
	@RBEntry("Add Related Objects")
	public static final String promotionNotice_addRelatedObject_desp = "promotionNotice.addRelatedObject.description";

	/**
	 * promotionNotice add related object localizable message
	 **/
	@RBEntry("Add Related Objects")
	public static final String promotionNotice_addRelatedObject_title = "promotionNotice.addRelatedObject.title";

	/**
	 * promotionNotice add related object localizable message
	 **/
	@RBEntry("Add Related Objects")
	public static final String promotionNotice_addRelatedObject_tooltip = "promotionNotice.addRelatedObject.tooltip";

	/**
	 * Icon file name for the add related objects action. The value names an image file, not
	 * display text, so translations should keep it unchanged. The key shares the
	 * promotionNotice.addRelatedObject prefix with the description, title and tooltip entries
	 * above.
	 */
	@RBEntry("add16x16.gif")
	public static final String promotionNotice_addRelatedObject_icon = "promotionNotice.addRelatedObject.icon";
	// promotionNotice remove related object action
	/**
	 * promotionNotice remove related object localizable message
	 **/
	@RBEntry("Remove Related Objects")
	public static final String promotionNotice_removeRelatedObjectt_desp = "promotionNotice.removeRelatedObject.description";

	/**
	 * promotionNotice remove related object localizable message
	 **/
	@RBEntry("Remove Related Objects")
	public static final String promotionNotice_removeRelatedObject_title = "promotionNotice.removeRelatedObject.title";

	/**
	 * promotionNotice remove related object localizable message
	 **/
	@RBEntry("Remove Related Objects")
	public static final String promotionNotice_removeRelatedObject_tooltip = "promotionNotice.removeRelatedObject.tooltip";

	/**
	 * The remove related objects and remove participants actions both use remove16x16.gif.
	 * Changing this value alone makes the two actions show different images.
	 */
	@RBEntry("remove16x16.gif")
	public static final String promotionNotice_removeRelatedObject_icon = "promotionNotice.removeRelatedObject.icon";
	// promotionNotice paste related object action
	/**
	 * promotionNotice paste related object localizable message
	 **/
	@RBEntry("Paste Related Objects")
	public static final String promotionNotice_pasteRelatedObject_desp = "promotionNotice.pasteRelatedObject.description";

	/**
	 * promotionNotice paste related object localizable message
	 **/
	@RBEntry("Paste Related Objects")
	public static final String promotionNotice_pasteRelatedObject_title = "promotionNotice.pasteRelatedObject.title";

	/**
	 * promotionNotice paste related object localizable message
	 **/
	@RBEntry("Paste Related Objects")
	public static final String promotionNotice_pasteRelatedObject_tooltip = "promotionNotice.pasteRelatedObject.tooltip";

	/**
	 * Icon file name for the paste related objects action. Its description, title and tooltip
	 * carry the same text, so a wording change needs all three entries.
	 */
	@RBEntry("paste.gif")
	public static final String promotionNotice_pasteRelatedObject_icon = "promotionNotice.pasteRelatedObject.icon";

	// promotionNotice copy related object action
	/**
	 * promotionNotice copy related object localizable message
	 **/
	@RBEntry("Copy Related Objects")
	public static final String promotionNotice_copyRelatedObject_desp = "promotionNotice.copyRelatedObject.description";

	/**
	 * promotionNotice copy related object localizable message
	 **/
	@RBEntry("Copy Related Objects")
	public static final String promotionNotice_copyRelatedObject_title = "promotionNotice.copyRelatedObject.title";

	/**
	 * promotionNotice copy related object localizable message
	 **/
	@RBEntry("Copy Related Objects")
	public static final String promotionNotice_copyRelatedObject_tooltip = "promotionNotice.copyRelatedObject.tooltip";

	/**
	 * Icon file name for the copy related objects action. Keep the .icon suffix on the key so it
	 * stays grouped with the other properties of the same action.
	 */
	@RBEntry("copy.gif")
	public static final String promotionNotice_copyRelatedObject_icon = "promotionNotice.copyRelatedObject.icon";

	// promotionNotice collect related object action
	/**
	 * promotionNotice collect related object localizable message
	 **/
	@RBEntry("Collect Related Objects")
	public static final String promotionNotice_collectRelatedObject_desp = "promotionNotice.collectRelatedObject.description";

	/**
	 * promotionNotice collect related object localizable message
	 **/
	@RBEntry("Collect Related Objects")
	public static final String promotionNotice_collectRelatedObject_title = "promotionNotice.collectRelatedObject.title";

	/**
	 * promotionNotice collect related object localizable message
	 **/
	@RBEntry("Collect Related Objects")
	public static final String promotionNotice_collectRelatedObject_tooltip = "promotionNotice.collectRelatedObject.tooltip";

	/**
	 * Icon file name for the collect related objects action. The value is a bare file name with no
	 * path.
	 */
	@RBEntry("collect.gif")
	public static final String promotionNotice_collectRelatedObject_icon = "promotionNotice.collectRelatedObject.icon";

	// promotionNotice add user to role object action
	/**
	 * promotionNotice add user to role object localizable message
	 **/
	@RBEntry("Add Participants")
	public static final String promotionNotice_addUserToRole_desp = "promotionNotice.addUserToRole.description";

	/**
	 * promotionNotice add user to role object localizable message
	 **/
	@RBEntry("Add Participants")
	public static final String promotionNotice_addUserToRole_title = "promotionNotice.addUserToRole.title";

	/**
	 * promotionNotice add user to role object localizable message
	 **/
	@RBEntry("Add Participants")
	public static final String promotionNotice_addUserToRole_tooltip = "promotionNotice.addUserToRole.tooltip";

	/**
	 * Icon file name for the add participants action. The key says addUserToRole while the shown
	 * text says Add Participants, so search by key, not by wording.
	 */
	@RBEntry("adduser.gif")
	public static final String promotionNotice_addUserToRole_icon = "promotionNotice.addUserToRole.icon";

	// promotionNotice remove user from role object action
	/**
	 * promotionNotice remove user from role localizable message
	 **/
	@RBEntry("Remove selected participants")
	public static final String promotionNotice_removeUserFromRole_desp = "promotionNotice.removeUserFromRole.description";

	/**
	 * promotionNotice remove user from role localizable message
	 **/
	@RBEntry("Remove selected participants")
	public static final String promotionNotice_removeUserFromRole_title = "promotionNotice.removeUserFromRole.title";

	/**
	 * promotionNotice remove user from role localizable message
	 **/
	@RBEntry("Remove selected participants")
	public static final String promotionNotice_removeUserFromRole_tooltip = "promotionNotice.removeUserFromRole.tooltip";

	/**
	 * Same image file as the remove related objects icon above. Both remove actions change
	 * together only if both values are edited.
	 */
	@RBEntry("remove16x16.gif")
	public static final String promotionNotice_removeUserFromRole_icon = "promotionNotice.removeUserFromRole.icon";

	// promotionNotice tabs
	/**
	 * promotionNotice.relatedObjectGroupsTab.description localizable message
	 **/
	@RBEntry("Related Objects")
	public static final String promotionNotice_relatedObjectGroupsTab_description = "promotionNotice.relatedObjectGroupsTab.description";

	/**
	 * promotionNotice.associatedPromotionNoticeTab.description localizable
	 * message
	 **/
	@RBEntry("Process Form")
	public static final String promotionNotice_associatedPromotionNoticeTab_description = "promotionNotice.associatedPromotionNoticeTab.description";

	/**
	 * promotionNotice.processHistory.description localizable message
	 **/
	@RBEntry("Route/Process History")
	public static final String promotionNotice_processHistory_description = "promotionNotice.processHistory.description";

	/**
	 * promotionNotice.processTeam.description localizable message
	 **/
	@RBEntry("Team Members")
	public static final String promotionNotice_processTeam_description = "promotionNotice.processTeam.description";

	/**
	 * promotionNotice.workflowForm.description localizable message
	 **/
	@RBEntry("Workflow Form")
	public static final String promotionNotice_workflowForm_description = "promotionNotice.workflowForm.description";

	/**
	 * cannot_add_related_object localizable message
	 **/
	@RBEntry("Cannot add releated object")
	public static final String cannot_add_related_object = "cannot_add_related_object";

	/**
	 * Message text when the workflow request cannot be created.
	 **/
	@RBEntry("Cannot create the workflow request.")
	public static final String cannot_create_promotion_notice = "cannot_create_promotion_notice";

	/**
	 * Message text pointing out that at least one user must be appointed
	 **/
	@RBEntry("Add one user at least!")
	public static final String add_a_user_at_least = "add_a_user_at_least";

	/**
	 * Message text pointing out that at least one user must be appointed
	 * to the role
	 **/
	@RBEntry("Add at least one user for role {0}!")
	public static final String add_a_user_at_least_for_role = "add_a_user_at_least_for_role";

	/**
	 * String for promotion target state
	 **/
	@RBEntry("Promote Target State")
	public static final String promote_target_state = "promote_target_state";

	/**
	 * String for related process application form
	 **/
	@RBEntry("Related Processes")
	public static final String related_process_application_form = "related_process_application_form";

	/**
	 * {0} is filled with the number of objects added. The text is a message pattern, so a literal
	 * apostrophe would have to be written twice and a literal brace quoted. The trailing space is
	 * part of the stored value.
	 */
	@RBEntry("{0} objects has been added to this table. ")
	public static final String add_related_object_finished = "add_related_object_finished";

	/**
	 * {0} is the number of objects pasted. Same pattern rules and trailing space as the added
	 * message above.
	 */
	@RBEntry("{0} objects has been pasted to this table. ")
	public static final String paste_related_object_finished = "paste_related_object_finished";

	/**
	 * {0} counts the clipboard objects that were pasted. The wording also tells the user that some
	 * objects were invalid, so it carries no second count.
	 */
	@RBEntry("{0} objects in the clipboard has been pasted to this table, but some object is invalid. ")
	public static final String paste_related_object_finished_but_some_object_invalid = "paste_related_object_finished_but_some_object_invalid";

	/**
	 * {0} is the number of objects removed. Pattern rules match the other count messages in this
	 * group.
	 */
	@RBEntry("{0} objects has been removed from this table. ")
	public static final String remove_related_object_finished = "remove_related_object_finished";

	/**
	 * {0} is the number of objects collected. Pattern rules match the other count messages in this
	 * group.
	 */
	@RBEntry("{0} objects has been collected from this table. ")
	public static final String collect_related_object_finished = "collect_related_object_finished";

	/**
	 * Fixed text with no placeholder. Any arguments passed when formatting it do not appear in the
	 * output.
	 */
	@RBEntry("Cannot create this kind of Workflow Request.")
	public static final String cannot_create_this_type_application_form = "cannot_create_this_type_application_form";

	/**
	 * Fixed text with no placeholder. The key and the shown English wording are separate, so the
	 * text can change without touching callers.
	 */
	@RBEntry("Please select a object at least.")
	public static final String select_a_object_at_least = "select_a_object_at_least";

	/**
	 * promotionNotice.createPart.description localizable message
	 **/
	@RBEntry("New Part")
	public static final String promotionNotice_createPart_description = "promotionNotice.createPart.description";

	/**
	 * promotionNotice.createPart.title localizable message
	 **/
	@RBEntry("New Part")
	public static final String promotionNotice_createPart_title = "promotionNotice.createPart.title";

	/**
	 * promotionNotice.createPart.tooltip localizable message
	 **/
	@RBEntry("New Part")
	public static final String promotionNotice_createPart_tooltip = "promotionNotice.createPart.tooltip";

	/**
	 * promotionNotice.createPart.moreurlinfo localizable message
	 **/
	@RBEntry("height=750,width=650")
	@RBPseudo(false)
	public static final String promotionNotice_createPart_moreurlinfo = "promotionNotice.createPart.moreurlinfo";

	/**
	 * promotionNotice.createPart.icon localizable message
	 **/
	@RBEntry("newpart.gif")
	@RBPseudo(false)
	public static final String promotionNotice_createPart_icon = "promotionNotice.createPart.icon";

	/**
	 * promotionNotice.createDocument.title localizable message
	 **/
	@RBEntry("New Document")
	public static final String promotionNotice_createDocument_title = "promotionNotice.createDocument.title";

	/**
	 * promotionNotice.createDocument.description localizable message
	 **/
	@RBEntry("New Document")
	public static final String promotionNotice_createDocument_description = "promotionNotice.createDocument.description";

	/**
	 * promotionNotice.createDocument.tooltip localizable message
	 **/
	@RBEntry("New Document")
	public static final String promotionNotice_createDocument_tooltip = "promotionNotice.createDocument.tooltip";

	/**
	 * promotionNotice.createDocument.icon localizable message
	 **/
	@RBEntry("newdoc.gif")
	@RBPseudo(false)
	public static final String promotionNotice_createDocument_icon = "promotionNotice.createDocument.icon";

	/**
	 * promotionNotice.createDocument.moreurlinfo localizable message
	 **/
	@RBEntry("height=850,width=720")
	@RBPseudo(false)
	public static final String promotionNotice_createDocument_moreurlinfo = "promotionNotice.createDocument.moreurlinfo";
}
