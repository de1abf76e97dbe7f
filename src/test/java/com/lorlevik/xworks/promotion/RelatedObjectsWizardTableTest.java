/*
 * Resolves the wizard's object table by its builder id, checks its id, toolbar and picker, then
 * builds its rows from the selected start objects. The rows hold the valid selections plus
 * whatever the collectors find for them. A second test asks the action filter, found as a service
 * delegate by name, which toolbar actions each notice type shows, using a bean that carries only
 * the table id.
 */
package com.lorlevik.xworks.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.core.htmlcomp.components.ConfigurableTableBuilder;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.mvc.components.ComponentConfigBuilder;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.promotion.builders.PromotionNoticeRelatedObjectTableViews;
import com.lorlevik.xworks.promotion.builders.RelatedObjectAddPickerConfig;
import com.lorlevik.xworks.promotion.builders.RelatedObjectsWizardTableBuilder;
import com.lorlevik.xworks.util.XWorksHelper;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wt.part.WTPart;
import wt.services.ServiceDelegates;

/** The object list of a new promotion notice (builder by its id) and its toolbar's action filter. */
class RelatedObjectsWizardTableTest extends ServerTestBase {

	@BeforeAll
	static void types() throws Exception {
		PromotionFixture.defineTypes();
	}

	@Test
	void theListHoldsTheValidStartObjectsAndWhatTheirCollectorsFind() throws Exception {
		WTPart bracket = PromotionFixture.part(PromotionFixture.unique("Bracket"));
		WTPart child = PromotionFixture.part(bracket.getName() + "-child");
		// The child goes into the shared CHILDREN list so that the collector for REVIEW is
		// expected to return it for the bracket.
		TestPromotionNoticeOptions.CHILDREN.add(child);
		WTPart rejected = PromotionFixture.part("Rejected bolt");
		NmCommandBean cb = PromotionFixture.wizard(TestPromotionNoticeOptions.REVIEW, bracket);
		// Two rows are selected, but the rejected part is expected to be left out of the data.
		cb.putParameter("soid", PromotionFixture.oid(bracket), PromotionFixture.oid(rejected));
		JcaComponentParams params = new JcaComponentParams(new NmHelperBean(cb));

		ComponentBuilderResolver resolver = XWorksHelper.getObjectByName("ExtendedComponentBuilderResolver");
		ComponentConfigBuilder configBuilder = resolver.resolveConfigBuilder(RelatedObjectsWizardTableBuilder.TABLE_BUILDER_ID, params);
		TableConfig table = (TableConfig) configBuilder.buildComponentConfig(params);
		String tableId = PromotionFixture.tableId(TestPromotionNoticeOptions.REVIEW);
		// The table's id comes from the notice type through PromotionFixture.tableId, not from the
		// builder id.
		assertEquals(tableId, table.getId());
		assertEquals("promotionNotice_relatedObjectTable_toolbar", table.getActionModel());
		// The picker config is cast to the project's own picker class to read the name of its
		// callback.
		assertEquals("addRelatedObjectPickerCallBack", ((RelatedObjectAddPickerConfig) table.getToolbarAutoSuggestPickerConfig()).getPickerCallback());

		Object rows = resolver.resolveDataBuilder(RelatedObjectsWizardTableBuilder.TABLE_BUILDER_ID, params).buildComponentData(table, params);
		// The rows are the bracket followed by the collected child; the rejected bolt is absent
		// even though it was selected.
		assertEquals(Arrays.asList(bracket, child), rows);
		// The configurable table built for this id supplies PromotionNoticeRelatedObjectTableViews
		// as its views.
		assertTrue(((ConfigurableTableBuilder) configBuilder).buildConfigurableTable(tableId) instanceof PromotionNoticeRelatedObjectTableViews);
	}

	private static UIValidationStatus status(String action, String noticeType) throws Exception {
		NmCommandBean cb = new NmCommandBean();
		// Only the wrapped table id is set; the filter has no other way to learn the notice type.
		cb.putParameter("tableID", "table__" + PromotionFixture.tableId(noticeType) + "_TABLE");
		UIValidationCriteria criteria = UIValidationCriteria.newInstance();
		criteria.setFormData(cb);
		// The filter is looked up by its registered name, so the registration is checked as well.
		UIValidationFilter filter = ServiceDelegates.newInstance(UIValidationFilter.class, "relatedObjectsWizardTableActionFilter");
		return filter.preValidateAction(UIValidationKey.newInstance(action), criteria);
	}

	@Test
	void theToolbarShowsOnlyTheOperationsTheTypeAllows() throws Exception {
		// REVIEW allows part creation but not document creation, while PLAIN allows collecting but
		// not part creation.
		assertEquals(UIValidationStatus.ENABLED, status("createPart", TestPromotionNoticeOptions.REVIEW));
		assertEquals(UIValidationStatus.HIDDEN, status("createDocument", TestPromotionNoticeOptions.REVIEW));
		assertEquals(UIValidationStatus.ENABLED, status("collectRelatedObject", TestPromotionNoticeOptions.PLAIN));
		assertEquals(UIValidationStatus.HIDDEN, status("createPart", TestPromotionNoticeOptions.PLAIN));
		// For a type without options, add is hidden but copy stays enabled, so not every action
		// depends on the type's options.
		assertEquals(UIValidationStatus.HIDDEN, status("addRelatedObject", "com.lorlevik.test.UnconfiguredNotice"));
		assertEquals(UIValidationStatus.ENABLED, status("copyRelatedObject", "com.lorlevik.test.UnconfiguredNotice"));
	}
}
