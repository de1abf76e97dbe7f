// Stand-in for Windchill's com.lorlevik.core.ui.validation.UIValidationFilter: decides an action's status before it is shown.
package com.lorlevik.core.ui.validation;

public interface UIValidationFilter {

	UIValidationStatus preValidateAction(UIValidationKey key, UIValidationCriteria criteria);
}
