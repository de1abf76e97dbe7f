/*
 * The create-promotion wizard is submitted with PromotionObjectsFormDelegate named as the delegate
 * and CreatePromotionRequestFormProcessor as the action class. host() first makes sure the soft
 * types, a "Default" team template and the review workflow template exist. The REVIEW test checks
 * the stored notice: its targets and seeds, its team roles, the single started workflow, and that
 * workflow's related-object group. The PLAIN type must store only the notice with its objects, and
 * a rejected object or a missing reviewer must fail the submission.
 */
package com.lorlevik.xworks.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.core.components.forms.DefaultFormProcessorController;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.maturity.forms.CreatePromotionRequestFormProcessor;
import com.lorlevik.windchill.enterprise.maturity.forms.delegates.PromotionObjectsFormDelegate;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.relatedobject.GroupMemberType;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.fc.collections.WTHashSet;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.maturity.MaturityHelper;
import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.org.OrganizationServicesHelper;
import wt.org.WTPrincipalReference;
import wt.org.WTUser;
import wt.part.WTPart;
import wt.project.Role;
import wt.session.SessionHelper;
import wt.team.Team;
import wt.team.TeamHelper;
import wt.util.WTException;
import wt.workflow.definer.UserEventVector;
import wt.workflow.definer.WfAssignedActivityTemplate;
import wt.workflow.definer.WfDefinerHelper;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.engine.WfEngineHelper;
import wt.workflow.engine.WfProcess;

/**
 * The create-promotion wizard submitted with the project's delegate registered in place of the host's: the
 * notice's targets and seeds, its team, its workflow and the workflow's group.
 */
class CreatePromotionNoticeTest extends ServerTestBase {

	/**
	 * Each host object is created only when missing, so repeated runs against the same server
	 * reuse them.
	 */
	@BeforeAll
	static void host() throws Exception {
		PromotionFixture.defineTypes();
		WTContainerRef site = WTContainerHelper.service.getExchangeRef();
		if (TeamHelper.service.getTeamTemplate(site, "Default") == null) {
			TeamHelper.service.createTeamTemplate(site, "Default");
		}
		if (WfDefinerHelper.service.getProcessDefinition(TestPromotionNoticeOptions.REVIEW_WORKFLOW, site, true) == null) {
			// The description carries a TEMPLATE_ID marker made from
			// PromotionReviewWorkflowConfig.TEMPLATE_ID.
			WfProcessTemplate template = (WfProcessTemplate) PersistenceHelper.manager.save(WfProcessTemplate.newWfProcessTemplate(
					TestPromotionNoticeOptions.REVIEW_WORKFLOW,
					"Review <!--//TEMPLATE_ID=" + PromotionReviewWorkflowConfig.TEMPLATE_ID + "-->", site));
			// A single assigned task with one "Approve" event and the PROMOTION APPROVERS role;
			// its description carries a NODE_ID marker of "approve".
			WfAssignedActivityTemplate task = WfAssignedActivityTemplate.newWfAssignedActivityTemplate("approve",
					"Approve <!--//NODE_ID=approve-->");
			task.setUserEventList(new UserEventVector(Arrays.asList("Approve")));
			task.addRole(Role.toRole("PROMOTION APPROVERS"));
			template.addStartNode(task);
			PersistenceHelper.manager.save(template);
		}
	}

	/** Submits the wizard: the notice's name, its object table (first object initially, the others added). */
	static FormResult submit(NmCommandBean wizard, String name, Promotable... tableObjects) throws Exception {
		// The notice type is the text after the last '|', for example
		// "WCTYPE|wt.maturity.PromotionNotice|X" gives "X". It must match the table id built in
		// PromotionFixture.tableId.
		String createType = wizard.getTextParameter("createType");
		String tableId = PromotionFixture.tableId(createType.substring(createType.lastIndexOf('|') + 1));
		wizard.putParameter("name", name);
		// At least one object is required: the first is the initial row, and an empty array would
		// throw here.
		wizard.putParameter("initial___" + tableId, PromotionFixture.oid(tableObjects[0]));
		for (int i = 1; i < tableObjects.length; i++) {
			wizard.putParameter("added___" + tableId, PromotionFixture.oid(tableObjects[i]));
		}
		// Names the project's delegate in the request so the controller uses it for the object
		// table.
		wizard.putParameter(DefaultFormProcessorController.DELEGATES_PARAMETER, PromotionObjectsFormDelegate.class.getName());
		wizard.setActionClass(CreatePromotionRequestFormProcessor.class.getName());
		return new DefaultFormProcessorController().execute(wizard);
	}

	/** The notice of that name that has the object as a target. */
	static PromotionNotice noticeOf(Promotable target, String name) throws WTException {
		// Looks among the notices that have the target as a promotion object and picks the one
		// with the given name; none raises AssertionError.
		WTHashSet objects = new WTHashSet();
		objects.add(target);
		Iterator<?> it = MaturityHelper.service.getPromotionNotices(objects).persistableIterator();
		while (it.hasNext()) {
			PromotionNotice notice = (PromotionNotice) it.next();
			if (name.equals(notice.getName())) {
				return notice;
			}
		}
		throw new AssertionError("no notice " + name);
	}

	/**
	 * Drains the QueryResult into a list so its contents can be compared with equals.
	 */
	static List<Object> list(QueryResult qr) {
		List<Object> result = new ArrayList<Object>();
		while (qr.hasMoreElements()) {
			result.add(qr.nextElement());
		}
		return result;
	}

