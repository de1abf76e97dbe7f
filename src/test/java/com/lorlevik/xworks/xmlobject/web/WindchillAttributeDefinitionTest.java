/*
 * Registers two type definitions once before the tests, then checks how the purchase request panel
 * and the "xworksAttribute" data utility use them. The first is a soft type whose "finish"
 * attribute is limited to an enumeration. The second is a classification node whose "grade"
 * attribute is narrowed by a discrete set and a range. The two panel tests set a SpecSheet
 * directly on the params, build the panel's config and then its data through the resolver, and
 * draw one cell's HTML. The third test calls the data utility with three kinds of row object. It
 * reads the shared static softType to key an attribute in a type instance.
 */
package com.lorlevik.xworks.xmlobject.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.core.components.descriptor.DataUtility;
import com.lorlevik.core.components.descriptor.DefaultComponentDescriptor;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.DataUtilityRegistry;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputCompositeComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintRuleDefinitionReadView;
import com.lorlevik.core.lwc.common.view.EnumerationDefinitionReadView;
import com.lorlevik.core.lwc.common.view.GroupDefinitionReadView;
import com.lorlevik.core.lwc.common.view.LayoutDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.core.meta.common.AnalogSet;
import com.lorlevik.core.meta.common.AttributeIdentifier;
import com.lorlevik.core.meta.common.AttributeTypeIdentifier;
import com.lorlevik.core.meta.common.DiscreteSet;
import com.lorlevik.core.meta.common.impl.WCTypeIdentifier;
import com.lorlevik.core.meta.common.impl.WCTypeInstanceIdentifier;
import com.lorlevik.core.meta.type.common.impl.DefaultTypeInstance;
import com.lorlevik.core.ui.resources.ComponentMode;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.csm.common.CsmConstants;
import com.lorlevik.xworks.ServerTestBase;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Windchill soft type attributes in XmlObject forms, and the data utility of XmlObject cells. */
class WindchillAttributeDefinitionTest extends ServerTestBase {

	private static TypeDefinitionReadView softType;

