// Stand-in for Windchill's com.lorlevik.core.ui.validation.DefaultUIComponentValidator: a validator that enables the key for the context object.
package com.lorlevik.core.ui.validation;

import java.util.Locale;

import wt.util.WTException;

public class DefaultUIComponentValidator implements UIComponentValidator {

	public UIValidationResultSet performFullPreValidation(UIValidationKey key, UIValidationCriteria criteria,
			Locale locale) throws WTException {
		UIValidationResultSet resultSet = UIValidationResultSet.newInstance();
		resultSet.addResult(UIValidationResult.newInstance(key, UIValidationStatus.ENABLED,
				criteria == null ? null : criteria.getContextObject()));
		return resultSet;
	}

	public UIValidationResultSet performLimitedPreValidation(UIValidationKey key, UIValidationCriteria criteria,
			Locale locale) throws WTException {
		return performFullPreValidation(key, criteria, locale);
	}
}
