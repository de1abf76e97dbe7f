/*
 * Drives the set-up participants tree of the REVIEW wizard. The test builds the tree config and
 * its data handler by the tree id, changes the roles through the promotionNotice actions, and
 * reads them back from the same handler. Each action runs on a follow-up bean from
 * PromotionFixture.next, and the handler built from the original wizard bean must see the change.
 * PromotionNoticeGroupTest calls addUsers to fill a role before it submits its wizard. The last
 * test calls the registered data utilities for the tree's cells directly, without building a tree.
 */
package com.lorlevik.xworks.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.infoengine.object.factory.Element;
import com.lorlevik.core.components.beans.TreeHandler;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.DataUtilityRegistry;
import com.lorlevik.core.components.factory.DefaultComponentModel;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentDataConverter;
import com.lorlevik.mvc.components.ComponentDataConverterParams;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.StandardNmActionService;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.promotion.builders.SetupWorkflowParticipantsTreeBuilder;
import com.lorlevik.xworks.util.XWorksHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import wt.org.OrganizationServicesHelper;
import wt.org.WTUser;
import wt.services.ServiceDelegates;
import wt.session.SessionHelper;

/** The participants of each role chosen in the wizard, kept in the HTTP session for the notice's creation. */
class SetupParticipantsTest extends ServerTestBase {

	/**
	 * The tree id is the builder's table id, a bar and the notice type; it is used both to resolve
	 * the builders and as the tableID parameter.
	 */
	static final String TREE_ID = SetupWorkflowParticipantsTreeBuilder.TABLE_ID + "|" + TestPromotionNoticeOptions.REVIEW;

	@BeforeAll
	static void types() throws Exception {
		PromotionFixture.defineTypes();
	}

	static FormResult launch(String action, NmCommandBean cb) throws Exception {
		// Every action gets the tree id as tableID, so adding and removing act on the same tree.
		cb.putParameter("tableID", TREE_ID);
		return ((StandardNmActionService) NmActionServiceHelper.service).execute("promotionNotice", action, cb);
	}

	/** The wizard's participant action: adds the users to the role. */
	static FormResult addUsers(NmCommandBean wizard, String role, WTUser... users) throws Exception {
		// The action runs on the wizard's next request bean, not on the wizard bean itself.
		NmCommandBean add = PromotionFixture.next(wizard);
		StringBuilder dns = new StringBuilder();
		for (WTUser user : users) {
			// Each user's DN is followed by #, so two users give dn1#dn2#, and no users give an
			// empty string, which addingNobodyFails expects to be refused.
			dns.append(user.getDn()).append('#');
		}
		add.putParameter("hiddenemail", dns.toString());
		add.putParameter("association", role);
		return launch("addUserToRole", add);
	}

	private static Map<Object, List> participants(TreeHandler handler) throws Exception {
		// Maps each root role node to the list of its user nodes.
		return handler.getNodes(handler.getRootNodes());
	}

	/**
	 * A role is keyed by internal name alone; the map lookups below rely on a fresh oid with the
	 * same name finding the node.
	 */
	private static NmSimpleOid role(String key) {
		NmSimpleOid oid = new NmSimpleOid();
		oid.setInternalName(key);
		return oid;
	}