	/**
	 * Runs once per class, before any test. Both views must be registered before a panel is built,
	 * because the panel tests expect the "finish" and "grade" fields to come from these
	 * definitions.
	 */
	@BeforeAll
	static void defineSoftType() throws Exception {
		EnumerationDefinitionReadView finishes = new EnumerationDefinitionReadView("com.acme.gtest.Finishes");
		finishes.addEntry("MATT", "Matt");
		finishes.addEntry("GLOSS", "Gloss");
		// This entry is defined but marked not selectable, and the first test asserts that "SATIN"
		// appears nowhere in the drawn select.
		finishes.addEntry("SATIN", "Satin").setPropertyValue("selectable", "false");
		// A String-valued attribute that carries three constraints: the enumeration, single value
		// and value required.
		AttributeDefinitionReadView finish = new AttributeDefinitionReadView("finish", String.class, AttributeDefinitionReadView.IBA_ATT_DEF);
		finish.addConstraint(new ConstraintDefinitionReadView(finishes));
		// These two rules are given null as their second argument, unlike the discrete set and
		// range rules of the grade attribute below.
		finish.addConstraint(new ConstraintDefinitionReadView(ConstraintRuleDefinitionReadView.SINGLE_VALUED, null));
		finish.addConstraint(new ConstraintDefinitionReadView(ConstraintRuleDefinitionReadView.VALUE_REQUIRED, null));
		// The third test expects this description as the tooltip of the attribute's edit input.
		finish.setPropertyValue("description", "Surface finish");
		// The soft type uses the LWCTYPE flavor with a null namespace, while the classification
		// node below uses LWCSTRUCT in CsmConstants.NAMESPACE.
		softType = new TypeDefinitionReadView(AttributeTemplateFlavor.LWCTYPE, null, SpecSheet.SOFT_TYPE);
		softType.addAttribute(finish);
		TypeDefinitionServiceHelper.service.registerTypeDefView(softType);

		// a classification node: the grade is one of 1, 2, 3, 5 and within 2..4; its layout names it "Pressure grade"
		AttributeDefinitionReadView grade = new AttributeDefinitionReadView("grade", Long.class, AttributeDefinitionReadView.IBA_ATT_DEF);
		grade.addConstraint(new ConstraintDefinitionReadView(ConstraintRuleDefinitionReadView.SINGLE_VALUED, null));
		// Traced with the range below: of 1, 2, 3 and 5, only 2 and 3 lie within 2..4. The value 4
		// is in the range but not in the set, so the second test expects exactly the options 2 and
		// 3.
		grade.addConstraint(new ConstraintDefinitionReadView(ConstraintRuleDefinitionReadView.DISCRETE_SET, new DiscreteSet(new Object[] { 1L, 2L, 3L, 5L })));
		grade.addConstraint(new ConstraintDefinitionReadView(ConstraintRuleDefinitionReadView.RANGE, new AnalogSet(2L, 4L)));
		TypeDefinitionReadView node = new TypeDefinitionReadView(AttributeTemplateFlavor.LWCSTRUCT, CsmConstants.NAMESPACE, SpecSheet.CLASSIFICATION_NODE);
		node.addAttribute(grade);
		GroupDefinitionReadView group = new GroupDefinitionReadView("valveAttributes");
		// The label is set on the group member rather than on the attribute, and the second test
		// reads it back as the panel field's label in place of the name "grade".
		group.addMember(grade, 1, 1, 1).setPropertyValue("label", "Pressure grade");
		LayoutDefinitionReadView layout = new LayoutDefinitionReadView("valveLayout");
		layout.addGroup(group);
		node.addLayout(layout);
		// Registered after the soft type, so both are present before the first test runs.
		TypeDefinitionServiceHelper.service.registerTypeDefView(node);
	}

	@Test
	void g8_aFieldDefinedByASoftTypeAttributeWithItsEnumerationConstraint() throws Exception {
		// The sheet is never saved; setting finish to GLOSS makes that option the selected one in
		// the drawn select.
		SpecSheet sheet = new SpecSheet();
		sheet.setName("Housing");
		sheet.setFinish("GLOSS");
		// EDIT makes the finish cell an input, drawn as a select because of the enumeration
		// constraint.
		JcaComponentParams params = WebHost.params(WebHost.commandBean("operationType", "EDIT"));
		// The object is handed over under WebConstants.XMLOBJECT instead of as an xmlObjectOid.
		params.setAttribute(WebConstants.XMLOBJECT, sheet);
		String panelId = "gtest.purchaseRequest.panel";
		ComponentConfig panel = WebHost.resolver().resolveConfigBuilder(panelId, params).buildComponentConfig(params);
		ComponentConfig group = ((AttributePanelConfig) panel).getComponents().get(0);
		// "finish" is expected as the second field (index 1) of the panel's first group.
		assertEquals("finish", group.getComponents().get(1).getId());
		// The data builder takes the config just built and returns a map keyed by attribute name.
		Map<?, ?> data = (Map<?, ?>) WebHost.resolver().resolveDataBuilder(panelId, params).buildComponentData(panel, params);
		String html = WebHost.draw(data.get("finish"));
		assertTrue(html.startsWith("<select"), html);
		// Enumeration entries are drawn with their key as the option value and their display text
		// as the label.
		assertTrue(html.contains("<option value=\"MATT\">Matt</option>") && html.contains("<option value=\"GLOSS\" selected=\"selected\">Gloss</option>"), html);
		assertFalse(html.contains("SATIN"), html);
	}

