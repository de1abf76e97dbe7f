/*
 * Checks the options reader bean as the server configures it: the options read for the REVIEW and
 * PLAIN test types, the fault raised for an unknown type, and a fresh reader that refuses a class
 * listed twice. The last test builds its own reader, so it must call setOptionsClasses before
 * afterPropertiesSet, the order in which a bean container sets properties and then initialises a
 * bean.
 */
package com.lorlevik.xworks.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.builders.CurrentPrincipalRoleResolver;
import com.lorlevik.xworks.promotion.builders.SetupParticipantsValidator;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.DefaultWorkflowInitiator;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The options of each promotion-notice soft type, read from the classes listed for the reader bean. */
class PromotionNoticeOptionsReaderTest extends ServerTestBase {

	@Test
	void readsTheOptionsOfEachTypeFromClassesAndFields() {
		PromotionNoticeOptionsReader reader = XWorksHelper.getPromotionNoticeOptionsReader();

		PromotionNoticeOptions review = reader.getOption(TestPromotionNoticeOptions.REVIEW);
		assertEquals(TestPromotionNoticeOptions.REVIEW_WORKFLOW, review.startWorkflow());
		assertEquals("PROTOTYPE", review.defaultPromoteTargetState());
		// Only the first set-up role is checked; its resolver class is the one for the current
		// principal.
		assertEquals(CurrentPrincipalRoleResolver.class, review.setupRoles()[0].roleResovler());
		assertEquals(TestPromotionNoticeOptions.GROUP_ID, review.mappingToRelatedObjectGroupId());

		PromotionNoticeOptions plain = reader.getOption(TestPromotionNoticeOptions.PLAIN);
		// PLAIN starts no workflow, marked by the NO_WORKFLOW_START constant, yet it still reports
		// a workflow initiator and one validator.
		assertEquals(PromotionNoticeOptions.NO_WORKFLOW_START, plain.startWorkflow());
		assertEquals(DefaultWorkflowInitiator.class, plain.workflowInitiator());
		assertEquals(Arrays.asList(SetupParticipantsValidator.class), Arrays.asList(plain.validators()));
		// containsAll leaves room for types other than the two test types in the configured
		// options.
		assertTrue(reader.getAllOptions().containsAll(Arrays.asList(review, plain)));
	}

	@Test
	void aTypeWithoutOptionsIsAConfigurationFault() {
		PromotionNoticeOptionsReader reader = XWorksHelper.getPromotionNoticeOptionsReader();
		// An unknown type gives false from haveOption, while getOption throws instead of returning
		// null.
		assertFalse(reader.haveOption("com.lorlevik.test.UnknownNotice"));
		assertThrows(ConfigurationException.class, () -> reader.getOption("com.lorlevik.test.UnknownNotice"));
	}

	@Test
	void aTypeConfiguredTwiceIsRefused() {
		PromotionNoticeOptionsReaderImpl reader = new PromotionNoticeOptionsReaderImpl();
		reader.setOptionsClasses(Arrays.asList(TestPromotionNoticeOptions.class.getName(),
				TestPromotionNoticeOptions.class.getName()));
		// The same class listed twice supplies each of its types twice, and initialisation refuses
		// the duplicate.
		assertThrows(ConfigurationException.class, reader::afterPropertiesSet);
	}
}
