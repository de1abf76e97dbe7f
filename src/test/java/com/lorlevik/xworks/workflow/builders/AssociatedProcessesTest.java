/*
 * Checks the tables shown for the processes tied to an object, driving each builder through
 * TaskPageHost with a command bean built for the page. process starts a one-task review workflow
 * on any persistable, so a test can give a part or a notice processes of its own. ids compares
 * objects by ObjectIdentifier, so lists loaded separately still compare equal. The tests cover the
 * PBO table and its pre-selection data utility, the process history with a lightweight process
 * attached, and the process team tree, which is empty when no context object is given.
 */
package com.lorlevik.xworks.workflow.builders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.lorlevik.core.components.beans.TreeHandlerAdapter;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.DataUtilityRegistry;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.windchill.util.PromotionNoticeUtils;
import com.lorlevik.xworks.workflow.ReviewWorkflowConfig;
import com.lorlevik.xworks.workflow.WorkflowFixture;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.collections.WTCollection;
import wt.lifecycle.LifeCycleLWHelper;
import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.org.OrganizationServicesHelper;
import wt.org.WTPrincipalReference;
import wt.org.WTUser;
import wt.part.WTPart;
import wt.project.Role;
import wt.team.Team;
import wt.team.TeamHelper;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.engine.WfProcess;

/** The processes related to an object: their PBOs (one pre-selected), the process history and the process team. */
public class AssociatedProcessesTest extends ServerTestBase {

	/**
	 * These ids are passed to TaskPageHost.data to build each table's data.
	 */
	private static final String PBO_TABLE = "com.lorlevik.xworks.workflow.builders.AssociatedProcessPboTableBuilder";
	private static final String HISTORY = "enterpriseui.com.ptc.netmarkets.workflow.list";
	private static final String TEAM = "enterpriseUI.team.commonTeam";

	private static WfProcess process(Persistable pbo) throws Exception {
		// Each call saves a fresh template with one PLAIN task and a "Done" route, so every
		// process stands on its own.
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		template.addStartNode(WorkflowFixture.task(ReviewWorkflowConfig.PLAIN, "Done"));
		return WorkflowFixture.start((WfProcessTemplate) PersistenceHelper.manager.save(template), pbo);
	}

	private static WTPart part() throws Exception {
		WTPart part = WTPart.newWTPart(WorkflowFixture.unique("P"), "part");
		part.setContainerReference(WorkflowFixture.site());
		return (WTPart) PersistenceHelper.manager.save(part);
	}

	private static List<ObjectIdentifier> ids(Collection<?> objects) {
		List<ObjectIdentifier> result = new ArrayList<ObjectIdentifier>();
		for (Object o : objects) {
			// Each element must be Persistable; anything else throws ClassCastException.
			result.add(((Persistable) o).getPersistInfo().getObjectIdentifier());
		}
		return result;
	}

	@Test
	void pbosOfTheProcessesOfAnObjectWithASingleOnePreSelected() throws Exception {
		WTPart part = part();
		PromotionNotice notice = WorkflowFixture.notice(WorkflowFixture.unique("pn"));
		// The part becomes a promotable of the notice, which then gets a process. So far the
		// processes tied to the part have one PBO: the notice.
		PromotionNoticeUtils.addPromotables(notice, Arrays.<Promotable> asList(part));
		process(notice);

		NmCommandBean page = TaskPageHost.commandBean(part);
		Collection<?> pbos = (Collection<?>) TaskPageHost.data(PBO_TABLE, TaskPageHost.params(page));
		assertEquals(ids(Arrays.asList(notice)), ids(pbos));
		// With exactly one PBO, the builder stores its NmOid in the command bean's map under
		// selectedProcessPbo.
		assertEquals(new NmOid(notice), page.getMap().get("selectedProcessPbo"));
		ModelContext mc = new ModelContext();
		mc.setNmCommandBean(page);
		// The data utility compares each row object with the stored PBO: TRUE for the notice,
		// FALSE for the part.
		assertEquals(Boolean.TRUE, DataUtilityRegistry.getDataUtility("preSelectProcessPbo").getDataValue("preSelectProcessPbo", notice, mc));
		assertEquals(Boolean.FALSE, DataUtilityRegistry.getDataUtility("preSelectProcessPbo").getDataValue("preSelectProcessPbo", part, mc));

		// the part's own process too: two PBOs, none pre-selected
		process(part);
		// A fresh bean, so the null check below is not masked by the value stored in the first
		// bean.
		NmCommandBean second = TaskPageHost.commandBean(part);
		assertEquals(2, ((Collection<?>) TaskPageHost.data(PBO_TABLE, TaskPageHost.params(second))).size());
		assertNull(second.getMap().get("selectedProcessPbo"));
	}

