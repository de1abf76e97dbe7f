/*
 * A createPart action is run on the "promotionNotice" action service with a command bean holding
 * the object-list table id, a number and a name. The new part must be findable by its unique
 * number. The form result must succeed, and its JavaScript must call the opener's
 * addRelatedObjectsCallback with the part's "OR:" object id.
 */
package com.lorlevik.xworks.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.StandardNmActionService;
import com.lorlevik.xworks.ServerTestBase;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.part.WTPart;
import wt.query.QuerySpec;
import wt.query.SearchCondition;

/** A part created from the wizard's object list is stored and added to the opener's list. */
class CreateObjectInPromotionNoticeTest extends ServerTestBase {

	/**
	 * Defines the promotion-notice soft types once, before any test in the class runs.
	 */
	@BeforeAll
	static void types() throws Exception {
		PromotionFixture.defineTypes();
	}

	@Test
	void aPartCreatedInTheWizardJoinsItsObjectList() throws Exception {
		String number = PromotionFixture.unique("N");
		NmCommandBean cb = new NmCommandBean();
		// The table id is the related-objects builder id, then "|", then the notice type.
		cb.putParameter("tableID", PromotionFixture.tableId(TestPromotionNoticeOptions.REVIEW));
		cb.putParameter("number", number);
		cb.putParameter("name", "Spacer");
		// The cast relies on the registered action service being a StandardNmActionService.
		FormResult result = ((StandardNmActionService) NmActionServiceHelper.service).execute("promotionNotice", "createPart", cb);

		QuerySpec qs = new QuerySpec(WTPart.class);
		// The int array gives index 0, the position of WTPart among the QuerySpec's classes.
		qs.appendWhere(new SearchCondition(WTPart.class, "number", SearchCondition.EQUAL, number), new int[] { 0 });
		QueryResult qr = PersistenceHelper.manager.find(qs);
		assertEquals(1, qr.size());
		WTPart part = (WTPart) qr.nextElement();
		assertEquals(FormProcessingStatus.SUCCESS, result.getStatus());
		// The full JavaScript is passed as the failure message, so a mismatch shows what was
		// produced.
		assertTrue(result.getJavascript().startsWith("opener.addRelatedObjectsCallback({\"oids\":[\"OR:"
				+ part.getPersistInfo().getObjectIdentifier().getStringValue() + "\"]}"), result.getJavascript());
	}
}
