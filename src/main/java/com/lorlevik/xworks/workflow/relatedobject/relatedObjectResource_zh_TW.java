package com.lorlevik.xworks.workflow.relatedobject;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

/**
 * Uses the same RBUUID as the base bundle, which marks this class as its zh_TW variant.
 */
@RBUUID("com.lorlevik.xworks.workflow.relatedobject.relatedObjectResource")
public final class relatedObjectResource_zh_TW extends WTListResourceBundle {
    @RBEntry("\u914D\u7F6E\u986F\u793A\u5217")
    public static final String custom_view_title = "custom_view_title";

    @RBEntry("\u9ED8\u8A8D\u8996\u5716")
    public static final String default_view = "default_view";

    @RBEntry("\u76F8\u95DC\u5C0D\u8C61")
    public static final String RELATED_OBJECTS = "related_objects";

    /**
     * The name and description of the table's default view are separate keys, so each can be
     * changed on its own.
     */
    @RBEntry("\u7F3A\u7701")
    public static final String RELATED_OBJECTS_TABLE_DEFAULT_VIEW_NAME = "related_objects_table_default_view_name";

    @RBEntry("\u76F8\u95DC\u5C0D\u8C61\u5217\u8868\u7684\u7F3A\u7701\u8996\u5716")
    public static final String RELATED_OBJECTS_TABLE_DEFAULT_VIEW_DESC = "related_objects_table_default_view_description";
    
    @RBEntry("\u76F8\u95DC\u5C0D\u8C61\u7684\u521D\u59CB\u9078\u64C7\u72C0\u614B")
    public static final String SEED_STATUS_COLUMN_NAME = "seed_status_column_name";
    
    /**
     * The search-form keys below repeat the base class exactly, including the ".description"
     * suffixed ones.
     */
    @RBEntry("\u6AA2\u7D22\u7D50\u679C")
	public static final String SEARCH_RESULT = "search_result";
	
	@RBEntry("\u6DFB\u52A0\u76F8\u95DC\u5C0D\u8C61")
	public static final String ADD_RELATED_OBJECTS = "add_related_objects";
	
	@RBEntry("\u6AA2\u7D22")
	public static final String SEARCH_BUTTON = "button_search.description";
	
	@RBEntry("\u6E05\u9664")
	public static final String CLEAR_BUTTON = "button_clear.description";
	
	/**
	 * The key here is the same "search_criteria.description" string used by the other two classes.
	 */
	@RBEntry("\u6AA2\u7D22\u689D\u4EF6")
	public static final String SEARCH_CRIERRIA = "search_criteria.description";
	
	@RBEntry("\u4E0A\u4E0B\u6587")
	public static final String SEARCH_CONTEXT = "search_context.description";
	
	@RBEntry("\u9078\u64C7\u4E0A\u4E0B\u6587")
	public static final String SEARCH_PLEASE_SELECTED_CONTEXT = "search_please_select_context";
	
	@RBEntry("\u7269\u4EF6\u985E\u578B")
	public static final String SEARCH_OBJECT_TYPE = "search_object_type";
	
	@RBEntry("\u7DE8\u78BC")
	public static final String SEARCH_NUMBER = "search_number";
	
	@RBEntry("\u540D\u7A31")
	public static final String SEARCH_NAME = "search_name";
	
	@RBEntry("\u72C0\u614B")
	public static final String SEARCH_STATE = "search_state";
	
	@RBEntry("\u4FEE\u8A02\u7248\u672C")
	public static final String SEARCH_REVISION = "search_revision";
	
	/**
	 * These two entries are the revision choices under the Revision label above.
	 */
	@RBEntry("\u6240\u6709")
	public static final String SEARCH_REVISION_ALL = "search_revision_all";
	
	@RBEntry("\u6700\u65B0\u7684")
	public static final String SEARCH_REVISION_LATEST = "search_revision_latest";
	
	@RBEntry("\u5275\u5EFA\u8005")
	public static final String SEARCH_CREATE_BY = "search_createBy";
	
	@RBEntry("\u4FEE\u6539\u8005")
	public static final String SEARCH_MODIFY_BY = "search_modifyBy";
	
	@RBEntry("\u5275\u5EFA\u6642\u9593")
	public static final String SEARCH_CREATE_ON = "search_createOn";
	
	@RBEntry("\u4E0A\u6B21\u4FEE\u6539\u6642\u9593")
	public static final String SEARCH_LAST_MODIFIED = "search_lastModified";

