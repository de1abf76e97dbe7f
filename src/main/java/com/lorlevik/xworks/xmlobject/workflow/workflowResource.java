/*
 * Default-locale resource bundle for the workflow task form's messages; each constant is the
 * lookup key and its RBEntry holds the display text.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

/**
 * The zh_CN and zh_TW bundles reuse this RBUUID and these keys.
 */
@RBUUID("com.lorlevik.xworks.xmlobject.workflow.workflowResource")
public final class workflowResource extends WTListResourceBundle {
	
	@RBEntry("The form has been saved.")
	public static final String TASK_FORM_SAVED = "TASK_FORM_SAVED";
	
	@RBEntry("Ignores all problems and Continue to complete this task ?")
	public static final String CONFIRM_TO_CONTINUE_TO_COMPLETE_TASK = "CONFIRM_TO_CONTINUE_TO_COMPLETE_TASK";
	
	@RBEntry("The comments for task is required.")
	public static final String WORKFLOW_TASK_COMMENTS_IS_REQUIRED = "WORKFLOW_TASK_COMMENTS_IS_REQUIRED";

}
