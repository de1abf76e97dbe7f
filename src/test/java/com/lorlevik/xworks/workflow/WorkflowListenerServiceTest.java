/*
 * Tests the listener service through real engine actions on template nodes of
 * ReviewWorkflowConfig: starting a review, completing, reassigning, deleting the process, and
 * saving a status directly. After each action it checks a user's permissions on the business
 * object or related objects, and the callback and trigger entries recorded in
 * ReviewWorkflowConfig.CALLS. startReview stores the new notice in the pbo field that permissions
 * reads, so permissions is only meaningful after startReview in the same test.
 */
package com.lorlevik.xworks.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.PromotionNoticeUtils;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupService;

import wt.access.AccessControlHelper;
import wt.access.AccessPermission;
import wt.access.AccessPermissionSet;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.org.OrganizationServicesHelper;
import wt.org.WTPrincipalReference;
import wt.org.WTUser;
import wt.part.WTPart;
import wt.team.Team;
import wt.team.TeamHelper;
import wt.util.WTException;
import wt.workflow.definer.WfAssignedActivityTemplate;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.engine.WfEngineHelper;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignmentState;
import wt.workflow.work.WorkItem;
import wt.workflow.work.WorkflowHelper;

/**
 * The workflow listener service runs the review node's work-item callbacks, gives the task owners the
 * node's ad-hoc access to the primary business object while their task is open, and fires its transition triggers.
 */
public class WorkflowListenerServiceTest extends ServerTestBase {

	/**
	 * Set by startReview and read by permissions; under JUnit's default per-method lifecycle, each
	 * test starts with a fresh instance.
	 */
	private PromotionNotice pbo;

	/**
	 * A newly registered user with a unique name holds no access from earlier tests, so every
	 * grant seen comes from the task under test.
	 */
	private static WTUser user() throws WTException {
		return OrganizationServicesHelper.manager.registerUser(WorkflowFixture.unique("reviewer"), "pw");
	}

	/** start → review, assigned to the users. */
	private WfProcess startReview(WTUser... assignees) throws WTException {
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		WfAssignedActivityTemplate review = WorkflowFixture.task(ReviewWorkflowConfig.REVIEW, "Approve", "Reject");
		// Each added principal receives its own work item; with two assignees, the delete test
		// expects two items.
		for (WTUser assignee : assignees) {
			review.addPrincipal(WTPrincipalReference.newWTPrincipalReference(assignee));
		}
		template.addStartNode(review);
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		pbo = WorkflowFixture.notice(WorkflowFixture.unique("pn"));
		return WorkflowFixture.start(template, pbo);
	}

	private AccessPermissionSet permissions(WTUser user) throws WTException {
		// The notice is refreshed so that permissions are read against its stored state.
		return AccessControlHelper.manager.getPermissions(user, PersistenceHelper.manager.refresh(pbo));
	}

	private static List<String> calls(String what, WorkItem... items) {
		List<String> result = new ArrayList<String>();
		for (WorkItem item : items) {
			// Builds entries of the form what:review:id. For example, a work item with object id
			// 42 gives "created:review:42" for "created".
			result.add(what + ":review:" + item.getPersistInfo().getObjectIdentifier().getId());
		}
		return result;
	}

	@Test
	void newTaskGrantsAccessAndCompletionRevokesItAndRunsCallbacksAndTriggers() throws Exception {
		WTUser reviewer = user();
		WorkItem item = WorkflowFixture.workItems(startReview(reviewer)).get(0);
		assertTrue(ReviewWorkflowConfig.CALLS.containsAll(calls("created", item)));
		AccessPermissionSet granted = permissions(reviewer);
		// Opening the review task is expected to give its owner both READ and MODIFY on the
		// notice.
		assertTrue(granted.includes(AccessPermission.READ) && granted.includes(AccessPermission.MODIFY));

		WorkflowHelper.service.workComplete(item, null, new Vector<String>(Arrays.asList("Reject")));
		// Completing through workComplete is expected to take the access away again.
		assertFalse(permissions(reviewer).includes(AccessPermission.READ));
		List<String> calls = ReviewWorkflowConfig.CALLS;
		int completed = calls.indexOf(calls("completed", item).get(0));
		assertTrue(completed >= 0);
		// The triggers are searched only after the completed callback, so the test requires both
		// the event's trigger and COMPLETE to fire after that callback.
		assertTrue(calls.subList(completed, calls.size()).containsAll(Arrays.asList("trigger:review:Reject", "trigger:review:COMPLETE")));
	}

	@Test
	void reassignmentMovesTheAccessToTheNewOwner() throws Exception {
		WTUser first = user();
		WTUser second = user();
		WorkItem item = WorkflowFixture.workItems(startReview(first)).get(0);
		// Reassignment is expected to revoke the first owner's access and grant it to the new
		// owner.
		WorkflowHelper.service.reassign(item, WTPrincipalReference.newWTPrincipalReference(second), null);
		assertFalse(permissions(first).includes(AccessPermission.READ));
		assertTrue(permissions(second).includes(AccessPermission.MODIFY));
		assertTrue(ReviewWorkflowConfig.CALLS.containsAll(calls("reassigned", item)));
	}

