// Stand-in for Windchill's com.lorlevik.core.ui.validation.UIComponentValidator: decides the status of UI actions/components for objects.
package com.lorlevik.core.ui.validation;

import java.util.Locale;

import wt.util.WTException;

public interface UIComponentValidator {

	UIValidationResultSet performFullPreValidation(UIValidationKey key, UIValidationCriteria criteria, Locale locale)
			throws WTException;

	UIValidationResultSet performLimitedPreValidation(UIValidationKey key, UIValidationCriteria criteria,
			Locale locale) throws WTException;
}