	/**
	 * The upper-case keys that begin here must match the base class exactly, since lookups are
	 * case-sensitive.
	 */
	@RBEntry("\u8ACB\u5148\u8F38\u5165\u6AA2\u7D22\u689D\u4EF6!")
	public static final String PLEASE_INPUT_SEARCH_CRITERIA = "PLEASE_INPUT_SEARCH_CRITERIA";

	/**
	 * This entry holds the same English text as the base class, so this locale shows the base
	 * wording for this key.
	 */
	@RBEntry("Annotation")
	public static final String RELATED_OBJECT_ANNOTATION = "RELATED_OBJECT_ANNOTATION";

	@RBEntry("\u8ACB\u9078\u64C7\u9700\u8981\u6DFB\u52A0\u7684\u5C0D\u8C61")
	public static final String PLEASE_SELECT_A_OBJECT = "please_select_a_object";

	/**
	 * The \n comes before {0}, as in the base class, so the caller's joined list of objects
	 * appears on its own line.
	 */
	@RBEntry("\u56E0\u70BA\u7269\u4EF6\u985E\u578B\u4E0D\u53D7\u652F\u6301,\u4E0B\u5217\u7269\u4EF6\u4E0D\u80FD\u6DFB\u52A0:\n{0}")
	public static final String OBJECTS_NOT_ALLOWED_TO_ADD = "objects_not_allowed_to_add";

	@RBEntry("\u521D\u59CB\u9078\u64C7\u7684")
	public static final String INITIALLY_SELECTED = "initially_selected";

	/**
	 * Takes one argument, just as DEPENDS_ON does in the base class.
	 */
	@RBEntry("\u4F9D\u8CF4\u65BC{0}")
	public static final String DEPENDS_ON = "depends_on";

	@RBEntry("\u526A\u8CBC\u677F\u4E2D\u6C92\u6709\u4EFB\u4F55\u5C0D\u8C61!")
	public static final String CLIPBOARD_IS_EMPTY = "clipboard_is_empty";

	@RBEntry("\u6C92\u6709\u7B26\u5408\u8981\u6C42\u7684\u7269\u4EF6\u53EF\u4F9B\u7C98\u8CBC!")
	public static final String NO_SUPPORTED_OBJECTS_TO_PASTE = "no_supported_objects_to_paste";

	@RBEntry("\u7269\u4EF6'{0}'\u7684\u7C7B\u578B\u4E0D\u7B26\u5408\u8981\u6C42.")
	public static final String OBJECT_TYPE_IS_MISMATCH = "object_type_is_mismatch";

	/**
	 * This entry and the five that follow hold English text in this locale. The key values still
	 * match the base class.
	 */
	@RBEntry("Cannot add working copy of '{0}'.")
	public static final String CANNOT_ADD_WORKING_COPY = "cannot_add_working_copy";
	
	@RBEntry("Paste {0} objects into this group from the clipboard.")
	public static final String PASTE_OBJECT_SUCCESSFUL = "PASTE_OBJECT_SUCCESSFUL";
	
	/**
	 * This text differs slightly from the base entry, which reads "in the clipboard". It takes the
	 * same single count argument.
	 */
	@RBEntry("Paste {0} objects into this group. but some objects in clipboard are invalid and cannot be pasted.")
	public static final String PASTE_OBJECT_SUCCESSFUL_BUT_SOME_UNSUPPORTED = "PASTE_OBJECT_SUCCESSFUL_BUT_SOME_UNSUPPORTED";
	
	/**
	 * Each of these completion messages expects a count as its only argument.
	 */
	@RBEntry("Finished refreshing, {0} objects has been added.")
	public static final String REFRESH_RELATED_OBJECT_GROUP_FINISHED = "REFRESH_RELATED_OBJECT_GROUP_FINISHED";

	@RBEntry("Finished re-collecting, {0} objects has been added.")
	public static final String RE_COLLECT_ASSOCIATED_OBJECT_FINISHED = "RE_COLLECT_ASSOCIATED_OBJECT_FINISHED";
	
	/**
	 * Only the count is inserted, so the caller supplies the number of removed objects.
	 */
	@RBEntry("{0} objects has been removed.")
	public static final String REMOVE_RELATED_OBJECT_FINISHED = "REMOVE_RELATED_OBJECT_FINISHED";
}
