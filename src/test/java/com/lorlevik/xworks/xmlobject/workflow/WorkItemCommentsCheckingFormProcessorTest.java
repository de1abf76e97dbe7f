/*
 * Checks that completing a work item through the comments-checking form processor is refused when
 * the vote is listed in commentsRequiredVotes and the comments are blank, and is accepted
 * otherwise. The static block sets that property when the class is initialised, before any test
 * runs. Each test starts a task through the fixture and submits it through the work item's
 * complete action. It then re-reads the item from persistence to see whether it was completed.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import com.lorlevik.xworks.workflow.WorkflowFixture;

import wt.fc.PersistenceHelper;
import wt.workflow.work.WorkItem;

/** Completing a task with a vote listed in commentsRequiredVotes needs comments. */
public class WorkItemCommentsCheckingFormProcessorTest extends ServerTestBase {

	static {
		// the deployment's wt.properties entry
		System.setProperty("com.lorlevik.xworks.workflow.commentsRequiredVotes", "Reject,Rework,Hold");
	}

	/** The task page's complete action, submitted with the vote and comments, through the comments-checking processor. */
	static FormResult complete(WorkItem item, String vote, String comments) throws Exception {
		return complete(item, "WfUserEvent0", vote, comments);
	}

	/**
	 * The vote travels as the value of voteField. Passing another field name lets a test send a
	 * radio button, whose vote sits in the name and whose value is "on".
	 */
	static FormResult complete(WorkItem item, String voteField, String vote, String comments) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("actionClass", ExtendedWorkitemCommands.class.getName());
		request.addParameter("actionMethod", "complete");
		request.addParameter("FormProcessor", WorkItemCommentsCheckingFormProcessor.class.getName());
		request.addParameter(voteField, vote);
		request.addParameter("textarea___comments___", comments);
		NmCommandBean bean = new NmCommandBean();
		bean.setRequest(request);
		bean.setLocale(Locale.ENGLISH);
		// Binds the complete action to this work item.
		bean.setPrimaryOid(new NmOid(item));
		return ((StandardNmActionService) NmActionServiceHelper.service).execute("workitem", "complete", bean);
	}

	@Test
	void listedVoteWithoutCommentsIsRefused() throws Exception {
		WorkItem item = WorkflowFixture.startPlainTask("Approve", "Reject");
		// Reject is one of the listed votes and a lone space counts as no comments, so the
		// processor must refuse.
		FormResult refused = complete(item, "Reject", " ");
		assertEquals(FormProcessingStatus.FAILURE, refused.getStatus());
		assertEquals("The comments for task is required.",
				refused.getFeedbackMessages().get(0).getLocalizedTitle());
		// Refreshing re-reads the stored item, which shows that the refusal left it incomplete.
		assertFalse(((WorkItem) PersistenceHelper.manager.refresh(item)).isComplete());

		// A second submission on the same item with real comments succeeds, and the comments are
		// saved on the item.
		assertEquals(FormProcessingStatus.SUCCESS, complete(item, "Reject", "needs rework").getStatus());
		WorkItem done = (WorkItem) PersistenceHelper.manager.refresh(item);
		assertTrue(done.isComplete());
		assertEquals("needs rework", done.getComments());
	}

	@Test
	void unlistedVoteNeedsNoComments() throws Exception {
		WorkItem item = WorkflowFixture.startPlainTask("Approve", "Reject");
		// Approve is not among Reject, Rework and Hold, so empty comments are accepted.
		assertEquals(FormProcessingStatus.SUCCESS, complete(item, "Approve", "").getStatus());
		assertTrue(((WorkItem) PersistenceHelper.manager.refresh(item)).isComplete());
	}

	/** A vote given by a radio button is read from the field's name, also when the route's name holds "old". */
	@Test
	void radioButtonVoteIsChecked() throws Exception {
		WorkItem item = WorkflowFixture.startPlainTask("Approve", "Hold");
		assertEquals(FormProcessingStatus.FAILURE,
				complete(item, "WfUserEvent0___WfRouterCheckHold___radio", "on", " ").getStatus());
	}
}
