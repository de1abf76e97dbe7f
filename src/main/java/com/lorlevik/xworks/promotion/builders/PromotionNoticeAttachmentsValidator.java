package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.validators.AttributesAndContentValidator;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationResultSet;

import java.util.Locale;

import org.apache.log4j.Logger;

import wt.fc.WTReference;
import wt.log4j.LogR;
import wt.maturity.PromotionNotice;
import wt.util.WTException;

/**
 * the purpose of this class is prevent promotion notices from
 * being added as attachments to other objects, most specifically
 * promotions.
 *
 */
public class PromotionNoticeAttachmentsValidator extends AttributesAndContentValidator {

	public static final Logger logger = LogR.getLogger(PromotionNoticeAttachmentsValidator.class.getName());
	


	/* (non-Javadoc)
	 * @see com.lorlevik.core.components.validators.AttributesAndContentValidator#performFullPreValidation(com.lorlevik.core.ui.validation.UIValidationKey, com.lorlevik.core.ui.validation.UIValidationCriteria, java.util.Locale)
	 */
	public UIValidationResultSet performFullPreValidation(
			UIValidationKey key,
			UIValidationCriteria criteria,
			Locale locale
	) throws WTException {
		// Full pre-validation runs the same checks as ordinary validation.
		return performValidation(key, criteria, locale);
	}

	

	/*
	 * If objects that represent promotion notices are passed in, we 
	 * need to ignore them.
	 * (non-Javadoc)
	 * @see com.lorlevik.core.components.validators.AttributesAndContentValidator#isAttachmentDisplayable(wt.fc.WTReference)
	 */
	public boolean isAttachmentDisplayable(WTReference wtRef) {
		// A null reference stays displayable; only references whose class is PromotionNotice or a
		// subclass of it are hidden.
		boolean displayed = true;
		if(null != wtRef) {
			if(PromotionNotice.class.isAssignableFrom(wtRef.getReferencedClass())) {
				logger.debug("object was a promotion notice.  returning false.");
				displayed = false;
			}
		}
		return displayed;
	}
}
