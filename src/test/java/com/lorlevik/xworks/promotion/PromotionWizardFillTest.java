/*
 * Checks three ways the wizard adapts to the notice type: the name the registered populator fills
 * in, the attribute step's view and form JSP, and the per-type step flags sent to the page as
 * JSON. Each attribute-step case builds fresh params from a wizard bean, a component mode and a
 * new unsaved notice, then resolves the builder registered under attributesPanel. The name cases
 * go through the populator found as a service delegate, so they test the registration as well as
 * the populator.
 */
package com.lorlevik.xworks.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.core.meta.type.common.impl.DefaultTypeInstance;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.windchill.enterprise.maturity.forms.populators.PromotionNameAttributePopulator;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.builders.PromotionNoticeAttributesPanelBuilder;
import com.lorlevik.xworks.promotion.builders.PromotionNoticeHelper;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wt.maturity.PromotionNotice;
import wt.part.WTPart;
import wt.services.StandInMethodServer;
import wt.services.ServiceDelegates;

/** The create-promotion wizard filled per notice type: default name, attribute step JSP, step flags. */
class PromotionWizardFillTest extends ServerTestBase {

	@BeforeAll
	static void types() throws Exception {
		PromotionFixture.defineTypes();
	}

	private static String populateName(NmCommandBean cb) throws Exception {
		// The populator is found by class and by the PromotionNotice selector, so a missing
		// registration fails here rather than in the assertions.
		PromotionNameAttributePopulator populator = ServiceDelegates.newInstance(PromotionNameAttributePopulator.class,
				"wt.maturity.PromotionNotice");
		// A type instance holding an empty name value gives the populator a slot to fill; the
		// result is read back from the first value.
		DefaultTypeInstance ti = new DefaultTypeInstance(null);
		ti.addValue("name", "");
		populator.prePopulateAttributeDisplayValues(ti, cb);
		return (String) ti.getValues("name")[0];
	}

	@Test
	void theRegisteredPopulatorNamesTheNoticeByItsGenerator() throws Exception {
		WTPart part = PromotionFixture.part("Bracket");
		String name = populateName(PromotionFixture.wizard(TestPromotionNoticeOptions.REVIEW, part));
		// The generated name is comma separated: type label, part name, part number, then a date
		// of four, two and two digits, as the next line's pattern checks.
		assertTrue(name.startsWith("Review Notice,Bracket," + part.getNumber() + ","), name);
		assertTrue(name.matches(".*,\\d{4}-\\d{2}-\\d{2}.*"), name);
	}

	@Test
	void aTypeWithoutOptionsKeepsTheHostName() throws Exception {
		WTPart part = PromotionFixture.part("Bracket");
		NmCommandBean cb = PromotionFixture.wizard("com.lorlevik.test.UnconfiguredNotice", part);
		// With no options for the type, the host's own name is kept: part number, a dash, then the
		// part name.
		assertEquals(part.getNumber() + " - Bracket", populateName(cb));
	}

	/** The attribute step of the wizard creating a notice, its builder chosen as the host does (by id and the new notice's type). */
	private static AttributePanelConfig attributeStep(JcaComponentParams params) throws Exception {
		return (AttributePanelConfig) StandInMethodServer.getComponentBuilderResolver().resolveConfigBuilder("attributesPanel", params)
				.buildComponentConfig(params);
	}

	private static JcaComponentParams panelParams(String noticeType, String mode) throws Exception {
		NmCommandBean cb = PromotionFixture.wizard(noticeType);
		cb.putParameter("componentMode", mode);
		NmHelperBean helper = new NmHelperBean();
		helper.setNmCommandBean(cb);
		// The notice is new and unsaved, so only the bean's type and the mode decide which view is
		// chosen.
		return new JcaComponentParams(helper, PromotionNotice.newPromotionNotice(null));
	}

	@Test
	void theAttributeStepUsesTheJspOfTheType() throws Exception {
		JcaComponentParams params = panelParams(TestPromotionNoticeOptions.REVIEW, "CREATE");
		// In create mode with a JSP configured, the builder sets its own view and also stores the
		// type's JSP in the params under FORM_JSP_PATH.
		assertEquals(PromotionNoticeAttributesPanelBuilder.PROMOTION_NOTICE_VIEW, attributeStep(params).getView());
		assertEquals(TestPromotionNoticeOptions.REVIEW_JSP, params.getAttribute(PromotionNoticeAttributesPanelBuilder.FORM_JSP_PATH));
	}

	@Test
	void theHostViewStaysWhenViewingOrWithoutAJsp() throws Exception {
		// A null view means the host's default view is kept: VIEW mode ignores the JSP, and PLAIN
		// configures none.
		assertNull(attributeStep(panelParams(TestPromotionNoticeOptions.REVIEW, "VIEW")).getView());
		assertNull(attributeStep(panelParams(TestPromotionNoticeOptions.PLAIN, "CREATE")).getView());
	}

	@Test
	void theStepFlagsOfEachTypeAreKeyedByFullTypeName() throws Exception {
		JSONObject json = new JSONObject(PromotionNoticeHelper.getOptionsJson());
		// Each key joins the base class name and the soft type with a bar.
		JSONObject review = json.getJSONObject("wt.maturity.PromotionNotice|" + TestPromotionNoticeOptions.REVIEW);
		assertEquals(TestPromotionNoticeOptions.REVIEW, review.getString("internalName"));
		assertTrue(review.getBoolean("enableSelectParticipantStep"));
		JSONObject plain = json.getJSONObject("wt.maturity.PromotionNotice|" + TestPromotionNoticeOptions.PLAIN);
		// org.json's getBoolean throws when the key is absent, so PLAIN must send the flag
		// explicitly, and its value must be false.
		assertEquals(false, plain.getBoolean("enableSelectParticipantStep"));
		assertEquals(PromotionNoticeOptions.NO_WORKFLOW_START, plain.getString("startWorkflow"));
	}
}
