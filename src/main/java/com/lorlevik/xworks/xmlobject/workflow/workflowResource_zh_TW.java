/*
 * Locale variant of workflowResource for zh_TW, found by its bundle-name suffix; it keeps the base
 * RBUUID and key strings so each lookup finds its entry here.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.xmlobject.workflow.workflowResource")
public final class workflowResource_zh_TW extends WTListResourceBundle {
	
	/**
	 * Each key value must equal the base bundle's, or the lookup falls back to it.
	 */
	@RBEntry("表单已经保存.")
	public static final String TASK_FORM_SAVED = "TASK_FORM_SAVED";
	
	@RBEntry("确认忽略这些问题并继续?")
	public static final String CONFIRM_TO_CONTINUE_TO_COMPLETE_TASK = "CONFIRM_TO_CONTINUE_TO_COMPLETE_TASK";
	
	@RBEntry("流程任务的备注必须填写.")
	public static final String WORKFLOW_TASK_COMMENTS_IS_REQUIRED = "WORKFLOW_TASK_COMMENTS_IS_REQUIRED";

}
