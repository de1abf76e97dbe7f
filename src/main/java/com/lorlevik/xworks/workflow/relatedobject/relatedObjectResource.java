/*
 * Defines the default (English) text for the related-object workflow screens as a Windchill list
 * resource bundle. Each public constant holds a lookup key, and the @RBEntry annotation above it
 * holds the text shown for that key. Callers look text up by passing the constant. The _zh_CN and
 * _zh_TW classes declare the same keys under the same RBUUID, so changing a key value here without
 * changing it there separates the translations from this entry.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

/**
 * The RBUUID value is the bundle's identity, and both locale classes repeat it exactly. Changing
 * it here alone detaches them from this bundle.
 */
@RBUUID("com.lorlevik.xworks.workflow.relatedobject.relatedObjectResource")
public final class relatedObjectResource extends WTListResourceBundle{

	/**
	 * The constant's value, not its field name, is the key that is stored and looked up. Here the
	 * two match only in letters, since the field name is lower case.
	 */
	@RBEntry("Column Config")
	public static final String custom_view_title = "custom_view_title";

	@RBEntry("Default view")
	public static final String default_view = "default_view";

	@RBEntry("Related Objects")
	public static final String RELATED_OBJECTS = "related_objects";

	/**
	 * The short name and the longer description for the table's default view are separate keys, so
	 * each can be reworded without touching the other.
	 */
	@RBEntry("Default")
	public static final String RELATED_OBJECTS_TABLE_DEFAULT_VIEW_NAME = "related_objects_table_default_view_name";

	@RBEntry("Default View for Related Objects Table")
	public static final String RELATED_OBJECTS_TABLE_DEFAULT_VIEW_DESC = "related_objects_table_default_view_description";
	
	/**
	 * A plain label with no placeholder, used for the column that shows whether an object was
	 * selected at the start.
	 */
	@RBEntry("Initially Selected Status")
	public static final String SEED_STATUS_COLUMN_NAME = "seed_status_column_name";
	
	@RBEntry("Search Result")
	public static final String SEARCH_RESULT = "search_result";
	
	@RBEntry("Add Related Objects")
	public static final String ADD_RELATED_OBJECTS = "add_related_objects";
	
	/**
	 * The key carries a ".description" suffix that the field name lacks. Code that builds keys
	 * from field names would miss this entry and the three that follow.
	 */
	@RBEntry("Search")
	public static final String SEARCH_BUTTON = "button_search.description";
	
	@RBEntry("Clear")
	public static final String CLEAR_BUTTON = "button_clear.description";
	
	/**
	 * The field name is used as spelled. Its key is "search_criteria.description", and that key is
	 * what must match in the locale classes.
	 */
	@RBEntry("Search Criteria")
	public static final String SEARCH_CRIERRIA = "search_criteria.description";
	
	@RBEntry("Context")
	public static final String SEARCH_CONTEXT = "search_context.description";
	
	@RBEntry("Please Select Context")
	public static final String SEARCH_PLEASE_SELECTED_CONTEXT = "search_please_select_context";
	
	@RBEntry("Object Type")
	public static final String SEARCH_OBJECT_TYPE = "search_object_type";
	
	@RBEntry("Number")
	public static final String SEARCH_NUMBER = "search_number";
	
	@RBEntry("Name")
	public static final String SEARCH_NAME = "search_name";
	
	@RBEntry("State")
	public static final String SEARCH_STATE = "search_state";
	
	@RBEntry("Revision")
	public static final String SEARCH_REVISION = "search_revision";
	
	/**
	 * These two labels are the choices offered under the Revision criterion above.
	 */
	@RBEntry("All")
	public static final String SEARCH_REVISION_ALL = "search_revision_all";
	
	@RBEntry("Latest")
	public static final String SEARCH_REVISION_LATEST = "search_revision_latest";
	
	@RBEntry("Create By")
	public static final String SEARCH_CREATE_BY = "search_createBy";
	
