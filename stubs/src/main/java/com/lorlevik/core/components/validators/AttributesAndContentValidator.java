// Stand-in for Windchill's com.lorlevik.core.components.validators.AttributesAndContentValidator: validator of the attributes-and-content (attachments) components.
package com.lorlevik.core.components.validators;

import com.lorlevik.core.ui.validation.DefaultUIComponentValidator;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationResult;
import com.lorlevik.core.ui.validation.UIValidationResultSet;
import com.lorlevik.core.ui.validation.UIValidationStatus;

import java.util.Locale;

import wt.fc.WTReference;
import wt.util.WTException;

public class AttributesAndContentValidator extends DefaultUIComponentValidator {

	@Override
	public UIValidationResultSet performFullPreValidation(UIValidationKey key, UIValidationCriteria criteria,
			Locale locale) throws WTException {
		return performValidation(key, criteria, locale);
	}

	@Override
	public UIValidationResultSet performLimitedPreValidation(UIValidationKey key, UIValidationCriteria criteria,
			Locale locale) throws WTException {
		return performValidation(key, criteria, locale);
	}

	/** Enabled when the context object's attachments may be shown, hidden otherwise. */
	public UIValidationResultSet performValidation(UIValidationKey key, UIValidationCriteria criteria, Locale locale)
			throws WTException {
		WTReference contextRef = criteria == null ? null : criteria.getContextObject();
		UIValidationStatus status = isAttachmentDisplayable(contextRef) ? UIValidationStatus.ENABLED
				: UIValidationStatus.HIDDEN;
		UIValidationResultSet resultSet = UIValidationResultSet.newInstance();
		resultSet.addResult(UIValidationResult.newInstance(key, status, contextRef));
		return resultSet;
	}

	public boolean isAttachmentDisplayable(WTReference wtRef) {
		return true;
	}
}