	@Test
	void removingTheProcessRevokesAndRunsDeleteCallbacksForEveryWorkItem() throws Exception {
		WTUser first = user();
		WTUser second = user();
		WfProcess process = startReview(first, second);
		// The items are read before the delete because their ids build the expected deleted
		// entries.
		List<WorkItem> items = WorkflowFixture.workItems(process);
		assertEquals(2, items.size());
		WfEngineHelper.service.deleteProcess(process);
		assertFalse(permissions(first).includes(AccessPermission.READ));
		// Both owners lose access once the process, and with it each open work item, is removed.
		assertFalse(permissions(second).includes(AccessPermission.READ));
		assertTrue(ReviewWorkflowConfig.CALLS.containsAll(calls("deleted", items.toArray(new WorkItem[0]))));
	}

	@Test
	void membersOfTheNodesRelatedObjectGroupAreOpenToTheTaskOwner() throws Exception {
		WTUser approver = user();
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		WfAssignedActivityTemplate plain = WorkflowFixture.task(ReviewWorkflowConfig.PLAIN, "Done");
		WfAssignedActivityTemplate approve = WorkflowFixture.task(ReviewWorkflowConfig.APPROVE, "Approve");
		approve.addPrincipal(WTPrincipalReference.newWTPrincipalReference(approver));
		template.addStartNode(plain);
		// Completing PLAIN with Done opens the APPROVE task for the approver.
		template.addLink(plain, "Done", approve);
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		WfProcess process = WorkflowFixture.start(template, WorkflowFixture.notice(WorkflowFixture.unique("pn")));
		WTPart part = WTPart.newWTPart(WorkflowFixture.unique("P"), "part");
		part.setContainerReference(WorkflowFixture.site());
		part = (WTPart) PersistenceHelper.manager.save(part);
		RelatedObjectGroupService groups = XWorksHelper.getRelatedObjectGroupService();
		// The part joins the process's PARTS group before the approve task exists, so the access
		// has to be granted when that task is created.
		groups.addSeedMembers(groups.getRelatedObjectGroup(process, ReviewWorkflowConfig.PARTS, true), Arrays.asList(part), true);

		WorkflowHelper.service.workComplete(WorkflowFixture.workItems(process).get(0), null, new Vector<String>(Arrays.asList("Done")));
		AccessPermissionSet granted = AccessControlHelper.manager.getPermissions(approver, PersistenceHelper.manager.refresh(part));
		assertTrue(granted.includes(AccessPermission.READ));
		// The group membership gives only READ on the part, not MODIFY.
		assertFalse(granted.includes(AccessPermission.MODIFY));

		// Index 1 is the approve item, because the completed plain item stays first in the list.
		WorkflowHelper.service.workComplete(WorkflowFixture.workItems(process).get(1), null, new Vector<String>(Arrays.asList("Approve")));
		assertFalse(AccessControlHelper.manager.getPermissions(approver, PersistenceHelper.manager.refresh(part)).includes(AccessPermission.READ));
	}

	@Test
	void collectedObjectsOfThePromotionAreOpenByRole() throws Exception {
		WTUser reviewer = user();
		PromotionNotice notice = WorkflowFixture.notice(WorkflowFixture.unique("pn"));
		WTPart part = WTPart.newWTPart(WorkflowFixture.unique("P"), "part");
		part.setContainerReference(WorkflowFixture.site());
		part = (WTPart) PersistenceHelper.manager.save(part);
		PromotionNoticeUtils.addPromotables(notice, Arrays.<Promotable> asList(part));
		// The team is created for the notice before the notice is saved, so it is among the
		// objects collected for the COLLECT node.
		Team team = (Team) TeamHelper.service.createTeam(null, WorkflowFixture.unique("team"), notice).getObject();
		notice = (PromotionNotice) PersistenceHelper.manager.save(notice);
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		WfAssignedActivityTemplate collect = WorkflowFixture.task(ReviewWorkflowConfig.COLLECT, "Done");
		collect.addPrincipal(WTPrincipalReference.newWTPrincipalReference(reviewer));
		template.addStartNode(collect);
		WorkflowFixture.start((WfProcessTemplate) PersistenceHelper.manager.save(template), notice);

		for (Persistable collected : new Persistable[] { notice, part, team }) {
			// The object is used as the failure message, so a failure names which of the notice,
			// the part or the team lacked READ.
			assertTrue(AccessControlHelper.manager.getPermissions(reviewer, PersistenceHelper.manager.refresh(collected))
					.includes(AccessPermission.READ), String.valueOf(collected));
		}
		// the MODIFY entry is for approvers only
		assertFalse(AccessControlHelper.manager.getPermissions(reviewer, PersistenceHelper.manager.refresh(notice))
				.includes(AccessPermission.MODIFY));
	}

	@Test
	void completedStatusSavedOutsideWorkCompleteIsNotACompletion() throws Exception {
		WTUser reviewer = user();
		WorkItem item = WorkflowFixture.workItems(startReview(reviewer)).get(0);
		// Setting and saving COMPLETED directly bypasses workComplete, so the listener must
		// neither revoke the access nor run the completed callback.
		item.setStatus(WfAssignmentState.COMPLETED);
		PersistenceHelper.manager.save(item);
		assertTrue(permissions(reviewer).includes(AccessPermission.READ));
		assertFalse(ReviewWorkflowConfig.CALLS.containsAll(calls("completed", item)));
	}
}
