package com.lorlevik.xworks.promotion;

import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.promotion.builders.RelatedObjectsWizardTableBuilder;

import java.util.UUID;

import org.springframework.mock.web.MockHttpServletRequest;

import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.part.WTPart;
import wt.type.StandardTypedUtilityService;
import wt.util.WTException;

/**
 * Plays the host and its administrator: the promotion-notice soft types of {@link TestPromotionNoticeOptions},
 * stored parts, and the form data the create-promotion wizard posts.
 */
final class PromotionFixture {

	private PromotionFixture() {
	}

	/**
	 * Both types derive from wt.maturity.PromotionNotice. Their names are the last part of the
	 * wizard's createType.
	 */
	static void defineTypes() throws WTException {
		StandardTypedUtilityService.defineType(TestPromotionNoticeOptions.REVIEW, "wt.maturity.PromotionNotice", "Review Notice");
		StandardTypedUtilityService.defineType(TestPromotionNoticeOptions.PLAIN, "wt.maturity.PromotionNotice", "Plain Notice");
	}

	static String unique(String prefix) {
		// The prefix plus the first 8 characters of a random UUID, e.g. unique("notice") gives
		// "notice" plus 8 hex digits and dashes never appear.
		return prefix + UUID.randomUUID().toString().substring(0, 8);
	}

	static WTPart part(String name) throws WTException {
		// The number is always unique; the name is kept as given, so names such as "Bracket"
		// repeat.
		return (WTPart) PersistenceHelper.manager.save(WTPart.newWTPart(unique("P"), name));
	}

	static String oid(Persistable object) throws WTException {
		return new NmOid(object).toString();
	}

	static String tableId(String type) {
		// Type "X" gives TABLE_BUILDER_ID + "|X", the table id the wizard posts rows under.
		return RelatedObjectsWizardTableBuilder.TABLE_BUILDER_ID + "|" + type;
	}

	/** A further request of the same wizard (same HTTP session, notice type and wizard id). */
	static NmCommandBean next(NmCommandBean wizard) throws WTException {
		NmCommandBean cb = new NmCommandBean();
		MockHttpServletRequest request = new MockHttpServletRequest();
		// Sharing the HTTP session lets state the first request left there carry over to this one.
		request.setSession(wizard.getRequest().getSession());
		cb.setRequest(request);
		cb.putParameter("combobox___createType", wizard.getTextParameter("createType"));
		cb.putParameter("XWORKS_CREATE_PROMOTION_NOTICE_ID", wizard.getTextParameter("XWORKS_CREATE_PROMOTION_NOTICE_ID"));
		return cb;
	}

	/** The create-promotion wizard of the soft type, started for the objects (the first one is the context object). */
	static NmCommandBean wizard(String type, Persistable... objects) throws WTException {
		NmCommandBean cb = new NmCommandBean();
		cb.setRequest(new MockHttpServletRequest());
		// The createType combobox value as the host posts it; submit reads the type from after the
		// last '|'.
		cb.putParameter("combobox___createType", "WCTYPE|wt.maturity.PromotionNotice|" + type);
		cb.putParameter("XWORKS_CREATE_PROMOTION_NOTICE_ID", unique("wizard"));
		// With no objects, "oid" is left unset.
		if (objects.length > 0) {
			cb.putParameter("oid", oid(objects[0]));
		}
		return cb;
	}
}
