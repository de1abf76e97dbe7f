/*
 * Creates one notice through the wizard in a shared setup, then checks it three ways: the table of
 * notices listed for a part, the notice's promotion targets after members are added to or removed
 * from its workflow's related-object group, and a separate notice where a checked-in iteration is
 * added after its predecessor. The static fields are filled once by the @BeforeAll method and read
 * by the first two tests, so both fail if that setup fails. The third test builds its own notice
 * and parts and touches no shared field.
 */
package com.lorlevik.xworks.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.PromotionNoticeUtils;
import com.lorlevik.xworks.workflow.WorkflowFixture;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroup;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wt.maturity.MaturityHelper;
import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.org.OrganizationServicesHelper;
import wt.part.WTPart;
import wt.vc.wip.WorkInProgressHelper;
import wt.workflow.engine.WfEngineHelper;
import wt.workflow.engine.WfProcess;

/**
 * A notice created by the wizard whose workflow keeps its objects in a related-object group: the
 * notices holding an object, and the notice's targets following the group.
 */
class PromotionNoticeGroupTest extends ServerTestBase {

	/**
	 * The same builder id is passed to the resolver for both the config builder and the data
	 * builder in noticesHolding.
	 */
	static final String TABLE = "com.lorlevik.xworks.promotion.builders.AssociatedPromotionNoticeTableBuilder";

	static WTPart seed;
	static WTPart added;
	static PromotionNotice notice;

	@BeforeAll
	static void notice() throws Exception {
		// Runs CreatePromotionNoticeTest's host setup first and reuses it instead of repeating it
		// here.
		CreatePromotionNoticeTest.host();
		seed = PromotionFixture.part(PromotionFixture.unique("Bracket"));
		added = PromotionFixture.part(PromotionFixture.unique("Bolt"));
		// The wizard is opened on seed alone; added joins only through submit below, so both
		// become targets of the notice.
		NmCommandBean wizard = PromotionFixture.wizard(TestPromotionNoticeOptions.REVIEW, seed);
		SetupParticipantsTest.addUsers(wizard, "PROMOTION REVIEWERS",
				OrganizationServicesHelper.manager.registerUser(PromotionFixture.unique("reviewer"), "pw"));
		String name = PromotionFixture.unique("notice");
		// The notice must be created before noticeOf can find it; if this assertion fails, every
		// test in the class loses its shared notice.
		assertEquals(FormProcessingStatus.SUCCESS, CreatePromotionNoticeTest.submit(wizard, name, seed, added).getStatus());
		// The name comes from unique(), so looking the notice up by seed and name finds the one
		// made here and not a notice from an earlier run.
		notice = CreatePromotionNoticeTest.noticeOf(seed, name);
	}

	/**
	 * Builds the table config, then hands that config to the data builder of the same id; the part
	 * is the context object, so the rows are the notices whose groups hold it.
	 */
	static Object noticesHolding(WTPart part) throws Exception {
		JcaComponentParams params = new JcaComponentParams(new NmHelperBean(), part);
		ComponentBuilderResolver resolver = XWorksHelper.getObjectByName("ExtendedComponentBuilderResolver");
		ComponentConfig table = resolver.resolveConfigBuilder(TABLE, params).buildComponentConfig(params);
		return resolver.resolveDataBuilder(TABLE, params).buildComponentData(table, params);
	}

	@Test
	void theNoticesWhoseGroupsHoldAnObjectAreListed() throws Exception {
		// A fresh part named Loose is in no group, so the data must be an empty list, not null.
		assertEquals(Arrays.asList(notice), noticesHolding(seed));
		assertEquals(Collections.emptyList(), noticesHolding(PromotionFixture.part("Loose")));
	}

	@Test
	void theNoticeTargetsFollowItsGroup() throws Exception {
		RelatedObjectGroupService groups = XWorksHelper.getRelatedObjectGroupService();
		// Only the first process associated with the notice is used; the group is looked up on
		// that process, not on the notice.
		WfProcess process = (WfProcess) WfEngineHelper.service.getAssociatedProcesses(notice, null, null).nextElement();
		RelatedObjectGroup group = groups.getRelatedObjectGroup(process, TestPromotionNoticeOptions.GROUP_ID, false);
		WTPart later = PromotionFixture.part(PromotionFixture.unique("Washer"));

		// Adding a seed member to the group is expected to show up straight away among the
		// notice's promotion targets.
		groups.addSeedMembers(group, Arrays.asList(later), false);
		assertTrue(CreatePromotionNoticeTest.list(MaturityHelper.service.getPromotionTargets(notice)).contains(later));

		// Both sides are turned into sets, so only membership is compared: seed from the wizard
		// and later from this test remain, and added is gone.
		groups.removeMembers(group, Arrays.asList(added), true);
		assertEquals(new HashSet<Object>(Arrays.asList(seed, later)),
				new HashSet<Object>(CreatePromotionNoticeTest.list(MaturityHelper.service.getPromotionTargets(notice))));
	}

	/** A newer iteration of a target takes the older one's place among the notice's targets. */
	@Test
	void aNewerIterationReplacesTheOlderTarget() throws Exception {
		PromotionNotice other = WorkflowFixture.notice(WorkflowFixture.unique("pn"));
		WTPart older = PromotionFixture.part(PromotionFixture.unique("Shim"));
		PromotionNoticeUtils.addPromotables(other, Arrays.<Promotable> asList(older));
		// Checking out and back in produces a newer iteration of the same part, which is added to
		// the notice next.
		WTPart newer = (WTPart) WorkInProgressHelper.service.checkin(WorkInProgressHelper.service.checkout(older, ""), "");
		PromotionNoticeUtils.addPromotables(other, Arrays.<Promotable> asList(newer));
		// Only newer is left, so the second add replaced older instead of adding a second target.
		assertEquals(Arrays.asList(newer), CreatePromotionNoticeTest.list(MaturityHelper.service.getPromotionTargets(other)));
	}
}
