/*
 * Exercises the attribute panel of purchase requests and the bean that builds the GUI component of
 * a single attribute. storedRequest saves a request with every field filled. build acts as the
 * host does: it resolves the config and data builders of PANEL, builds the config, then passes it
 * to the data builder and returns both. The form processor and table tests in the package reuse
 * both static helpers. The tests cover VIEW, EDIT and CREATE panels, layout overrides, rejected
 * parameters wrapped in WTException, and one component per GUI type.
 */
package com.lorlevik.xworks.xmlobject.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.jca.mvc.components.JcaComponentConfigFactory;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.AttributeConfig;
import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigBuilder;
import com.lorlevik.mvc.components.ComponentDataBuilder;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;

import java.util.Map;

import org.junit.jupiter.api.Test;

import wt.util.WTException;

/** Attribute panels, and the GUI component of one attribute. */
class XmlObjectAttributePanelBuilderTest extends ServerTestBase {

	/**
	 * The same panel id is used literally in WindchillAttributeDefinitionTest.
	 */
	private static final String PANEL = "gtest.purchaseRequest.panel";

	/**
	 * Package-visible and static so the other tests can reuse it. It returns the object that save
	 * gives back, and callers take that object's identifier as the oid.
	 */
	static PurchaseRequest storedRequest(String title) throws Exception {
		PurchaseRequest request = new PurchaseRequest();
		request.setTitle(title);
		request.setRemark("two pumps");
		request.setQuantity(3);
		// The panels are expected to draw the stored "H" with the display text "High".
		request.setPriority("H");
		request.setUrgent(true);
		return (PurchaseRequest) XWorksHelper.getXmlObjectStoreManager().save(request);
	}

	/** The host's panel request: config and data builders of the panel id, resolved through the Spring context. */
	static Object[] build(String... nameValues) throws Exception {
		// nameValues alternate parameter names and values and become the request parameters of the
		// command bean.
		JcaComponentParams params = WebHost.params(WebHost.commandBean(nameValues));
		ComponentConfigBuilder configBuilder = WebHost.resolver().resolveConfigBuilder(PANEL, params);
		ComponentDataBuilder dataBuilder = WebHost.resolver().resolveDataBuilder(PANEL, params);
		// The config is built before data because the data builder takes it as an argument.
		ComponentConfig config = configBuilder.buildComponentConfig(params);
		// Element 0 is the config and element 1 is the data map, the layout every caller indexes
		// by.
		return new Object[] { config, dataBuilder.buildComponentData(config, params) };
	}

	@Test
	void g1_viewEditAndCreatePanelsOfAStoredRequest() throws Exception {
		PurchaseRequest request = storedRequest("Pumps");
		String oid = request.getIdentifier().toString();

		// VIEW with an xmlObjectOid loads the stored request for display.
		Object[] view = build("operationType", "VIEW", "xmlObjectOid", oid);
		AttributePanelConfig panel = (AttributePanelConfig) view[0];
		assertEquals("/xworks/attributePanel.jsp", panel.getView());
		ComponentConfig group = panel.getComponents().get(0);
		assertEquals("Main", group.getLabel());
		// The group is expected to hold five fields, matching the five attributes storedRequest
		// sets.
		assertEquals(5, group.getComponents().size());
		AttributeConfig title = (AttributeConfig) group.getComponent("title");
		assertEquals("Title", title.getLabel());
		assertEquals("xworksAttribute", title.getDataUtilityId());
		assertEquals(3, ((AttributeConfig) group.getComponent("quantity")).getRowPos());
		Map<?, ?> viewData = (Map<?, ?>) view[1];
		// The same flag lets the "xworksAttribute" data utility return these precomputed cells
		// unchanged.
		assertEquals(Boolean.TRUE, viewData.get("XMLOBJECT_COMPONENT_DATA_MAP"));
		// The data map also carries the object's oid under "oid".
		assertEquals(oid, viewData.get("oid").toString());
		assertTrue(WebHost.draw(viewData.get("title")).contains("Pumps"));
		assertTrue(WebHost.draw(viewData.get("priority")).contains("High"));

		Map<?, ?> editData = (Map<?, ?>) build("operationType", "EDIT", "xmlObjectOid", oid)[1];
		String titleInput = WebHost.draw(editData.get("title"));
		// Edit inputs are named {XmlObject|<oid>~<attribute>}; the form and workitem tests post
		// their values under names built from this pattern.
		assertTrue(titleInput.contains("{XmlObject|" + oid + "~title}"), titleInput);
		assertTrue(titleInput.contains("value=\"Pumps\""), titleInput);
		// The input is expected to reference the XmlObject.validateInputValue script.
		assertTrue(titleInput.contains("XmlObject.validateInputValue"), titleInput);

		// a create panel of the class, with the web layout "approval": remark hidden (dropped), title read only
		Object[] create = build("operationType", "CREATE", "contextObjectClassName", PurchaseRequest.class.getName(), "webLayoutId", "approval");
		ComponentConfig createGroup = ((AttributePanelConfig) create[0]).getComponents().get(0);
		// Four of the five fields remain, because the "approval" layout drops remark.
		assertEquals(4, createGroup.getComponents().size());
		assertNull(createGroup.getComponent("remark"));
		String newTitle = WebHost.draw(((Map<?, ?>) create[1]).get("title"));
		// A create panel has no stored object, so the title input is expected to hold an empty
		// value and be read-only.
		assertTrue(newTitle.contains("value=\"\"") && newTitle.contains("readonly"), newTitle);
	}

