/*
 * Decides whether the form tabs are shown for the page's object. They stay hidden unless a
 * WorkflowFormConfig is registered for the object's internal type name and that config's
 * formValidator class approves the object. A WTException from the type lookup or the instantiation
 * is rethrown as WTRuntimeException.
 */
package com.lorlevik.xworks.workflow.form;

import com.lorlevik.core.ui.validation.DefaultSimpleValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.annotation.WorkflowFormConfig;

import wt.fc.Persistable;
import wt.fc.WTReference;
import wt.type.Typed;
import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * 控制是否显示“输入表单”和“输入信息”tab页
 * 
 *
 */
public class WorkflowFormTabValidator extends DefaultSimpleValidationFilter {
	@Override
	public UIValidationStatus preValidateAction(UIValidationKey key, UIValidationCriteria criteria) {
		try {
			// HIDDEN is the result on every early exit; only the path through a passing validator
			// returns ENABLED.
			UIValidationStatus status = UIValidationStatus.HIDDEN;
			WTReference wtRef = criteria.getPageObject();
			if (wtRef == null) {
				return status;
			}
			Persistable contextObject = wtRef.getObject();
			String internalName = ObjectTypeUtils.getInternalTypeName((Typed) contextObject);
			WorkflowFormConfigReader configReader = XWorksHelper.getWorkflowFormConfigReader();
			WorkflowFormConfig config = configReader.getWorkflowFormConfig(internalName);
			if (config == null) {
				return UIValidationStatus.HIDDEN;
			}
			// The validator class is chosen per soft type by its config, so each type can apply
			// its own rule; DefaultWorkflowFormValidator accepts any Typed object.
			WorkflowFormValidator validator = ObjectUtils.createNewInstance(config.formValidator());
			if (!validator.shouldShowForm(contextObject)) {
				return status;
			}
			return UIValidationStatus.ENABLED;
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}
}
