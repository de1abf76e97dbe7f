/*
 * The UIComponentValidator delegate registered under "attachments" is fetched through
 * ServiceDelegates. A full pre-validation is run with the object as context, and the status of the
 * first result is returned. A saved promotion notice must come out HIDDEN, and a saved part must
 * come out ENABLED.
 */
package com.lorlevik.xworks.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlevik.core.ui.validation.UIComponentValidator;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.xworks.ServerTestBase;

import java.util.Locale;

import org.junit.jupiter.api.Test;

import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.ReferenceFactory;
import wt.maturity.PromotionNotice;
import wt.services.ServiceDelegates;

/** The attachments validator registered in place of the host's refuses promotion notices. */
class PromotionNoticeAttachmentsValidatorTest extends ServerTestBase {

	static UIValidationStatus attachable(Persistable object) throws Exception {
		// The same lookup the host uses for this delegate, so the test sees whichever validator is
		// registered for "attachments".
		UIComponentValidator validator = ServiceDelegates.newInstance(UIComponentValidator.class, "attachments");
		UIValidationCriteria criteria = UIValidationCriteria.newInstance();
		criteria.setContextObject(new ReferenceFactory().getReference(object));
		// Reads only the first result, so at least one result is required.
		return validator.performFullPreValidation(UIValidationKey.newInstance("attachments"), criteria, Locale.ENGLISH)
				.getAllResults().get(0).getStatus();
	}

	@Test
	void aPromotionNoticeIsNotShownAsAnAttachmentButAPartIs() throws Exception {
		PromotionNotice notice = (PromotionNotice) PersistenceHelper.manager.save(
				PromotionNotice.newPromotionNotice(PromotionFixture.unique("notice")));
		assertEquals(UIValidationStatus.HIDDEN, attachable(notice));
		// A part is checked too, so a validator that hides everything would fail the test.
		assertEquals(UIValidationStatus.ENABLED, attachable(PromotionFixture.part("Bracket")));
	}
}
