/*
 * Checks the notice's info page. The tab validator shows the tab only once the notice has groups.
 * The info-page builder then makes one table per group of the notice, using the notice as context
 * object. It reuses the table builder test's helpers, and its rows differ from the task page in
 * whether collected objects are selectable.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.infoengine.object.factory.Element;
import com.lorlevik.core.components.rendering.guicomponents.IconComponent;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;

import wt.doc.WTDocument;
import wt.fc.ObjectReference;
import wt.maturity.PromotionNotice;
import wt.part.WTPart;
import wt.services.ServiceDelegates;

/** The related-object groups of a business object on its info page. */
class RelatedObjectsInfoPageTableBuilderTest extends ServerTestBase {

	private static final String BUILDER = "com.lorlevik.xworks.promotion.builders.RelatedObjectsInfoPageTableBuilder";

	/**
	 * Asks the tab validator delegate about the action relatedObjectGroupTab, with the notice as
	 * page object.
	 */
	private static UIValidationStatus tab(PromotionNotice pbo) throws Exception {
		UIValidationFilter filter = ServiceDelegates.newInstance(UIValidationFilter.class, "relatedObjectGroupTabValidator");
		UIValidationCriteria criteria = UIValidationCriteria.newInstance();
		criteria.setPageObject(ObjectReference.newObjectReference(pbo));
		return filter.preValidateAction(UIValidationKey.newInstance("relatedObjectGroupTab"), criteria);
	}

	@Test
	void infoPageShowsEachGroupOfTheObject() throws Exception {
		PromotionNotice pbo = GroupsFixture.notice();
		// A fresh notice has no groups, so the tab is hidden.
		assertEquals(UIValidationStatus.HIDDEN, tab(pbo));
		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		WTPart part = GroupsFixture.part();
		WTDocument doc = GroupsFixture.doc();
		GroupsFixture.describe(part, doc);
		service.addSeedMembers(service.getRelatedObjectGroup(pbo, GroupsWorkflowConfig.TEMPLATE_ID, GroupsWorkflowConfig.PARTS,
				true), Arrays.asList(part), true);
		// An empty docs group is created too, so the page has two tables.
		service.getRelatedObjectGroup(pbo, GroupsWorkflowConfig.TEMPLATE_ID, GroupsWorkflowConfig.DOCS, true);
		assertEquals(UIValidationStatus.ENABLED, tab(pbo));

		// The params hold an empty form and take the notice as context object, since no work item
		// is involved.
		JcaComponentParams params = new JcaComponentParams(new NmHelperBean(new NmCommandBean()), pbo);
		List<ComponentConfig> tables = RelatedObjectGroupTableBuilderTest.tables(BUILDER, params).getComponents();
		assertEquals(2, tables.size());
		// The docs table comes first and the parts table second, and the test depends on this
		// order.
		TableConfig parts = (TableConfig) tables.get(1);
		assertEquals(BUILDER + "|" + GroupsWorkflowConfig.TEMPLATE_ID + "." + GroupsWorkflowConfig.PARTS, parts.getId());
		// The info page uses the notice's own toolbar, not the task's.
		assertEquals("promotionNotice_relatedObjectGroupTable_toolbar", parts.getActionModel());
		Map<Object, Element> rows = RelatedObjectGroupTableBuilderTest.rowsByObject(RelatedObjectGroupTableBuilderTest.rows(params, parts));
		assertEquals(2, rows.size());
		assertEquals("netmarkets/images/add_9x9.gif", ((IconComponent) rows.get(part).getAtt("RelatedObjectSeedStatus").getValue()).getSrc());
		// Unlike on the task page, the collected document's row is selectable here.
		assertEquals(Boolean.FALSE, rows.get(doc).getAtt("nonSelectableColumn").getValue());
		// The empty docs table builds no rows.
		assertEquals(0, RelatedObjectGroupTableBuilderTest.rows(params, (TableConfig) tables.get(0)).size());
	}
}
