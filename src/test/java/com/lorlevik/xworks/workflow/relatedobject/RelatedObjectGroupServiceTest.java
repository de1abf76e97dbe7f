/*
 * Exercises the related-object group service directly, without pages or actions. A group is
 * obtained either through a started process or through a promotion notice with the template id. A
 * group made early for the notice is joined later to the process started on it. Seeds pull in the
 * objects linked by GroupsFixture.describe as non-seed members. The tests then cover recollecting,
 * refreshing from the notice's targets, cloning, cleaning and the two ways of removing seeds.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;

import wt.doc.WTDocument;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.collections.WTArrayList;
import wt.maturity.MaturityHelper;
import wt.maturity.PromotionNotice;
import wt.part.WTPart;
import wt.vc.wip.WorkInProgressHelper;
import wt.workflow.engine.WfProcess;

/** The related-object groups of a process or business object, through bean relatedObjectGroupService. */
class RelatedObjectGroupServiceTest extends ServerTestBase {

	private static final String PARTS = GroupsWorkflowConfig.PARTS;

	/**
	 * Turns members into sorted strings of the object's class and its seed object's class, with
	 * seeds prefixed "seed ". A seed part reads "seed WTPart of WTPart", and the document
	 * collected from it reads "WTDocument of WTPart".
	 */
	private static List<String> describe(List<? extends ObjectGroupMember> members) throws Exception {
		List<String> result = new ArrayList<String>();
		for (ObjectGroupMember m : members) {
			result.add((m.isSeed() ? "seed " : "") + m.getObject().getClass().getSimpleName() + " of "
					+ m.getSeedObject().getClass().getSimpleName());
		}
		Collections.sort(result);
		return result;
	}

	@Test
	void groupOfProcessKeepsSeedsWithCollectedObjectsAndIsClonedAndCleaned() throws Exception {
		PromotionNotice pbo = GroupsFixture.notice();
		WfProcess process = GroupsFixture.start(pbo, GroupsWorkflowConfig.WORK);
		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		// With create false and no group yet, the lookup returns null.
		assertNull(service.getRelatedObjectGroup(process, PARTS, false));

		// Creating the group through the process fills in its process id, template id and notice.
		RelatedObjectGroup group = service.getRelatedObjectGroup(process, PARTS, true);
		assertEquals(process.getPersistInfo().getObjectIdentifier().getId(), group.getProcessId());
		assertEquals(GroupsWorkflowConfig.TEMPLATE_ID, group.getTemplateId());
		assertEquals(pbo, group.getPrimaryBusinessObject());
		// Lookups by the process and by the notice return the same group.
		assertEquals(group.getIdentifier(), service.getRelatedObjectGroup(process, PARTS, false).getIdentifier());
		assertEquals(group.getIdentifier(), service.getRelatedObjectGroup(pbo, PARTS).getIdentifier());

		WTPart part = GroupsFixture.part();
		WTDocument doc = GroupsFixture.doc();
		GroupsFixture.describe(part, doc);
		// Returns the members it added: the seed and the document collected from it, two in all.
		List<ObjectGroupMember> added = service.addSeedMembers(group, Arrays.asList(part), true);
		assertEquals(2, added.size());
		assertEquals(Arrays.asList("WTDocument of WTPart", "seed WTPart of WTPart"),
				describe(service.getMembers(group, GroupMemberType.ALL)));

		WTDocument later = GroupsFixture.doc();
		GroupsFixture.describe(part, later);
		// Recollect returns only the members it newly adds, here the later document; the document
		// already in the group is not added again.
		List<ObjectGroupMember> recollected = service.recollectAssociatedObject(group);
		assertEquals(1, recollected.size());
		assertEquals(later, recollected.get(0).getObject());
		// Members under the part seed, non-seeds only, sorted by object id so the check does not
		// rest on the order returned. The test expects doc, made first, to have the lower id.
		assertEquals(Arrays.asList(doc, later), sorted(service.getMemberObjects(group, part, GroupMemberType.NON_SEED)));
		// From a member object back to its group, and to the notice that group belongs to.
		assertEquals(group.getIdentifier(), service.getMemberOfRelatedObjectGroup(later).get(0).getIdentifier());
		assertEquals(Arrays.asList(pbo), service.getAssociatedPrimaryBusinessObjects(later));

		RelatedObjectGroup copy = service.getRelatedObjectGroup(GroupsFixture.start(GroupsFixture.notice(),
				GroupsWorkflowConfig.WORK), PARTS, true);
		// Cloning into a group of another process gives the same class and seed pairs as the
		// source.
		service.cloneGroup(group, copy, false);
		assertEquals(describe(service.getMembers(group, GroupMemberType.ALL)),
				describe(service.getMembers(copy, GroupMemberType.ALL)));

		// Clean returns the three members it removed and empties only the source group; the copy
		// keeps its own three.
		assertEquals(3, service.clean(group).size());
		assertTrue(service.getMembers(group, GroupMemberType.ALL).isEmpty());
		assertEquals(3, service.getMembers(copy, GroupMemberType.ALL).size());
	}