	@Test
	void g1_layoutForViewOverridesTheAnnotationsAndBadParametersAreRejected() throws Exception {
		String oid = storedRequest("Valves").getIdentifier().toString();
		// The JSON hides quantity and turns remark into a TEXT field labelled "Note".
		Object[] edit = build("operationType", "EDIT", "xmlObjectOid", oid, "layoutForView",
				"{\"quantity\":{\"displayMode\":\"HIDE\"},\"remark\":{\"guiType\":\"TEXT\",\"label\":\"Note\"}}");
		ComponentConfig group = ((AttributePanelConfig) edit[0]).getComponents().get(0);
		assertNull(group.getComponent("quantity"));
		assertEquals("Note", group.getComponent("remark").getLabel());
		String remark = WebHost.draw(((Map<?, ?>) edit[1]).get("remark"));
		// With guiType TEXT, remark is drawn as a single-line input and not as the textarea that
		// g3 shows for it.
		assertTrue(remark.contains("two pumps") && !remark.contains("<textarea"), remark);

		// Without operationType the build is rejected even though an oid is given.
		assertConfigurationFault("operationType must be CREATE|EDIT|VIEW", "xmlObjectOid", oid);
		// CREATE needs contextObjectClassName to know which class to create.
		assertConfigurationFault("contextObjectClassName must be set", "operationType", "CREATE");
		// VIEW needs either a stored object's oid or an object passed in the params.
		assertConfigurationFault("xmlObjectOid or xmlObject must be set", "operationType", "VIEW");
	}

	private static void assertConfigurationFault(String message, String... nameValues) {
		// The panel build is expected to wrap the ConfigurationException as the cause of a
		// WTException. Matching with startsWith lets the message carry more text after the
		// expected start.
		WTException e = assertThrows(WTException.class, () -> build(nameValues));
		assertTrue(e.getCause() instanceof ConfigurationException && e.getCause().getMessage().startsWith(message), String.valueOf(e.getCause()));
	}

	@Test
	void g3_oneComponentPerGuiTypeFromTheAttributeBuilderBean() throws Exception {
		PurchaseRequest request = storedRequest("Hoses");
		// The builder is obtained from XWorksHelper by its bean name.
		AttributeGuiComponentBuilder builder = XWorksHelper.getObjectByName("defaultAttributeGuiComponentBuilder");
		// Operation, object, config factory and params are all set on this shared context before
		// any attribute is drawn; each draw then wraps it per attribute.
		ObjectGuiComponentBuildContext objectContext = new ObjectGuiComponentBuildContext();
		objectContext.setOperationType(OperationType.EDIT);
		objectContext.setContextObject(request);
		objectContext.setComponentConfigFactory(JcaComponentConfigFactory.getInstance());
		objectContext.setComponentParams(WebHost.params(WebHost.commandBean()));
		String prefix = "{XmlObject|" + request.getIdentifier() + "~";

		// \Q...\E quotes the prefix, whose braces and pipe are regex metacharacters. The textarea
		// name wraps the field key in "___" and ends with "___textarea".
		assertTrue(draw(builder, objectContext, "remark").matches("<textarea name=\"___\\Q" + prefix + "remark}\\E___textarea\".*>two pumps</textarea>"));
		assertTrue(draw(builder, objectContext, "quantity").contains("value=\"3\""));
		String priority = draw(builder, objectContext, "priority");
		assertTrue(priority.contains("<select") && priority.contains("<option value=\"H\" selected=\"selected\">High</option>"), priority);
		assertTrue(draw(builder, objectContext, "urgent").contains("checked"));

		// The same context switched to VIEW makes the builder draw display text, here a span,
		// instead of an input.
		objectContext.setOperationType(OperationType.VIEW);
		assertTrue(draw(builder, objectContext, "title").endsWith(">Hoses</span>"));

		// An attribute the class does not have is expected to throw ConfigurationException
		// directly, unwrapped, and to name the attribute in its message.
		ConfigurationException unknown = assertThrows(ConfigurationException.class, () -> draw(builder, objectContext, "budget"));
		assertTrue(unknown.getMessage().contains("budget"));
	}

	private static String draw(AttributeGuiComponentBuilder builder, ObjectGuiComponentBuildContext objectContext, String attribute) throws Exception {
		// The per-attribute context pairs the shared object context with one attribute name.
		return WebHost.draw(builder.buildComponentData(new AttributeGuiComponentBuildContext(objectContext, attribute)));
	}
}
