package com.lorlevik.xworks.workflow.form;

import com.lorlevik.xworks.workflow.annotation.WorkflowFormConfig;

import wt.fc.Persistable;

/**
 * The task-form config class a customizer ships (listed in the test's defaultWorkflowFormConfigReader):
 * promotion notices show their form; parts have a form whose validator refuses it.
 */
@WorkflowFormConfig(internalName = "wt.maturity.PromotionNotice", formJspPath = "/xworks/test/promotionForm.jsp")
public class TaskFormConfig {

	/**
	 * A second config is placed on a constant, because the class annotation holds only the notice
	 * config; its internalName matches the constant's value.
	 */
	@WorkflowFormConfig(internalName = "wt.part.WTPart", formValidator = NeverShown.class, formJspPath = "/xworks/test/partForm.jsp")
	public static final String PART = "wt.part.WTPart";

	/** Refuses every object. */
	public static class NeverShown implements WorkflowFormValidator {
		@Override
		public boolean shouldShowForm(Persistable contextObject) {
			// This always returns false, so a part's form tab is always hidden even though a form
			// is configured.
			return false;
		}
	}
}
