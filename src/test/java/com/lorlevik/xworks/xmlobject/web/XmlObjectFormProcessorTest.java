/*
 * Posts drawn attribute panels back through the create and edit form processors, and runs the
 * delete commands for selected table rows. form builds the panel data with the panel test's build
 * helper, then WebHost.post submits it with the user's values and the processor class as
 * actionClass. DefaultFormProcessorController executes that submission. Results are checked
 * through the FormResult status, extra data and dynamic refresh infos, and by reloading from the
 * store. The last test clears RemoteMethodServer.ServerFlag around a command call and checks that
 * a failing command's delete is rolled back.
 */
package com.lorlevik.xworks.xmlobject.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.core.components.forms.DefaultFormProcessorController;
import com.lorlevik.core.components.forms.DynamicRefreshInfo;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.StandardNmActionService;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;
import com.lorlevik.xworks.xmlobject.web.form.DeleteXmlObjectActionCommand;
import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectCreateFormProcessor;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectEditFormProcessor;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectWebCommands;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import wt.method.RemoteMethodServer;
import wt.util.WTException;

/** Saving the XmlObjects of a submitted form, and table commands. */
class XmlObjectFormProcessorTest extends ServerTestBase {

	/** The attribute panel of these parameters, posted as drawn with the values a user entered, under the form processor of the action. */
	private static NmCommandBean form(Class<?> processor, String[] panel, String title, String quantity, String priority, boolean urgent) throws Exception {
		// The panel is drawn first so that the posted field names are exactly those the panel
		// produced.
		Map<?, ?> data = (Map<?, ?>) XmlObjectAttributePanelBuilderTest.build(panel)[1];
		// Remark is always posted as "by Friday". A checked box posts "on" and an unchecked one
		// posts an empty value.
		return WebHost.post(data, "actionClass", processor.getName(), "title", title, "remark", "by Friday", "quantity", quantity, "priority", priority, "urgent", urgent ? "on" : "");
	}

	@Test
	void g4_aSubmittedCreateFormSavesTheRequest() throws Exception {
		String[] panel = { "operationType", "CREATE", "contextObjectClassName", PurchaseRequest.class.getName() };
		// A create panel carries only the class name; the processor is expected to make and save a
		// new request.
		FormResult result = new DefaultFormProcessorController().execute(form(XmlObjectCreateFormProcessor.class, panel, "Gaskets", "12", "L", true));
		assertEquals(FormProcessingStatus.SUCCESS, result.getStatus(), String.valueOf(result));
		// The saved objects are returned in the result's extra data under this key; the first is
		// the new request.
		List<?> saved = (List<?>) result.getExtraData().get("SAVED_XMLOBJECTS_IN_FORM_RESULT");
		XmlObject savedObject = (XmlObject) saved.get(0);
		DynamicRefreshInfo refresh = result.getDynamicRefreshInfos().get(0);
		// An ADD refresh carrying the new oid lets a shown table add the row without a reload.
		assertEquals(DynamicRefreshInfo.Action.ADD, refresh.getAction());
		assertEquals(savedObject.getIdentifier().toString(), refresh.getOid().toString());

		// Reloading from the store shows that the posted values were persisted, not just held in
		// memory.
		PurchaseRequest stored = (PurchaseRequest) XWorksHelper.getXmlObjectStoreManager().load(savedObject.getIdentifier());
		assertEquals("Gaskets", stored.getTitle());
		assertEquals("by Friday", stored.getRemark());
		// The posted string "12" is expected to be stored as the number 12.
		assertEquals(12, stored.getQuantity());
		assertEquals("L", stored.getPriority());
		assertTrue(stored.isUrgent());
	}

	@Test
	void g4_anEditFormUpdatesTheStoredRequestAndInvalidValuesFail() throws Exception {
		PurchaseRequest request = XmlObjectAttributePanelBuilderTest.storedRequest("Pumps");
		String[] panel = { "operationType", "EDIT", "xmlObjectOid", request.getIdentifier().toString() };
		FormResult edited = new DefaultFormProcessorController().execute(form(XmlObjectEditFormProcessor.class, panel, "Pumps", "4", "L", false));
		assertEquals(FormProcessingStatus.SUCCESS, edited.getStatus(), String.valueOf(edited));
		// Editing an existing object yields an UPDATE refresh instead of ADD.
		assertEquals(DynamicRefreshInfo.Action.UPDATE, edited.getDynamicRefreshInfos().get(0).getAction());
		PurchaseRequest stored = (PurchaseRequest) XWorksHelper.getXmlObjectStoreManager().load(request.getIdentifier());
		assertEquals(4, stored.getQuantity());
		// An empty checkbox value is stored as false.
		assertFalse(stored.isUrgent());

		// An empty quantity cannot become a number, so the submission is expected to fail.
		FormResult noNumber = new DefaultFormProcessorController().execute(form(XmlObjectEditFormProcessor.class, panel, "Pumps", "", "H", true));
		assertEquals(FormProcessingStatus.FAILURE, noNumber.getStatus());
		// The first feedback message names the field in quotes.
		assertTrue(noNumber.getFeedbackMessages().get(0).toString().contains("'quantity'"), String.valueOf(noNumber));
		// The stored quantity stays 4, so nothing from the failed submission was saved.
		assertEquals(4, ((PurchaseRequest) XWorksHelper.getXmlObjectStoreManager().load(request.getIdentifier())).getQuantity());
	}