	@Test
	void g8_aClassificationAttributeNarrowedByItsConstraints() throws Exception {
		SpecSheet sheet = new SpecSheet();
		sheet.setGrade(3L);
		// The layoutForView JSON hides the finish field for this request; only the grade field is
		// checked here.
		JcaComponentParams params = WebHost.params(WebHost.commandBean("operationType", "EDIT", "layoutForView", "{\"finish\":{\"displayMode\":\"HIDE\"}}"));
		params.setAttribute(WebConstants.XMLOBJECT, sheet);
		String panelId = "gtest.purchaseRequest.panel";
		ComponentConfig panel = WebHost.resolver().resolveConfigBuilder(panelId, params).buildComponentConfig(params);
		ComponentConfig group = ((AttributePanelConfig) panel).getComponents().get(0);
		// The field is looked up by id, and its label comes from the layout group member set up in
		// defineSoftType.
		assertEquals("Pressure grade", group.getComponent("grade").getLabel());
		String html = WebHost.draw(((Map<?, ?>) WebHost.resolver().resolveDataBuilder(panelId, params).buildComponentData(panel, params)).get("grade"));
		// Grade 3 is selected, and the select closes right after option 3, so no option 4 is drawn
		// even though 4 lies in the range.
		assertTrue(html.contains("<option value=\"2\">2</option><option value=\"3\" selected=\"selected\">3</option></select>"), html);
		assertFalse(html.contains("value=\"1\"") || html.contains("value=\"5\""), html);
	}

	@Test
	void g7_precomputedCellsDynamicRowsAndSoftAttributeTooltips() throws Exception {
		// The same utility id that panel fields and table columns carry, as the other tests
		// assert.
		DataUtility utility = DataUtilityRegistry.getDataUtility("xworksAttribute");
		NmCommandBean bean = WebHost.commandBean();
		// The descriptor has no mode set; the third case below builds its own descriptor in EDIT
		// mode.
		ModelContext view = new ModelContext(new DefaultComponentDescriptor("finish"), null, bean, Locale.GERMAN);

		TextDisplayComponent cell = new TextDisplayComponent("finish", "Gloss");
		HashMap<String, Object> row = new HashMap<String, Object>();
		row.put("finish", cell);
		// This flag marks the map as precomputed cell data, the same entry the panel data builder
		// puts into its data map.
		row.put("XMLOBJECT_COMPONENT_DATA_MAP", Boolean.TRUE);
		// With the flag present, the utility is expected to return the very cell object stored
		// under the column name, not a new rendering.
		assertSame(cell, utility.getDataValue("finish", row, view));

		HashMap<String, Object> added = new HashMap<String, Object>();
		added.put("com.acme.Part:-7", row);
		// The bean's map under this key maps an oid string to a row map, the same structure the
		// table refresh publishes for rows added without a reload.
		bean.getMap().put("XmlObject_Dynamic_Added_ComponentModel", added);
		// For an NmOid whose oid is a key of that map, the utility is expected to return an empty
		// string.
		assertEquals("", utility.getDataValue("finish", NmOid.newNmOid("com.acme.Part:-7"), view));

		DefaultTypeInstance instance = new DefaultTypeInstance(new WCTypeInstanceIdentifier(new WCTypeIdentifier(SpecSheet.SOFT_TYPE), 0));
		// The attribute identifier is built from softType's own type identifier, so the utility
		// can find the "finish" definition and its description.
		instance.put(new AttributeIdentifier(new AttributeTypeIdentifier("finish", softType.getTypeIdentifier()), 0), "MATT");
		DefaultComponentDescriptor column = new DefaultComponentDescriptor("finish");
		column.setMode(ComponentMode.EDIT);
		// Because this column is in EDIT mode, the result is expected to be an
		// AttributeInputCompositeComponent rather than display text.
		Object input = utility.getDataValue("finish", instance, new ModelContext(column, null, bean, Locale.GERMAN));
		assertEquals("Surface finish", ((AttributeInputCompositeComponent) input).getValueInputComponent().getTooltip());
	}
}
