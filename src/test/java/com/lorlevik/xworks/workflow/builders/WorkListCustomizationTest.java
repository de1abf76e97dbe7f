/*
 * Checks the data utilities and table builders behind the task pages, each run against a real work
 * item started through the workflow fixture. The value helper asks a registered data utility for
 * one column's value, with a command bean whose primary object is the page's work item, so a test
 * can pair a datum with a different page. The process task table is built by the host's resolver
 * through TaskPageHost, config first and then data from that config. The phase-bar tests start
 * their own review process, whose process variable sets which phases have passed.
 */
package com.lorlevik.xworks.workflow.builders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.DataUtilityRegistry;
import com.lorlevik.core.components.rendering.guicomponents.DateDisplayComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.netmarkets.util.misc.NmURL;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.workflow.ReviewWorkflowConfig;
import com.lorlevik.xworks.workflow.WorkflowFixture;

import wt.fc.PersistenceHelper;
import wt.maturity.PromotionNotice;
import wt.org.OrganizationServicesHelper;
import wt.session.SessionHelper;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WorkItem;
import wt.workflow.work.WorkflowHelper;

/** E9a/E9b: task names, links and start dates in the task lists, and the phase bar of a task. */
public class WorkListCustomizationTest extends ServerTestBase {

	/**
	 * No extra request parameters are given, so the utility sees only the page object and the
	 * English locale; the datum is the object the cell is rendered for.
	 */
	private static Object value(String id, Object datum, WorkItem page) throws Exception {
		ModelContext mc = new ModelContext();
		mc.setNmCommandBean(TaskPageHost.commandBean(page));
		return DataUtilityRegistry.getDataUtility(id).getDataValue(id, datum, mc);
	}

	@Test
	void tasksAreNamedByTheirNodesGeneratorWithoutLink() throws Exception {
		// A review task is named after the notice it works on, so a notice named pn1 gives Review
		// of pn1, and the name is plain text, not a link.
		WorkItem review = WorkflowFixture.startTask(ReviewWorkflowConfig.REVIEW, "Approve");
		TextDisplayComponent name = (TextDisplayComponent) value("displayIdentifier", review, review);
		assertEquals("Review of " + ((PromotionNotice) review.getPrimaryBusinessObject().getObject()).getName(), name.getValue());
		assertFalse(name.isCreateHyperlinks());

		// The plain task's name is its task name, a comma and the name of its parent process.
		WorkItem plain = WorkflowFixture.startPlainTask("Done");
		String process = plain.getActivity().getParentProcess().getName();
		assertEquals("plain, " + process, ((TextDisplayComponent) value("displayIdentifier", plain, plain)).getValue());
	}

	@Test
	void taskTableLinksOpenTasksForOwnersAndAdministratorsAndShowsStartDates() throws Exception {
		WorkItem item = WorkflowFixture.startPlainTask("Done");
		// The administrator running the test gets an NmURL labelled with the task name and styled
		// as an uncompleted work item.
		Object link = value("workName", item, item);
		assertEquals("plain", ((NmURL) link).getLabel());
		assertEquals("workitem_link_uncompleted", ((NmURL) link).getDivClass());
		assertEquals(item.getCreateTimestamp(), ((DateDisplayComponent) value("workStartDate", item, item)).getValue());

		// A freshly registered user, neither owner nor administrator, gets only the bare task
		// name, a String rather than a link.
		String other = WorkflowFixture.unique("viewer");
		OrganizationServicesHelper.manager.registerUser(other, "pw");
		SessionHelper.manager.setPrincipal(other);
		try {
			assertEquals("plain", value("workName", item, item));
		} finally {
			// Restored in finally so the rest of this test and later tests run as administrator
			// even if the assertion fails.
			SessionHelper.manager.setAdministrator();
		}

		// Once the task is completed, even the administrator gets the bare name; the item is
		// refreshed so the utility sees the completed state, while the page stays the original
		// item.
		WorkflowHelper.service.workComplete(item, null, new Vector<String>(Arrays.asList("Done")));
		assertEquals("plain", value("workName", PersistenceHelper.manager.refresh(item), item));
	}

	@Test
	void processTaskTableSortsByCompletionAndListsTheProcessTasks() throws Exception {
		WorkItem item = WorkflowFixture.startPlainTask("Done");
		WfProcess process = item.getActivity().getParentProcess();
		// The process is the page's primary object, so the table lists that process's tasks.
		com.lorlevik.jca.mvc.components.JcaComponentParams params = TaskPageHost.params(TaskPageHost.commandBean(process));
		TableConfig table = (TableConfig) TaskPageHost.config("enterpriseui.netmarkets.workitem.list", params);
		List<String> columns = table.getComponents().stream().map(ComponentConfig::getId).collect(Collectors.toList());
		assertTrue(columns.containsAll(Arrays.asList("workName", "workStartDate", "workCompletedDate")), String.valueOf(columns));
		// The column is looked up by id because this test does not fix its position in the config.
		ColumnConfig completed = (ColumnConfig) table.getComponents().get(columns.indexOf("workCompletedDate"));
		assertTrue(completed.isDefaultSort());
		// The data helper builds the config again before asking for rows; the process's only task
		// is expected as the first row.
		List<?> rows = (List<?>) TaskPageHost.data("enterpriseui.netmarkets.workitem.list", params);
		assertEquals(item.getPersistInfo().getObjectIdentifier(), ((WorkItem) rows.get(0)).getPersistInfo().getObjectIdentifier());
	}

	/** start → review of a process whose variable processPassedPhase holds the phases. */
	private static WorkItem reviewWithPassedPhases(String... passed) throws Exception {
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		template.addStartNode(WorkflowFixture.task(ReviewWorkflowConfig.REVIEW, "Approve"));
		template.setVariable("processPassedPhase", new HashSet<String>(Arrays.asList(passed)));
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		// Starts the saved template for a fresh notice and takes its first work item, the open
		// review task.
		return WorkflowFixture.workItems(WorkflowFixture.start(template, WorkflowFixture.notice(WorkflowFixture.unique("pn")))).get(0);
	}

	@Test
	void phaseBarMarksPhasesBeforeTheTaskPassedAndTheTasksPhaseCurrent() throws Exception {
		// With nothing passed, the phase before the task's own is marked passed, the task's phase
		// current and the one after it not passed, with dashes between them.
		WorkItem review = reviewWithPassedPhases();
		String bar = ((TextDisplayComponent) value("process_progress", review, review)).getValue();
		assertEquals("<div class=\"process_progress_bar\"><span class=\"progress_phase progress_phase_passed\">Prepare</span>"
				+ "<span class=\"progress_phase_seperator\">-</span><span class=\"progress_phase progress_phase_current\">Review</span>"
				+ "<span class=\"progress_phase_seperator\">-</span><span class=\"progress_phase progress_phase_not_passed\">Release</span></div>", bar);

		// The datum comes from a process that lists release as passed while the page stays the
		// first review; Release is then marked passed even though it follows the current phase.
		String released = ((TextDisplayComponent) value("process_progress", reviewWithPassedPhases("release"), review)).getValue();
		assertTrue(released.contains("progress_phase_passed\">Release"), released);

		WorkItem plain = WorkflowFixture.startPlainTask("Done");
		// A task outside the review template gets an empty bar.
		assertEquals("", ((TextDisplayComponent) value("process_progress", plain, plain)).getValue());
	}
}