	/**
	 * A load that throws XmlObjectStoreException and a load that returns null both count as
	 * absent.
	 */
	private static boolean exists(XmlObject xmlObject) {
		try {
			return XWorksHelper.getXmlObjectStoreManager().load(xmlObject.getIdentifier()) != null;
		} catch (XmlObjectStoreException e) {
			return false;
		}
	}

	@Test
	void g5_deleteSelectedRequests() throws Exception {
		PurchaseRequest pumps = XmlObjectAttributePanelBuilderTest.storedRequest("Pumps");
		PurchaseRequest valves = XmlObjectAttributePanelBuilderTest.storedRequest("Valves");
		PurchaseRequest kept = XmlObjectAttributePanelBuilderTest.storedRequest("Kept");
		// This request has an identifier but was never saved; it is selected together with the two
		// stored ones.
		String unsaved = new PurchaseRequest().getIdentifier().toString();
		NmCommandBean bean = WebHost.commandBean();
		// Each selected row is passed in "soid" as "table$<table id>$$<oid>".
		bean.putParameter("soid", "table$gtest.purchaseRequest.table$$" + pumps.getIdentifier(), "table$gtest.purchaseRequest.table$$" + valves.getIdentifier(),
				"table$gtest.purchaseRequest.table$$" + unsaved);

		// The command runs through the action service under the object type "xmlobject" and the
		// action "delete".
		FormResult result = ((StandardNmActionService) NmActionServiceHelper.service).execute("xmlobject", "delete", bean);
		assertEquals(FormProcessingStatus.SUCCESS, result.getStatus());
		// Three rows are selected but only two DELETE refreshes are expected, as many as the
		// stored requests among them.
		assertEquals(2, result.getDynamicRefreshInfos().size());
		assertEquals(DynamicRefreshInfo.Action.DELETE, result.getDynamicRefreshInfos().get(0).getAction());
		assertFalse(exists(pumps));
		assertFalse(exists(valves));
		// The request that was not selected must survive.
		assertTrue(exists(kept));

		// nothing selected: the element address of the row the action was started from
		FormResult single = XmlObjectWebCommands.delete(WebHost.commandBean("elemAddress", kept.getIdentifier().toString()));
		assertEquals(DynamicRefreshInfo.Action.DELETE, single.getDynamicRefreshInfos().get(0).getAction());
		assertFalse(exists(kept));
	}

	@Test
	void g5_offTheServerACommandIsRunThroughTheMethodServerInATransaction() throws Exception {
		PurchaseRequest request = XmlObjectAttributePanelBuilderTest.storedRequest("Remote");
		NmCommandBean bean = WebHost.commandBean("elemAddress", request.getIdentifier().toString());
		RemoteMethodServer.getDefault().setUserName("wcadmin");
		RemoteMethodServer.getDefault().setPassword("wcadmin");
		// The flag is cleared only for this call and restored in finally, so later tests run with
		// it set again.
		RemoteMethodServer.ServerFlag = false;
		FormResult result;
		try {
			// The delete command is handed to executeCommandInTransaction, and the request must be
			// gone afterwards.
			result = XmlObjectWebCommands.executeCommandInTransaction(bean, new DeleteXmlObjectActionCommand());
		} finally {
			RemoteMethodServer.ServerFlag = true;
		}
		assertEquals(FormProcessingStatus.SUCCESS, result.getStatus(), String.valueOf(result));
		assertFalse(exists(request));

		// a failing command rolls back what it did in the transaction
		PurchaseRequest second = XmlObjectAttributePanelBuilderTest.storedRequest("Second");
		// The lambda deletes the object and only then throws, so a rollback is the only way the
		// object can still exist afterwards.
		WindchillActionCommand deleteThenFail = clientData -> {
			new DeleteXmlObjectActionCommand().executeCommand(clientData);
			throw new WTException("refused");
		};
		// The command's WTException is expected to reach the caller.
		assertThrows(WTException.class, () -> XmlObjectWebCommands.executeCommandInTransaction(WebHost.commandBean("elemAddress", second.getIdentifier().toString()), deleteThenFail));
		assertTrue(exists(second));
	}
}