	@Test
	void aNoticeIsStoredWithItsTargetsSeedsTeamWorkflowAndGroup() throws Exception {
		WTPart seed = PromotionFixture.part(PromotionFixture.unique("Bracket"));
		WTPart added = PromotionFixture.part(PromotionFixture.unique("Bolt"));
		WTUser reviewer = OrganizationServicesHelper.manager.registerUser(PromotionFixture.unique("reviewer"), "pw");
		NmCommandBean wizard = PromotionFixture.wizard(TestPromotionNoticeOptions.REVIEW, seed);
		SetupParticipantsTest.addUsers(wizard, "PROMOTION REVIEWERS", reviewer);
		String name = PromotionFixture.unique("notice");

		FormResult result = submit(wizard, name, seed, added);
		assertEquals(FormProcessingStatus.SUCCESS, result.getStatus(), String.valueOf(result.getFeedbackMessages()));

		PromotionNotice notice = noticeOf(seed, name);
		assertEquals(TestPromotionNoticeOptions.REVIEW, notice.getTypeDefinitionReference().getInternalName());
		// The REVIEW type must leave the notice in PROTOTYPE, while PLAIN must leave it RELEASED.
		assertEquals("PROTOTYPE", notice.getMaturityState().toString());
		assertEquals(new HashSet<Object>(Arrays.asList(seed, added)), new HashSet<Object>(list(MaturityHelper.service.getPromotionTargets(notice))));
		// Only the first object, the one the wizard was opened for, is a seed; the added part is a
		// target only.
		assertEquals(Arrays.asList(seed), list(MaturityHelper.service.getPromotionSeeds(notice)));
		// All three phase entries for this notice's name must have been recorded in
		// TestPromotionNoticeOptions.PHASES.
		assertTrue(TestPromotionNoticeOptions.PHASES.containsAll(Arrays.asList("pre:" + name, "post:" + name, "after:" + name)));

		Team team = (Team) notice.getTeamId().getObject();
		assertEquals(Arrays.asList(WTPrincipalReference.newWTPrincipalReference(reviewer)),
				team.getRolePrincipalMap().get(Role.toRole("PROMOTION REVIEWERS")));
		// Only reviewers were chosen in the wizard, yet the approver role must hold the session
		// principal.
		assertTrue(team.hasPrincipal(Role.toRole("PROMOTION APPROVERS"), SessionHelper.getPrincipal()));

		List<Object> processes = list(WfEngineHelper.service.getAssociatedProcesses(notice, null, null));
		assertEquals(1, processes.size());
		WfProcess process = (WfProcess) processes.get(0);
		// The process name must begin with the workflow name followed by a comma; the name itself
		// is the failure message.
		assertTrue(process.getName().startsWith(TestPromotionNoticeOptions.REVIEW_WORKFLOW + ","), process.getName());

		RelatedObjectGroup group = XWorksHelper.getRelatedObjectGroupService().getRelatedObjectGroup(process,
				TestPromotionNoticeOptions.GROUP_ID, false);
		// Unlike the notice's seeds, the workflow group must hold both parts as SEED members.
		assertEquals(new HashSet<Object>(Arrays.asList(seed, added)), new HashSet<Object>(
				XWorksHelper.getRelatedObjectGroupService().getMemberObjects(group, GroupMemberType.SEED)));
	}

	@Test
	void aTypeWithoutWorkflowOrParticipantsOnlyStoresItsObjects() throws Exception {
		WTPart seed = PromotionFixture.part(PromotionFixture.unique("Bracket"));
		String name = PromotionFixture.unique("notice");
		FormResult result = submit(PromotionFixture.wizard(TestPromotionNoticeOptions.PLAIN, seed), name, seed);
		assertEquals(FormProcessingStatus.SUCCESS, result.getStatus(), String.valueOf(result.getFeedbackMessages()));
		PromotionNotice notice = noticeOf(seed, name);
		assertEquals("RELEASED", notice.getMaturityState().toString());
		assertEquals(0, list(WfEngineHelper.service.getAssociatedProcesses(notice, null, null)).size());
	}

	@Test
	void aRejectedObjectOrARoleWithoutParticipantsFailsTheCreation() throws Exception {
		WTPart seed = PromotionFixture.part(PromotionFixture.unique("Bracket"));
		// The fixed name must match the "Rejected nut is rejected" message checked below.
		WTPart rejected = PromotionFixture.part("Rejected nut");
		WTUser reviewer = OrganizationServicesHelper.manager.registerUser(PromotionFixture.unique("reviewer"), "pw");
		NmCommandBean wizard = PromotionFixture.wizard(TestPromotionNoticeOptions.REVIEW, seed);
		SetupParticipantsTest.addUsers(wizard, "PROMOTION REVIEWERS", reviewer);
		FormResult result = submit(wizard, PromotionFixture.unique("notice"), seed, rejected);
		assertEquals(FormProcessingStatus.FAILURE, result.getStatus());
		assertTrue(String.valueOf(result.getFeedbackMessages()).contains("Rejected nut is rejected"), String.valueOf(result.getFeedbackMessages()));

		// A fresh wizard with no reviewers added; this submission must fail with a message naming
		// the PROMOTION REVIEWERS role.
		result = submit(PromotionFixture.wizard(TestPromotionNoticeOptions.REVIEW, seed), PromotionFixture.unique("notice"), seed);
		assertEquals(FormProcessingStatus.FAILURE, result.getStatus());
		assertTrue(String.valueOf(result.getFeedbackMessages()).contains("PROMOTION REVIEWERS"), String.valueOf(result.getFeedbackMessages()));
	}
}
