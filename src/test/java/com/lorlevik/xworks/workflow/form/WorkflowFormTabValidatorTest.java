/*
 * Checks the workflowFormTabValidator filter against the form configs that TaskFormConfig
 * declares. Each case builds a page object, wraps it in a reference and reads the status the
 * filter gives for the workflowTaskForm action before it is shown.
 */
package com.lorlevik.xworks.workflow.form;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.workflow.WorkflowFixture;

import wt.doc.WTDocument;
import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.part.WTPart;
import wt.services.ServiceDelegates;

/** The input-form tabs show for a page object whose type has a form config that its validator accepts. */
public class WorkflowFormTabValidatorTest extends ServerTestBase {

	private static UIValidationStatus status(Persistable pageObject) throws Exception {
		// The filter is looked up by its delegate name, so the test exercises whichever class is
		// registered under that name.
		UIValidationFilter validator = ServiceDelegates.newInstance(UIValidationFilter.class, "workflowFormTabValidator");
		UIValidationCriteria criteria = UIValidationCriteria.newInstance();
		// A null page object becomes a null reference, the case the last assertion covers.
		criteria.setPageObject(pageObject == null ? null : ObjectReference.newObjectReference(pageObject));
		return validator.preValidateAction(UIValidationKey.newInstance("workflowTaskForm"), criteria);
	}

	@Test
	void formTabShownOnlyForConfiguredTypesTheirValidatorAccepts() throws Exception {
		// A promotion notice has a config with no validator, so its tab is enabled.
		assertEquals(UIValidationStatus.ENABLED, status(WorkflowFixture.notice(WorkflowFixture.unique("pn"))));

		WTPart part = WTPart.newWTPart(WorkflowFixture.unique("P"), "part");
		part.setContainerReference(WorkflowFixture.site());
		// A part has a config, but its NeverShown validator refuses every object, so the tab is
		// hidden.
		assertEquals(UIValidationStatus.HIDDEN, status(PersistenceHelper.manager.save(part)));

		WTDocument doc = WTDocument.newWTDocument(WorkflowFixture.unique("D"), "doc");
		doc.setContainerReference(WorkflowFixture.site());
		// A document has no form config at all, so its tab is hidden too.
		assertEquals(UIValidationStatus.HIDDEN, status(PersistenceHelper.manager.save(doc)));

		assertEquals(UIValidationStatus.HIDDEN, status(null));
	}
}
