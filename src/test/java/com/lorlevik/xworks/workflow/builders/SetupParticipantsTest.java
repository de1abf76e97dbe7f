/*
 * Checks the setup-participants table on two kinds of task. reviewTask starts a workflow whose
 * REVIEW task also carries APPROVER. For that task the table uses the XWorks action model and
 * lists only REVIEWER with a pool description, and the default data converter turns the tree into
 * rows whose add-users cell is a workitem action carrying the task's oid. A task from a template
 * built directly, with task id "x", keeps the host's action model, both roles and a "work" action.
 */
package com.lorlevik.xworks.workflow.builders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.infoengine.object.factory.Element;
import com.lorlevik.core.components.beans.TreeHandlerAdapter;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.DataUtilityRegistry;
import com.lorlevik.core.components.factory.DefaultComponentModel;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentDataConverter;
import com.lorlevik.mvc.components.ComponentDataConverterParams;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.workflow.ReviewWorkflowConfig;
import com.lorlevik.xworks.workflow.WorkflowFixture;

import wt.fc.PersistenceHelper;
import wt.project.Role;
import wt.services.ServiceDelegates;
import wt.workflow.definer.WfAssignedActivityTemplate;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.work.WorkItem;

/** Setting up participants on a task with a node definition: the XWorks actions, the node's role filter and resource pools. */
public class SetupParticipantsTest extends ServerTestBase {

	/**
	 * The same id is used to build both the config and the data.
	 */
	private static final String TABLE = "workflow.setupParticipantsComponent";

	/** A review task whose process has the roles REVIEWER and APPROVER. */
	private static WorkItem reviewTask() throws Exception {
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		WfAssignedActivityTemplate review = WorkflowFixture.task(ReviewWorkflowConfig.REVIEW, "Approve");
		// APPROVER is added on top of the roles the REVIEW task brings, so the node's role filter
		// has a role to drop.
		review.addRole(Role.toRole("APPROVER"));
		template.addStartNode(review);
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		return WorkflowFixture.workItems(WorkflowFixture.start(template, WorkflowFixture.notice(WorkflowFixture.unique("pn")))).get(0);
	}

	@Test
	void rolesAreFilteredAndLabelledByTheNodeAndTheXworksActionsUsed() throws Exception {
		WorkItem task = reviewTask();
		NmCommandBean page = TaskPageHost.commandBean(task);
		JcaComponentParams params = TaskPageHost.params(page);
		ComponentConfig config = TaskPageHost.config(TABLE, params);
		// The table uses the XWorks action model, named exactly as the builder returns it.
		assertEquals("xworks_setup_partcipants_table_actions", config.getActionModel());

		TreeHandlerAdapter tree = (TreeHandlerAdapter) TaskPageHost.data(TABLE, params);
		ModelContext mc = new ModelContext();
		mc.setNmCommandBean(page);
		// Set before asking for root nodes, which gives the handler the page's command bean.
		tree.setModelContext(mc);
		List<?> roles = tree.getRootNodes();
		// The internal names joined with commas give just "REVIEWER": APPROVER is filtered out.
		assertEquals("REVIEWER", roles.stream().map(r -> ((NmSimpleOid) r).getInternalName()).collect(Collectors.joining(",")));
		NmSimpleOid reviewer = (NmSimpleOid) roles.get(0);
		// The role's display type carries the text of its resource pool.
		assertEquals("Reviewers chosen from all users", reviewer.getDisplayType());

		// the host's table: each cell from the data utility registered for its column (in this table)
		ComponentDataConverter converter = ServiceDelegates.newInstance(ComponentDataConverter.class, "default");
		// The default converter fills each cell from the data utility registered for its column,
		// as the host page would. Row 0 is the REVIEWER role.
		Element reviewerRow = ((DefaultComponentModel) converter.convertRawData(config, params, tree, new ComponentDataConverterParams()))
				.getDataModel().getElementList().get(0);
		assertEquals("Reviewers chosen from all users", ((TextDisplayComponent) reviewerRow.getValue("descriptionOnSetupParticipants")).getValue());
		NmAction add = (NmAction) reviewerRow.getValue("addUsersToRole");
		assertEquals("workitem", add.getType());
		// workItemoidInternal holds the task's ObjectIdentifier as a string.
		assertEquals(task.getPersistInfo().getObjectIdentifier().toString(), add.getParams().get("workItemoidInternal"));
	}

	@Test
	void tasksWithoutNodeDefinitionKeepTheHostTable() throws Exception {
		// The template is built directly rather than through WorkflowFixture.template.
		WfProcessTemplate template = WfProcessTemplate.newWfProcessTemplate(WorkflowFixture.unique("plain"), "no marker", WorkflowFixture.site());
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		// Task id "x" is not one of the ReviewWorkflowConfig ids.
		WfAssignedActivityTemplate task = WorkflowFixture.task("x", "Done");
		task.addRole(Role.toRole("APPROVER"));
		template.addStartNode(task);
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		WorkItem item = WorkflowFixture.workItems(WorkflowFixture.start(template, WorkflowFixture.notice(WorkflowFixture.unique("pn")))).get(0);

		NmCommandBean page = TaskPageHost.commandBean(item);
		JcaComponentParams params = TaskPageHost.params(page);
		// The host's own action model stays in place.
		assertEquals("setup participants table actions", TaskPageHost.config(TABLE, params).getActionModel());
		TreeHandlerAdapter tree = (TreeHandlerAdapter) TaskPageHost.data(TABLE, params);
		ModelContext mc = new ModelContext();
		mc.setNmCommandBean(page);
		tree.setModelContext(mc);
		// No filtering: both REVIEWER and APPROVER remain.
		assertEquals(2, tree.getRootNodes().size());
		// The host's add-users action for the first role has type "work", not "workitem".
		assertEquals("work", ((NmAction) DataUtilityRegistry.getDataUtility("addUsersToRole").getDataValue("addUsersToRole",
				tree.getRootNodes().get(0), mc)).getType());
	}
}
