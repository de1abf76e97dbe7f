/*
 * Checks a PromotionNoticeCreationContext by wrapping it in a new DefaultValidationResult on each
 * call, without running any checks of its own.
 */
package com.lorlevik.xworks.promotion.validation;

import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;

/**
 * Validator for the PromotionNotice creation flow.
 */
public class DefaultPromotionNoticeValidator implements PromotionNoticeValidator {

	@Override
	public ValidationResult validate(PromotionNoticeCreationContext target) {
		return new DefaultValidationResult(target);
	}

}
