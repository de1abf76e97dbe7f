/*
 * Builds the add picker's search-result table from request parameters that name the table id and
 * the resolver class, then loads that resolver by its class name. The resolver must return the
 * same search view whether it is asked with the command bean or with the id of the built table. A
 * table id that carries no notice type must raise a configuration fault.
 */
package com.lorlevik.xworks.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.promotion.builders.PromotionNoticeObjectSearchingConfigViewResolver;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigView;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigViewResolver;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The object search of the wizard's add picker, configured per notice type by the resolver the picker names. */
class PromotionNoticeSearchConfigTest extends ServerTestBase {

	static final String SEARCH_TABLE = "com.lorlevik.xworks.workflow.relatedobject.AddRelatedObjectSearchResultTableBuilder";

	@BeforeAll
	static void types() throws Exception {
		PromotionFixture.defineTypes();
	}

	/**
	 * resolverClass is later loaded with Class.forName and newInstance, so the named class needs a
	 * public no-argument constructor.
	 */
	static NmCommandBean picker(String tableId) {
		NmCommandBean cb = new NmCommandBean();
		cb.putParameter("tableID", tableId);
		cb.putParameter("resolverClass", PromotionNoticeObjectSearchingConfigViewResolver.class.getName());
		return cb;
	}

	@Test
	void thePickerSearchesAsTheNoticeTypeConfigures() throws Exception {
		NmCommandBean cb = picker(PromotionFixture.tableId(TestPromotionNoticeOptions.REVIEW));
		JcaComponentParams params = new JcaComponentParams(new NmHelperBean(cb));
		ComponentBuilderResolver resolver = XWorksHelper.getObjectByName("ExtendedComponentBuilderResolver");
		ComponentConfig table = resolver.resolveConfigBuilder(SEARCH_TABLE, params).buildComponentConfig(params);
		// The built id is the search builder id, a bar, then the notice type; the resolver below
		// is given that id alone.
		assertEquals(SEARCH_TABLE + "|" + TestPromotionNoticeOptions.REVIEW, table.getId());

		ObjectSearchingConfigViewResolver named = (ObjectSearchingConfigViewResolver) Class
				.forName(cb.getTextParameter("resolverClass")).newInstance();
		// Both lookups must agree: the REVIEW search JSP, and WTPart as the one supported type.
		for (ObjectSearchingConfigView view : new ObjectSearchingConfigView[] { named.getObjectSearchingConfigView(cb),
				named.getObjectSearchingConfigView(table.getId()) }) {
			assertEquals(TestPromotionNoticeOptions.SEARCH_JSP, view.searchCriteriaJspPath());
			assertEquals("wt.part.WTPart", view.supportedTypes()[0].type());
			assertEquals(1, view.supportedTypes().length);
		}
	}

	@Test
	void aTableWithoutNoticeTypeIsAConfigurationFault() {
		// relatedObjects carries no notice type, so the resolver has no options to look up and
		// throws.
		assertThrows(ConfigurationException.class,
				() -> new PromotionNoticeObjectSearchingConfigViewResolver().getObjectSearchingConfigView(picker("relatedObjects")));
	}
}