	/**
	 * Returns a new list sorted ascending by persisted object id, leaving the input unchanged.
	 */
	private static List<Persistable> sorted(List<Persistable> objects) {
		List<Persistable> result = new ArrayList<Persistable>(objects);
		result.sort((a, b) -> Long.compare(PersistenceHelper.getObjectIdentifier(a).getId(),
				PersistenceHelper.getObjectIdentifier(b).getId()));
		return result;
	}

	@Test
	void groupMadeForTheBusinessObjectIsJoinedToItsProcessLater() throws Exception {
		PromotionNotice pbo = GroupsFixture.notice();
		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		// A group made from the notice and template id before any process exists has process id 0.
		RelatedObjectGroup early = service.getRelatedObjectGroup(pbo, GroupsWorkflowConfig.TEMPLATE_ID, PARTS, true);
		assertEquals(0, early.getProcessId());
		assertEquals(early.getIdentifier(), service.getRelatedObjectGroups(pbo).get(0).getIdentifier());

		WfProcess process = GroupsFixture.start(pbo, GroupsWorkflowConfig.WORK);
		// Asking through the task's work item with create false finds the early group instead of
		// making another, and that group now carries the process id.
		RelatedObjectGroup joined = service.getRelatedObjectGroup(GroupsFixture.workItem(process), PARTS, false);
		assertEquals(early.getIdentifier(), joined.getIdentifier());
		assertEquals(process.getPersistInfo().getObjectIdentifier().getId(), joined.getProcessId());
		assertEquals(1, service.getRelatedObjectGroups(pbo).size());
		// A group name the template does not define raises ConfigurationException, even with
		// create true.
		assertThrows(ConfigurationException.class, () -> service.getRelatedObjectGroup(process, "noSuchGroup", true));
	}

	@Test
	void removingSeedsTakesTheirCollectedObjectsOrPromotesThem() throws Exception {
		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		WTPart part = GroupsFixture.part();
		WTDocument doc = GroupsFixture.doc();
		GroupsFixture.describe(part, doc);

		RelatedObjectGroup group = service.getRelatedObjectGroup(GroupsFixture.notice(), GroupsWorkflowConfig.TEMPLATE_ID,
				PARTS, true);
		service.addSeedMembers(group, Arrays.asList(part), true);
		// Removing with true takes the seed and its collected document, two members.
		assertEquals(2, service.removeMembers(group, Arrays.asList(part), true).size());
		assertTrue(service.getMembers(group, GroupMemberType.ALL).isEmpty());

		service.addSeedMembers(group, Arrays.asList(part), true);
		// Removing with false takes only the seed. The collected document stays and is now a seed
		// itself.
		assertEquals(1, service.removeMembers(group, Arrays.asList(part), false).size());
		List<ObjectGroupMember> left = service.getMembers(group, GroupMemberType.ALL);
		assertEquals(1, left.size());
		assertTrue(left.get(0).isSeed());
		assertEquals(doc, left.get(0).getObject());

		// a member whose object is gone leaves the group, with what it collected
		WTPart gone = GroupsFixture.part();
		WTDocument goneDoc = GroupsFixture.doc();
		GroupsFixture.describe(gone, goneDoc);
		service.addSeedMembers(group, Arrays.asList(gone), true);
		// Three members now: the promoted doc, the new seed and goneDoc.
		assertEquals(3, service.getMembers(group, GroupMemberType.ALL).size());
		// The seed's object is deleted directly, not through the service.
		PersistenceHelper.manager.delete(gone);
		assertEquals(Arrays.asList(doc), service.getMemberObjects(group, GroupMemberType.ALL));
	}

	@Test
	void workingCopiesAreRefusedAndRefreshFollowsTheInitializeCollectors() throws Exception {
		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		PromotionNotice pbo = GroupsFixture.notice();
		RelatedObjectGroup group = service.getRelatedObjectGroup(pbo, GroupsWorkflowConfig.TEMPLATE_ID, PARTS, true);

		WTPart part = GroupsFixture.part();
		// A checked-out working copy is refused as a seed with ConfigurationException. The
		// checkout is undone so the original part can be added below.
		WTPart copy = (WTPart) WorkInProgressHelper.service.checkout(part, null);
		assertThrows(ConfigurationException.class, () -> service.addSeedMembers(group, Arrays.asList(copy), false));
		WorkInProgressHelper.service.undoCheckout(copy);

		WTPart target = GroupsFixture.part();
		WTDocument doc = GroupsFixture.doc();
		GroupsFixture.describe(target, doc);
		WTArrayList targets = new WTArrayList();
		targets.add(target);
		// The notice's promotion target, which has a linked document, is what refresh should turn
		// the group into.
		MaturityHelper.service.savePromotionTargets(pbo, targets);
		// part is a seed added by hand and is not a target.
		service.addSeedMembers(group, Arrays.asList(part), false);

		// Refresh returns the members it added: the target seed and its collected document.
		List<ObjectGroupMember> refreshed = service.refreshRelateObjectGroup(group, true);
		assertEquals(2, refreshed.size());
		assertEquals(Arrays.asList("WTDocument of WTPart", "seed WTPart of WTPart"),
				describe(service.getMembers(group, GroupMemberType.ALL)));
		// The hand-added part is no longer a member after refresh.
		assertNull(service.getMember(group, part));
		assertNotNull(service.getMember(group, target));
	}
}