	@Test
	void processHistoryAddsLightweightProcessesAndMarksTheLatest() throws Exception {
		PromotionNotice notice = WorkflowFixture.notice(WorkflowFixture.unique("pn"));
		WfProcess first = process(notice);
		WfProcess latest = process(notice);
		// This process belongs to another notice and is tied to this notice only as a lightweight
		// process.
		WfProcess lightweight = process(WorkflowFixture.notice(WorkflowFixture.unique("other")));
		LifeCycleLWHelper.service.addLWProcess(notice, lightweight);

		NmCommandBean page = TaskPageHost.commandBean(null, "contextObjectOid", new NmOid(notice).toString());
		// The notice is given both as the contextObjectOid parameter and as the page oid.
		page.setPageOid(new NmOid(notice));
		Iterator<?> history = ((WTCollection) TaskPageHost.data(HISTORY, TaskPageHost.params(page))).persistableIterator();
		List<Object> processes = new ArrayList<Object>();
		history.forEachRemaining(processes::add);
		// Expected order: the newest process first, then the older one, then the lightweight one
		// last.
		assertEquals(ids(Arrays.asList(latest, first, lightweight)), ids(processes));
		// latestProc names the newest process.
		assertEquals(new NmOid(latest), page.getMap().get("latestProc"));
	}

	@Test
	void processTeamIsShownAsATree() throws Exception {
		PromotionNotice notice = WorkflowFixture.notice(WorkflowFixture.unique("pn"));
		// The team is created and filled with a reviewer before the process starts, and the
		// process team shown below reflects it.
		TeamHelper.service.createTeam(null, WorkflowFixture.unique("team"), notice);
		Team team = (Team) notice.getTeamId().getObject();
		WTUser reviewer = OrganizationServicesHelper.manager.registerUser(WorkflowFixture.unique("reviewer"), "pw");
		team.addPrincipal(Role.toRole("REVIEWER"), reviewer);
		PersistenceHelper.manager.save(team);
		notice = (PromotionNotice) PersistenceHelper.manager.save(notice);
		WfProcess process = process(notice);

		// viewProcessTeam=true, with the process itself as the context object.
		NmCommandBean page = TaskPageHost.commandBean(null, "viewProcessTeam", "true", "contextObjectOid", new NmOid(process).toString());
		JcaComponentParams params = TaskPageHost.params(page);
		TreeHandlerAdapter tree = (TreeHandlerAdapter) TaskPageHost.data(TEAM, params);
		assertInstanceOf(ExtendedTeamTreeHandler.class, tree);
		ModelContext mc = new ModelContext();
		mc.setNmCommandBean(page);
		// Set before asking for nodes, which gives the handler the page's command bean.
		tree.setModelContext(mc);
		List<Object> roles = tree.getRootNodes();
		assertEquals(Arrays.asList(Role.toRole("REVIEWER")), roles);
		// The roots are roles, and each role maps to its principal references.
		Map<Object, List> members = tree.getNodes(roles);
		assertEquals(Arrays.asList(WTPrincipalReference.newWTPrincipalReference(reviewer)), members.get(Role.toRole("REVIEWER")));

		NmCommandBean noObject = TaskPageHost.commandBean(null, "viewProcessTeam", "true");
		// Without a contextObjectOid the tree has no root nodes.
		assertTrue(((TreeHandlerAdapter) TaskPageHost.data(TEAM, TaskPageHost.params(noObject))).getRootNodes().isEmpty());
	}
}
