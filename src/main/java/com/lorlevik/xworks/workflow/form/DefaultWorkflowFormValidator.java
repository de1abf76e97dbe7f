/*
 * Shows the form for any Typed object; every other persistable, and null, is rejected.
 */
package com.lorlevik.xworks.workflow.form;

import wt.fc.Persistable;
import wt.type.Typed;

/**
 * 默认实现类
 * 
 *
 */
public class DefaultWorkflowFormValidator implements WorkflowFormValidator {
	@Override
	public boolean shouldShowForm(Persistable obj) {
		if (obj instanceof Typed) {
			return true;
		}
		return false;
	}
}