	@RBEntry("Modify By")
	public static final String SEARCH_MODIFY_BY = "search_modifyBy";
	
	@RBEntry("Create On")
	public static final String SEARCH_CREATE_ON = "search_createOn";
	
	@RBEntry("Last Modified")
	public static final String SEARCH_LAST_MODIFIED = "search_lastModified";
	
	/**
	 * From here on, several keys are upper case and equal to their field names. Key lookup is
	 * case-sensitive, so "please_input_search_criteria" would not find this entry.
	 */
	@RBEntry("Please input search cereria first!")
	public static final String PLEASE_INPUT_SEARCH_CRITERIA = "PLEASE_INPUT_SEARCH_CRITERIA";
	
	@RBEntry("Annotation")
	public static final String RELATED_OBJECT_ANNOTATION = "RELATED_OBJECT_ANNOTATION";
	
	@RBEntry("Please select a object to add.")
	public static final String PLEASE_SELECT_A_OBJECT = "please_select_a_object";
	
	/**
	 * The \n places the caller's single argument on a new line after the sentence. For example,
	 * the argument "A, B" yields the sentence followed by a line reading "A, B". A list of several
	 * objects must be joined into one string before it is passed.
	 */
	@RBEntry("Due to the object types do not match, unable to add the following object:\n{0}")
	public static final String OBJECTS_NOT_ALLOWED_TO_ADD = "objects_not_allowed_to_add";
	
	@RBEntry("Initially Selected")
	public static final String INITIALLY_SELECTED = "initially_selected";
	
	/**
	 * Takes one argument, which is inserted right after the word "on".
	 */
	@RBEntry("Depends on {0}")
	public static final String DEPENDS_ON = "depends_on";
	
	@RBEntry("Clipboard is empty!")
	public static final String CLIPBOARD_IS_EMPTY = "clipboard_is_empty";
	
	@RBEntry("No supported objects to paste!")
	public static final String NO_SUPPORTED_OBJECTS_TO_PASTE = "no_supported_objects_to_paste";
	
	@RBEntry("Object type of {0} is mismatch.")
	public static final String OBJECT_TYPE_IS_MISMATCH = "object_type_is_mismatch";
	
	@RBEntry("Cannot add working copy of '{0}'.")
	public static final String CANNOT_ADD_WORKING_COPY = "cannot_add_working_copy";
	
	/**
	 * {0} is the number of pasted objects. An argument of 3 gives "Paste 3 objects into this group
	 * from the clipboard."
	 */
	@RBEntry("Paste {0} objects into this group from the clipboard.")
	public static final String PASTE_OBJECT_SUCCESSFUL = "PASTE_OBJECT_SUCCESSFUL";
	
	/**
	 * Takes the same count argument as the plain success message and adds a clause saying some
	 * clipboard items were skipped.
	 */
	@RBEntry("Paste {0} objects into this group. but some objects in the clipboard are invalid and cannot be pasted.")
	public static final String PASTE_OBJECT_SUCCESSFUL_BUT_SOME_UNSUPPORTED = "PASTE_OBJECT_SUCCESSFUL_BUT_SOME_UNSUPPORTED";
	
	/**
	 * Each of these three completion messages expects one count argument.
	 */
	@RBEntry("Finished refreshing, {0} objects has been added.")
	public static final String REFRESH_RELATED_OBJECT_GROUP_FINISHED = "REFRESH_RELATED_OBJECT_GROUP_FINISHED";
	
	@RBEntry("Finished re-collecting, {0} objects has been added.")
	public static final String RE_COLLECT_ASSOCIATED_OBJECT_FINISHED = "RE_COLLECT_ASSOCIATED_OBJECT_FINISHED";
	
	/**
	 * Only the count is inserted, so a count of 0 still produces a full sentence.
	 */
	@RBEntry("{0} objects has been removed.")
	public static final String REMOVE_RELATED_OBJECT_FINISHED = "REMOVE_RELATED_OBJECT_FINISHED";
}
