package com.lorlevik.xworks.promotion.validation;

import com.lorlevik.xworks.validation.ObjectValidator;

/**
 * Validator for the PromotionNotice creation flow.
 */
public interface PromotionNoticeValidator extends ObjectValidator<PromotionNoticeCreationContext> {

}
