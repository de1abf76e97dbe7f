/*
 * Checks that the service's changes to a parts group are recorded in the shared
 * GroupsWorkflowConfig.EVENTS list, and that changes to a docs group record nothing there.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;

import wt.part.WTPart;

/** Group events reach the adapters the group's definition names. */
class RelatedObjectGroupEventListenerTest extends ServerTestBase {

	/**
	 * EVENTS is shared by every group, so only entries ending in ":" plus this group's id are
	 * kept, with that suffix cut off. For id 42, "PRE_ADD_MEMBER:WTPart:42" becomes
	 * "PRE_ADD_MEMBER:WTPart".
	 */
	private static List<String> eventsOf(RelatedObjectGroup group) {
		List<String> result = new ArrayList<String>();
		String suffix = ":" + group.getIdentifier().getId();
		for (String event : GroupsWorkflowConfig.EVENTS) {
			if (event.endsWith(suffix)) {
				result.add(event.substring(0, event.length() - suffix.length()));
			}
		}
		return result;
	}

	@Test
	void groupEventsReachTheGroupsAdapter() throws Exception {
		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		RelatedObjectGroup group = service.getRelatedObjectGroup(GroupsFixture.notice(), GroupsWorkflowConfig.TEMPLATE_ID,
				GroupsWorkflowConfig.PARTS, true);
		WTPart part = GroupsFixture.part();
		service.addSeedMembers(group, Arrays.asList(part), true);
		service.removeMembers(group, Arrays.asList(part), true);
		// The order is checked as well: creating the group comes first, then a pre/post pair for
		// adding the seed and another for removing it.
		assertEquals(Arrays.asList("POST_INSERT_GROUP:-", "PRE_ADD_MEMBER:WTPart", "POST_ADD_MEMBER:WTPart",
				"PRE_REMOVE_MEMBER:WTPart", "POST_REMOVE_MEMBER:WTPart"), eventsOf(group));

		RelatedObjectGroup docs = service.getRelatedObjectGroup(GroupsFixture.notice(), GroupsWorkflowConfig.TEMPLATE_ID,
				GroupsWorkflowConfig.DOCS, true);
		service.addSeedMembers(docs, Arrays.asList(GroupsFixture.doc()), true);
		// The docs group gets no entries, even after a seed is added to it.
		assertEquals(0, eventsOf(docs).size());
	}
}
