// Stand-in for Windchill's com.lorlevik.core.ui.validation.DefaultSimpleValidationFilter: a filter deciding an action's status before it is shown (default: enabled).
package com.lorlevik.core.ui.validation;

public class DefaultSimpleValidationFilter implements UIValidationFilter {

	public UIValidationStatus preValidateAction(UIValidationKey key, UIValidationCriteria criteria) {
		return UIValidationStatus.ENABLED;
	}
}
