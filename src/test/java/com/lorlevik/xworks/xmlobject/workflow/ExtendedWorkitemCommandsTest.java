/*
 * Checks the task page's complete and save actions, which save a ReviewForm XmlObject and then
 * complete the task or leave it open. submit builds a request as the task page would send it:
 * actionClass and actionMethod, the form processor, the form's fields named
 * text___{XmlObject|<oid>~<field>}, the routing event and the comments. It then runs that request
 * through the action service with the work item as the primary oid. Each test reloads the form and
 * refreshes the work item to check what was persisted.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.StandardNmActionService;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.WorkflowFixture;

import wt.fc.PersistenceHelper;
import wt.workflow.work.WorkItem;

/** The task page's complete and save actions save the task's XmlObject form and complete or save the task. */
public class ExtendedWorkitemCommandsTest extends ServerTestBase {

	/**
	 * "pending" marks a form that no action saved, so a reload that still shows it proves a save
	 * was skipped.
	 */
	private static ReviewForm storedForm() throws Exception {
		ReviewForm form = new ReviewForm();
		form.setConclusion("pending");
		return (ReviewForm) XWorksHelper.getXmlObjectStoreManager().save(form);
	}

	private static ReviewForm reload(ReviewForm form) throws Exception {
		return (ReviewForm) XWorksHelper.getXmlObjectStoreManager().load(form.getIdentifier());
	}

	/** The task page submitted by the action (complete/save) with the form's fields, a vote and comments. */
	private static FormResult submit(String action, WorkItem item, ReviewForm form, String conclusion, String score, String... extra)
			throws Exception {
		// The mock request carries all parameters; extra name and value pairs are appended at the
		// end.
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("actionClass", ExtendedWorkitemCommands.class.getName());
		request.addParameter("actionMethod", action);
		// The form processor named here is the one that reads and validates the ReviewForm fields.
		request.addParameter("FormProcessor", ReviewForm.Processor.class.getName());
		// The field names follow the pattern of the XmlObject edit inputs with a "text___" prefix.
		request.addParameter("text___{XmlObject|" + form.getIdentifier() + "~conclusion}", conclusion);
		request.addParameter("text___{XmlObject|" + form.getIdentifier() + "~score}", score);
		// The event "Done" is the routing event the fixture task is started with; the first test
		// expects it in the event list.
		request.addParameter("WfUserEvent0", "Done");
		// The comments entered here are expected as the work item's comments after both save and
		// complete.
		request.addParameter("textarea___comments___", "see form");
		for (int i = 0; i < extra.length; i += 2) {
			request.addParameter(extra[i], extra[i + 1]);
		}
		NmCommandBean bean = new NmCommandBean();
		bean.setRequest(request);
		bean.setLocale(Locale.ENGLISH);
		// The work item is the primary oid, so the actions find their task from it.
		bean.setPrimaryOid(new NmOid(item));
		return ((StandardNmActionService) NmActionServiceHelper.service).execute("workitem", action, bean);
	}

	private static WorkItem refresh(WorkItem item) throws Exception {
		return (WorkItem) PersistenceHelper.manager.refresh(item);
	}

	@Test
	void completeSavesTheFormAndCompletesTheTask() throws Exception {
		WorkItem item = WorkflowFixture.startPlainTask("Done");
		ReviewForm form = storedForm();
		// A long conclusion and a score of 3 pass validation without a warning.
		FormResult result = submit("complete", item, form, "Accepted as built", "3");
		assertEquals(FormProcessingStatus.SUCCESS, result.getStatus(), String.valueOf(result));
		// The complete action reports in extra data that it completed the task.
		assertEquals(Boolean.TRUE, result.getExtraData().get("WORKFLOW_TASK_FORM_COMPLETED"));
		assertEquals("Accepted as built", reload(form).getConclusion());
		assertTrue(refresh(item).isComplete());
		assertEquals(Arrays.asList("Done"), refresh(item).getEventList());
		assertEquals("see form", refresh(item).getComments());
	}

	@Test
	void optionalWarningStopsUntilTheUserIgnoresIt() throws Exception {
		WorkItem item = WorkflowFixture.startPlainTask("Done");
		ReviewForm form = storedForm();
		// The short conclusion "Ok" triggers only an optional warning: the status is
		// NON_FATAL_ERROR, with no feedback message.
		FormResult warned = submit("complete", item, form, "Ok", "3");
		assertEquals(FormProcessingStatus.NON_FATAL_ERROR, warned.getStatus());
		assertEquals("TRUE", warned.getExtraData().get("haveOptionalValiationMessage"));
		assertEquals(Arrays.asList("The conclusion is short."), warned.getExtraData().get("optionalValidationMessage"));
		// The client is told which function to call again once the user accepts the warning.
		assertEquals("completeWorkflowTask", warned.getExtraData().get("nextActionFunction"));
		assertTrue(warned.getFeedbackMessages().isEmpty());
		// While warned, the form keeps "pending" and the task stays open, so nothing was saved or
		// completed.
		assertEquals("pending", reload(form).getConclusion());
		assertFalse(refresh(item).isComplete());

		// The same submission with xmlobject_IgnoreValidationWarning set to true goes past the
		// warning.
		FormResult confirmed = submit("complete", item, form, "Ok", "3", "xmlobject_IgnoreValidationWarning", "true");
		assertEquals(FormProcessingStatus.SUCCESS, confirmed.getStatus(), String.valueOf(confirmed));
		assertEquals("Ok", reload(form).getConclusion());
		assertTrue(refresh(item).isComplete());
	}

	@Test
	void saveKeepsTheTaskOpenAndInvalidFormsNeitherSaveNorComplete() throws Exception {
		WorkItem item = WorkflowFixture.startPlainTask("Done");
		ReviewForm form = storedForm();
		// Save stores the form and the comments but leaves the task open.
		FormResult saved = submit("save", item, form, "Draft conclusion", "2");
		assertEquals(FormProcessingStatus.SUCCESS, saved.getStatus(), String.valueOf(saved));
		assertEquals("The form has been saved.", saved.getFeedbackMessages().get(0).getLocalizedTitle());
		assertEquals("Draft conclusion", reload(form).getConclusion());
		WorkItem open = refresh(item);
		assertFalse(open.isComplete());
		assertEquals("see form", open.getComments());

		// An empty score makes the form invalid, so complete is expected to fail.
		FormResult invalid = submit("complete", item, form, "Accepted as built", "");
		assertEquals(FormProcessingStatus.FAILURE, invalid.getStatus());
		assertNull(invalid.getExtraData().get("WORKFLOW_TASK_FORM_COMPLETED"));
		// The conclusion is still the one from the earlier save, so the failed submission saved
		// nothing.
		assertEquals("Draft conclusion", reload(form).getConclusion());
		assertFalse(refresh(item).isComplete());
	}
}
