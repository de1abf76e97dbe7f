/*
 * Exercises the purchase request table. table resolves the config, takes raw data either from the
 * data builder or from a given row list, and converts it with the "default"
 * ComponentDataConverter. It returns the config, the raw data and the converted element list. The
 * test lists two stored requests, then refreshes the table with a row for an unsaved request kept
 * in the session cache. It checks that the added row's precomputed cells are published in the
 * command bean and reused as the table's cells.
 */
package com.lorlevik.xworks.xmlobject.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.infoengine.object.factory.Element;
import com.lorlevik.core.components.factory.DefaultComponentModel;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentDataConverter;
import com.lorlevik.mvc.components.ComponentDataConverterParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import wt.services.ServiceDelegates;

/** XmlObject tables, rows added without a reload, and the data utility of their cells. */
class XmlObjectTableBuilderTest extends ServerTestBase {

	/**
	 * The same table id appears in the "soid" values of the delete test.
	 */
	private static final String TABLE = "gtest.purchaseRequest.table";

	/** The host's table request: config, raw data, then the registered data converter. */
	private static Object[] table(JcaComponentParams params, List<Object> rows) throws Exception {
		ComponentConfig config = WebHost.resolver().resolveConfigBuilder(TABLE, params).buildComponentConfig(params);
		// Passing rows skips the data builder, as in a refresh that sends the rows to show.
		Object rawData = rows != null ? rows : WebHost.resolver().resolveDataBuilder(TABLE, params).buildComponentData(config, params);
		// The converter implementation is looked up through ServiceDelegates under the name
		// "default".
		ComponentDataConverter converter = ServiceDelegates.newInstance(ComponentDataConverter.class, "default");
		DefaultComponentModel model = (DefaultComponentModel) converter.convertRawData(config, params, rawData, new ComponentDataConverterParams());
		// The element list holds one element per row, read by column name with getValue.
		return new Object[] { config, rawData, model.getDataModel().getElementList() };
	}

	@Test
	void g2_tableOfStoredRequestsAndARowAddedWithoutReload() throws Exception {
		PurchaseRequest pumps = XmlObjectAttributePanelBuilderTest.storedRequest("Pumps");
		PurchaseRequest valves = XmlObjectAttributePanelBuilderTest.storedRequest("Valves");
		String oids = pumps.getIdentifier() + "," + valves.getIdentifier();
		// requestOids lists the oids to show, separated by commas.
		JcaComponentParams params = WebHost.params(WebHost.commandBean("operationType", "VIEW", "contextObjectClassName", PurchaseRequest.class.getName(), "requestOids", oids));

		Object[] result = table(params, null);
		TableConfig config = (TableConfig) result[0];
		assertEquals("Purchase Request", config.getLabel());
		assertEquals("/xworks/table.jsp", config.getView());
		// The table is expected to have five columns, the same count as the panel's fields.
		assertEquals(5, config.getComponents().size());
		ColumnConfig title = (ColumnConfig) config.getComponent("title");
		assertEquals("Title", title.getLabel());
		assertEquals("xworksAttribute", title.getDataUtilityId());
		List<?> elements = (List<?>) result[2];
		assertEquals(2, elements.size());
		// Element 1 is expected to be the Valves request and element 0 the Pumps request.
		assertTrue(WebHost.draw(((Element) elements.get(1)).getValue("title")).contains("Valves"));
		assertTrue(WebHost.draw(((Element) elements.get(0)).getValue("priority")).contains("High"));

		// a request created in a wizard, not saved yet, kept in the HTTP session, then added to the shown table
		MockHttpServletRequest httpRequest = new MockHttpServletRequest();
		PurchaseRequest added = new PurchaseRequest();
		// The request is never saved; only its title is set.
		added.setTitle("Filters");
		// The wizard bean and the later refresh share this HTTP request, and so its session, which
		// holds the cache.
		NmCommandBean wizard = WebHost.commandBean(httpRequest);
		XmlObjectSessionCache cache = XWorksHelper.getXmlObjectSessionCache();
		// The cache is filled through the wizard's bean; the refresh then names the object by its
		// identifier, which exists before any save.
		cache.put(wizard, added);
		String addedOid = added.getIdentifier().toString();

		JcaComponentParams refresh = WebHost.params(WebHost.commandBean(httpRequest, "operationType", "VIEW", "contextObjectClassName", PurchaseRequest.class.getName(),
				"dynamicUpdate", "true", "tableID", TABLE, "addedOid", addedOid));
		List<Object> rows = new ArrayList<Object>();
		rows.add(NmOid.newNmOid(addedOid));
		// The rows mix an NmOid for the unsaved request with a raw row from the first call.
		rows.add(((List<?>) result[1]).get(0)); // a row shown before, refreshed in the same request
		List<?> refreshed = (List<?>) table(refresh, rows)[2];
		// After conversion, the bean's map holds the added rows' cells under this key, mapping the
		// oid string to a row map.
		Map<?, ?> addedModel = (Map<?, ?>) refresh.getHelperBean().getNmCommandBean().getMap().get("XmlObject_Dynamic_Added_ComponentModel");
		assertEquals(addedOid, addedModel.keySet().iterator().next());
		Object addedTitle = ((Element) refreshed.get(0)).getValue("title");
		// assertSame shows that the table cell is the object published in that map, not a second
		// rendering.
		assertSame(((Map<?, ?>) addedModel.get(addedOid)).get("title"), addedTitle);
		assertTrue(WebHost.draw(addedTitle).contains("Filters"));
		// The earlier raw row still converts normally within the same refresh.
		assertTrue(WebHost.draw(((Element) refreshed.get(1)).getValue("title")).contains("Pumps"));
	}
}
