/*
 * Follows a part created through a task page's parts group table, from the wizard into the group.
 * The wizard form is GroupsFixture's table form for a work item of the work node, which
 * GroupsWorkflowConfig allows to add to the parts group. The test checks the type picker, the view
 * of the define-item-attributes step, the create command and its result, then the group's seed
 * members. Last, it checks that creating a document from the same table is refused.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.windchill.enterprise.part.mvc.builders.PartDefineItemAttributesWizStepBuilder;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;

import wt.doc.WTDocument;
import wt.enterprise.RevisionControlled;
import wt.part.WTPart;
import wt.services.StandInMethodServer;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

/** A part created from a task's group table joins the group as a seed. */
class CreateObjectInWorkItemTest extends ServerTestBase {

	private static final String TABLE = RelatedObjectGroupTableBuilderTest.PARTS_TABLE;

	/** The view of the wizard's define-item-attributes step for the new object, its builder chosen as the host does. */
	private static String stepView(NmCommandBean wizard, Object created) throws WTException {
		// The new object is passed with the helper bean so the builder can choose the view by the
		// object's type.
		JcaComponentParams params = new JcaComponentParams(new NmHelperBean(wizard), created);
		return ((AttributePanelConfig) StandInMethodServer.getComponentBuilderResolver()
				.resolveConfigBuilder("defineItemAttributesWizStep", params).buildComponentConfig(params)).getView();
	}

	@Test
	void partCreatedFromTheTaskJoinsTheGroup() throws Exception {
		WorkItem workItem = GroupsFixture.workItem(GroupsFixture.start(GroupsFixture.notice(), GroupsWorkflowConfig.WORK));
		NmCommandBean wizard = GroupsFixture.form(workItem, TABLE);
		// Marks the wizard as opened from a work item; the picker and step builder read this along
		// with the table id.
		wizard.putParameter("invokedfrom", "workitem");

		CreateObjectInRelatedObjectGroupUtils.ObjectTypesForTypePicker types = CreateObjectInRelatedObjectGroupUtils
				.getSupportedTypesForRelatedObjectGroup(wizard, "wt.part.WTPart");
		// Only WTPart may be a seed, matching the parts group's supported type.
		assertEquals(Arrays.asList("wt.part.WTPart"), types.getSeedTypes());
		assertEquals("/xworks/part/defineItemAttributesWizStep.jsp", stepView(wizard, WTPart.newWTPart()));
		// A document in the same wizard keeps the builder's default view, so only a part gets the
		// xworks page.
		assertEquals(PartDefineItemAttributesWizStepBuilder.DEFAULT_VIEW, stepView(wizard, WTDocument.newWTDocument()));

		String number = GroupsFixture.unique("NEW");
		wizard.putParameter("number", number);
		wizard.putParameter("name", "bracket");
		// The named command runs with this form; on success its script reloads the group table.
		FormResult result = RelatedObjectGroupCommandsTest.launch("createPart", wizard);
		assertEquals(FormProcessingStatus.SUCCESS, result.getStatus());
		assertTrue(result.getJavascript().contains("reloadRelatedObjectGroupTable"));

		RelatedObjectGroupService service = XWorksHelper.getRelatedObjectGroupService();
		List<ObjectGroupMember> members = service.getMembers(
				service.getRelatedObjectGroup(workItem, GroupsWorkflowConfig.PARTS, false), GroupMemberType.SEED);
		assertEquals(1, members.size());
		assertTrue(members.get(0).getObject() instanceof WTPart);
		assertEquals(number, ((RevisionControlled) members.get(0).getObject()).getNumber());

		// a document is not a supported type of the group
		NmCommandBean document = GroupsFixture.form(workItem, TABLE);
		// The error text is checked for the mismatch phrase, so a failure for any other reason
		// would not pass.
		WTException refused = assertThrows(WTException.class, () -> RelatedObjectGroupCommandsTest.launch("createDocument", document));
		assertTrue(refused.getLocalizedMessage().contains("is mismatch"), refused.getLocalizedMessage());
	}
}
