/*
 * Runs each toolbar action through the action service, given a wizard bean of a notice type with
 * the wrapped table id, the action name and the selected rows. The list of object references is
 * then cut out of the JavaScript that the action returns. The shared parts are made once: a
 * bracket, a child placed in TestPromotionNoticeOptions.CHILDREN that the tests expect collectors
 * to find for the bracket, and a part the tests expect to be refused.
 */
package com.lorlevik.xworks.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmClipboardItem;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.StandardNmActionService;
import com.lorlevik.xworks.ServerTestBase;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wt.fc.Persistable;
import wt.part.WTPart;

/**
 * The toolbar actions of the wizard's object list (add, remove, paste, collect), each run as the host runs the
 * action registered for it; the result tells the page which objects to add or remove.
 */
class RelatedObjectActionsTest extends ServerTestBase {

	static WTPart bracket;
	static WTPart child;
	static WTPart rejected;

	@BeforeAll
	static void objects() throws Exception {
		PromotionFixture.defineTypes();
		bracket = PromotionFixture.part(PromotionFixture.unique("Bracket"));
		child = PromotionFixture.part(bracket.getName() + "-child");
		// CHILDREN is a static list, so the child stays in it for the rest of the run, including
		// other test classes.
		TestPromotionNoticeOptions.CHILDREN.add(child);
		rejected = PromotionFixture.part("Rejected washer");
	}

	/** The action launched from the object table of a wizard of the type, on the selected rows. */
	static FormResult launch(String action, String noticeType, Persistable... selected) throws Exception {
		NmCommandBean cb = PromotionFixture.wizard(noticeType);
		// The notice type's table id is wrapped in table__ and _TABLE before it reaches the
		// action.
		cb.putParameter("tableID", "table__" + PromotionFixture.tableId(noticeType) + "_TABLE");
		cb.putParameter("actionName", action);
		// With no selection, soid is left unset, as for paste, which takes its objects from the
		// clipboard instead.
		if (selected.length > 0) {
			String[] soids = new String[selected.length];
			for (int i = 0; i < selected.length; i++) {
				soids[i] = PromotionFixture.oid(selected[i]);
			}
			cb.putParameter("soid", soids);
		}
		// Paste gets both the bracket and the refused part on the clipboard, so the result shows
		// whether refused objects are filtered out.
		if ("pasteRelatedObject".equals(action)) {
			cb.getClipboardBean().addItem(new NmClipboardItem(bracket));
			cb.getClipboardBean().addItem(new NmClipboardItem(rejected));
		}
		// The cast exposes execute, which takes the object type, the action name and the bean.
		return ((StandardNmActionService) NmActionServiceHelper.service).execute("promotionNotice", action, cb);
	}

	/** The rows of the list are object references. */
	private static String or(Persistable object) {
		// Rows are compared as OR: followed by the object identifier string.
		return "OR:" + object.getPersistInfo().getObjectIdentifier().getStringValue();
	}

	private static String oidsOf(FormResult result) {
		String js = result.getJavascript();
		// Cuts from the {"oids" object to the first closing brace in the whole script, which works
		// only while no brace appears before the list ends.
		return js.substring(js.indexOf("{\"oids\""), js.indexOf('}') + 1);
	}

	@Test
	void addingPutsThePickedObjectsAndWhatTheirCollectorsFindIntoTheList() throws Exception {
		FormResult result = launch("addRelatedObject", TestPromotionNoticeOptions.REVIEW, bracket);
		assertEquals(FormProcessingStatus.SUCCESS, result.getStatus());
		assertTrue(result.getJavascript().startsWith("opener.addRelatedObjectsCallback("), result.getJavascript());
		// Adding returns the picked bracket first, then the child its collector found.
		assertEquals("{\"oids\":[\"" + or(bracket) + "\",\"" + or(child) + "\"]}", oidsOf(result));
		assertTrue(result.getJavascript().contains(PromotionFixture.tableId(TestPromotionNoticeOptions.REVIEW)));
	}

	@Test
	void aRefusedObjectStopsTheAddingButIsLeftOutOfThePasting() throws Exception {
		FormResult added = launch("addRelatedObject", TestPromotionNoticeOptions.REVIEW, bracket, rejected);
		// A single refused object among the picks fails the whole add.
		assertEquals(FormProcessingStatus.FAILURE, added.getStatus());

		FormResult pasted = launch("pasteRelatedObject", TestPromotionNoticeOptions.REVIEW);
		assertEquals(FormProcessingStatus.SUCCESS, pasted.getStatus());
		// Paste calls the callback without opener, and it keeps the bracket while dropping the
		// refused part instead of failing.
		assertTrue(pasted.getJavascript().startsWith("addRelatedObjectsCallback("), pasted.getJavascript());
		assertEquals("{\"oids\":[\"" + or(bracket) + "\"]}", oidsOf(pasted));
	}

	@Test
	void removingTakesTheSelectedRowsOut() throws Exception {
		FormResult result = launch("removeRelatedObject", TestPromotionNoticeOptions.REVIEW, bracket);
		assertTrue(result.getJavascript().startsWith("removeRelatedObjectsCallback("), result.getJavascript());
		// Remove returns the selected rows so the page can take them out.
		assertEquals("{\"oids\":[\"" + or(bracket) + "\"]}", oidsOf(result));
	}

	@Test
	void collectingAddsOnlyWhatTheCollectorsFind() throws Exception {
		FormResult result = launch("collectRelatedObject", TestPromotionNoticeOptions.REVIEW, bracket);
		// Collecting returns only what the collector found, the child, and not the selected
		// bracket itself.
		assertEquals("{\"oids\":[\"" + or(child) + "\"]}", oidsOf(result));

		FormResult withoutCollectors = launch("collectRelatedObject", TestPromotionNoticeOptions.PLAIN, bracket);
		// PLAIN has no collectors, so collecting fails and leaves feedback messages.
		assertEquals(FormProcessingStatus.FAILURE, withoutCollectors.getStatus());
		assertFalse(withoutCollectors.getFeedbackMessages().isEmpty());
	}
}
