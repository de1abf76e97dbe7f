/*
 * Provides the Simplified Chinese text for the same keys as the base related-object bundle. Java's
 * bundle naming picks this class for the zh_CN locale. Only the @RBEntry text differs from the
 * base class. Every key value must stay character-for-character equal to its counterpart there.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

/**
 * Repeats the base bundle's RBUUID, which ties this class to that bundle as its zh_CN variant.
 */
@RBUUID("com.lorlevik.xworks.workflow.relatedobject.relatedObjectResource")
public final class relatedObjectResource_zh_CN extends WTListResourceBundle{
    /**
     * The key values from here to the end duplicate those in the base class. Editing one here
     * breaks the match for that entry in this locale.
     */
    @RBEntry("配置显示列")
    public static final String custom_view_title = "custom_view_title";

    @RBEntry("默认视图")
    public static final String default_view = "default_view";

    @RBEntry("相关对象")
    public static final String RELATED_OBJECTS = "related_objects";

    /**
     * This entry has the same text as default_view above, so both keys show one label in this
     * locale even though the base class words them differently.
     */
    @RBEntry("默认视图")
    public static final String RELATED_OBJECTS_TABLE_DEFAULT_VIEW_NAME = "related_objects_table_default_view_name";

    @RBEntry("相关对象表格的默认视图")
    public static final String RELATED_OBJECTS_TABLE_DEFAULT_VIEW_DESC = "related_objects_table_default_view_description";
    
    @RBEntry("相关对象的初始选择状态")
    public static final String SEED_STATUS_COLUMN_NAME = "seed_status_column_name";
    
    /**
     * The search-form labels below follow the base class key for key, including the ".description"
     * suffixed keys.
     */
    @RBEntry("查询结果")
	public static final String SEARCH_RESULT = "search_result";
	
	@RBEntry("添加相关对象")
	public static final String ADD_RELATED_OBJECTS = "add_related_objects";
	
	@RBEntry("搜索")
	public static final String SEARCH_BUTTON = "button_search.description";
	
	@RBEntry("清除")
	public static final String CLEAR_BUTTON = "button_clear.description";
	
	/**
	 * The field name keeps the base class spelling, and the key string is identical to the base
	 * key.
	 */
	@RBEntry("搜索条件")
	public static final String SEARCH_CRIERRIA = "search_criteria.description";
	
	@RBEntry("上下文")
	public static final String SEARCH_CONTEXT = "search_context.description";
	
	@RBEntry("选择上下文")
	public static final String SEARCH_PLEASE_SELECTED_CONTEXT = "search_please_select_context";
	
	@RBEntry("对象类型")
	public static final String SEARCH_OBJECT_TYPE = "search_object_type";
	
	@RBEntry("编号")
	public static final String SEARCH_NUMBER = "search_number";
	
	@RBEntry("名称")
	public static final String SEARCH_NAME = "search_name";
	
	@RBEntry("生命周期状态")
	public static final String SEARCH_STATE = "search_state";
	
	@RBEntry("修订版本")
	public static final String SEARCH_REVISION = "search_revision";
	
	/**
	 * These two are the revision choices, matching the All and Latest entries in the base class.
	 */
	@RBEntry("所有")
	public static final String SEARCH_REVISION_ALL = "search_revision_all";
	
	@RBEntry("最后的")
	public static final String SEARCH_REVISION_LATEST = "search_revision_latest";
	
	@RBEntry("创建者")
	public static final String SEARCH_CREATE_BY = "search_createBy";
	
	@RBEntry("修改者")
	public static final String SEARCH_MODIFY_BY = "search_modifyBy";
	
	@RBEntry("创建时间")
	public static final String SEARCH_CREATE_ON = "search_createOn";
	
	@RBEntry("上次修改时间")
	public static final String SEARCH_LAST_MODIFIED = "search_lastModified";

	/**
	 * The upper-case keys match the base class exactly, and lookups are case-sensitive.
	 */
	@RBEntry("请先输入搜索条件!")
	public static final String PLEASE_INPUT_SEARCH_CRITERIA = "PLEASE_INPUT_SEARCH_CRITERIA";

	@RBEntry("批注")
	public static final String RELATED_OBJECT_ANNOTATION = "RELATED_OBJECT_ANNOTATION";

	@RBEntry("请选择需要添加的对象!")
	public static final String PLEASE_SELECT_A_OBJECT = "please_select_a_object";

	/**
	 * Keeps the \n before {0}, as the base class does, so the caller's preformatted list appears
	 * on its own line.
	 */
	@RBEntry("因下列原因,部分选择的对象不能添加:\n{0}")
	public static final String OBJECTS_NOT_ALLOWED_TO_ADD = "objects_not_allowed_to_add";

	@RBEntry("初始选择的")
	public static final String INITIALLY_SELECTED = "initially_selected";

	/**
	 * Takes one argument, just as the base entry does.
	 */
	@RBEntry("依赖于{0}")
	public static final String DEPENDS_ON = "depends_on";

	@RBEntry("剪贴板中没有任何对象!")
	public static final String CLIPBOARD_IS_EMPTY = "clipboard_is_empty";

	@RBEntry("没有符合要求的对象可粘贴!")
	public static final String NO_SUPPORTED_OBJECTS_TO_PASTE = "no_supported_objects_to_paste";

	@RBEntry("对象'{0}'的类型不符合要求.")
	public static final String OBJECT_TYPE_IS_MISMATCH = "object_type_is_mismatch";

	@RBEntry("不能添加'{0}'的工作副本.")
	public static final String CANNOT_ADD_WORKING_COPY = "cannot_add_working_copy";
	
	/**
	 * {0} receives the pasted-object count. An argument of 5 puts 5 between the surrounding
	 * characters.
	 */
	@RBEntry("从剪贴板成功粘贴了{0}个对象.")
	public static final String PASTE_OBJECT_SUCCESSFUL = "PASTE_OBJECT_SUCCESSFUL";
	
	/**
	 * Takes the same single count argument as the message above it.
	 */
	@RBEntry("从剪贴板成功粘贴了{0}个对象,但剪贴板中的部分对象不符合要求没有粘贴.")
	public static final String PASTE_OBJECT_SUCCESSFUL_BUT_SOME_UNSUPPORTED = "PASTE_OBJECT_SUCCESSFUL_BUT_SOME_UNSUPPORTED";
	
	/**
	 * The three completion messages at the end each take one count argument, as in the base class.
	 */
	@RBEntry("已完成刷新操作, 共添加了{0}个对象.")
	public static final String REFRESH_RELATED_OBJECT_GROUP_FINISHED = "REFRESH_RELATED_OBJECT_GROUP_FINISHED";

	@RBEntry("已重新收集选中的对象的关联对象, 共收集了{0}个对象.")
	public static final String RE_COLLECT_ASSOCIATED_OBJECT_FINISHED = "RE_COLLECT_ASSOCIATED_OBJECT_FINISHED";
	
	@RBEntry("已移除{0}个对象.")
	public static final String REMOVE_RELATED_OBJECT_FINISHED = "REMOVE_RELATED_OBJECT_FINISHED";
}