	@Test
	void participantsAreAddedToAndRemovedFromTheirRoles() throws Exception {
		WTUser reviewer = OrganizationServicesHelper.manager.registerUser(PromotionFixture.unique("reviewer"), "pw");
		NmCommandBean wizard = PromotionFixture.wizard(TestPromotionNoticeOptions.REVIEW, PromotionFixture.part("Bracket"));
		wizard.putParameter("tableID", TREE_ID);
		JcaComponentParams params = new JcaComponentParams(new NmHelperBean(wizard));
		ComponentBuilderResolver resolver = XWorksHelper.getObjectByName("ExtendedComponentBuilderResolver");
		ComponentConfig tree = resolver.resolveConfigBuilder(TREE_ID, params).buildComponentConfig(params);
		assertEquals(TREE_ID, tree.getId());
		TreeHandler handler = (TreeHandler) resolver.resolveDataBuilder(TREE_ID, params).buildComponentData(tree, params);

		Map<Object, List> before = participants(handler);
		// Before any action, the approvers role already holds the current principal, while
		// reviewers is present with an empty list rather than missing.
		assertEquals(Arrays.asList(new NmOid(SessionHelper.getPrincipal())), before.get(role("PROMOTION APPROVERS")));
		assertEquals(Collections.emptyList(), before.get(role("PROMOTION REVIEWERS")));
		// the host's tree: the approver's row shows the info icon (the host's object.view action)
		ComponentDataConverter converter = ServiceDelegates.newInstance(ComponentDataConverter.class, "default");
		// The default converter turns the handler's raw data into the page's data model; element 1
		// of its list is taken as the approver's row.
		Element approver = ((DefaultComponentModel) converter.convertRawData(tree, params, handler, new ComponentDataConverterParams()))
				.getDataModel().getElementList().get(1);
		NmAction info = (NmAction) approver.getValue("infoIconOnSetupParticipants");
		// Type, action and icon are joined into one string, so a single comparison checks all
		// three.
		assertEquals("object.view details.gif", info.getType() + "." + info.getAction() + " " + info.getIcon());

		assertEquals(FormProcessingStatus.SUCCESS, addUsers(wizard, "PROMOTION REVIEWERS", reviewer).getStatus());
		// The handler was built before the add and now reports the reviewer, so it reads the
		// current participants on each call.
		assertEquals(Arrays.asList(new NmOid(reviewer)), participants(handler).get(role("PROMOTION REVIEWERS")));

		NmCommandBean remove = PromotionFixture.next(wizard);
		remove.putParameter("actionOid", PromotionFixture.oid(reviewer));
		// elemAddress names the row as the role, a caret, the user's oid, then !*.
		remove.putParameter("elemAddress", "PROMOTION REVIEWERS^" + PromotionFixture.oid(reviewer) + "!*");
		// Removal answers with a script that reloads the tree instead of returning a list of oids.
		assertTrue(launch("removeUserFromRole", remove).getJavascript().contains("reloadSetupParticipantsTreeTable"));
		assertEquals(Collections.emptyList(), participants(handler).get(role("PROMOTION REVIEWERS")));
	}

	@Test
	void addingNobodyFails() throws Exception {
		// With no users, hiddenemail is empty and the add fails.
		FormResult result = addUsers(PromotionFixture.wizard(TestPromotionNoticeOptions.REVIEW), "PROMOTION REVIEWERS");
		assertEquals(FormProcessingStatus.FAILURE, result.getStatus());
	}

	@Test
	void theTreeCellsShowRolesUsersAndTheirActions() throws Exception {
		WTUser reviewer = OrganizationServicesHelper.manager.registerUser(PromotionFixture.unique("reviewer"), "pw");
		NmCommandBean wizard = PromotionFixture.wizard(TestPromotionNoticeOptions.REVIEW, PromotionFixture.part("Bracket"));
		ModelContext mc = new ModelContext();
		mc.setNmCommandBean(wizard);
		String member = "roleMemberOnSetupParticipants";
		String action = "xworksNmActionOnSetupParticipants";
		// A role node shows the label Promotion Reviewers, and a user node shows the user's name.
		assertEquals("Promotion Reviewers", ((TextDisplayComponent) DataUtilityRegistry.getDataUtility(member)
				.getDataValue(member, role("PROMOTION REVIEWERS"), mc)).getValue());
		assertEquals(reviewer.getName(), ((TextDisplayComponent) DataUtilityRegistry.getDataUtility(member)
				.getDataValue(member, new NmOid(reviewer), mc)).getValue());
		// The action cell offers addUserToRole on a role row and removeUserFromRole on a user row.
		assertEquals("addUserToRole", ((NmAction) DataUtilityRegistry.getDataUtility(action)
				.getDataValue(action, role("PROMOTION REVIEWERS"), mc)).getAction());
		assertEquals("removeUserFromRole", ((NmAction) DataUtilityRegistry.getDataUtility(action)
				.getDataValue(action, new NmOid(reviewer), mc)).getAction());
	}
}
