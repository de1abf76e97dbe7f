/*
 * Checks how the task page handles change tasks and the task attributes panel. changeTask builds a
 * change notice with a chosen number of change activities linked by IncludedIn2, starts a one-task
 * review workflow on it, and returns the first work item together with the first activity. The
 * first test compares, for one activity and for two, which PBO the page resolves and whether the
 * xwImplement action is visible. The second test checks the attributes panel's view and the id of
 * its second component.
 */
package com.lorlevik.xworks.workflow.builders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.CustomizableViewConfig;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.workflow.ReviewWorkflowConfig;
import com.lorlevik.xworks.workflow.WorkflowFixture;

import wt.change2.IncludedIn2;
import wt.change2.WTChangeActivity2;
import wt.change2.WTChangeOrder2;
import wt.fc.ObjectReference;
import wt.fc.PersistenceHelper;
import wt.services.ServiceDelegates;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.work.WorkItem;

/** E9c/E9d: a change task of a notice with one change activity shows that activity; the task attributes view. */
public class ChangeTaskAndAttributesTest extends ServerTestBase {

	/** A review task of a change notice with the given number of change activities; returns the task and the first activity. */
	private static Object[] changeTask(int activities) throws Exception {
		WTChangeOrder2 ecn = WTChangeOrder2.newWTChangeOrder2(WorkflowFixture.unique("ECN"), "ecn");
		ecn.setContainerReference(WorkflowFixture.site());
		// The notice is saved in the site container before any activity is linked to it.
		ecn = (WTChangeOrder2) PersistenceHelper.manager.save(ecn);
		WTChangeActivity2 first = null;
		for (int i = 0; i < activities; i++) {
			WTChangeActivity2 eca = WTChangeActivity2.newWTChangeActivity2(WorkflowFixture.unique("ECA"), "eca");
			eca.setContainerReference(WorkflowFixture.site());
			eca = (WTChangeActivity2) PersistenceHelper.manager.save(eca);
			// IncludedIn2 links the notice and the activity, and this link is how the notice has
			// its activities.
			PersistenceHelper.manager.save(IncludedIn2.newIncludedIn2(ecn, eca));
			// Keeps only the first activity created. It stays null when activities is 0.
			first = first == null ? eca : first;
		}
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		template.addStartNode(WorkflowFixture.task(ReviewWorkflowConfig.PLAIN, "Done"));
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		// Index 0 holds the first work item, index 1 the first activity or null.
		return new Object[] { WorkflowFixture.workItems(WorkflowFixture.start(template, ecn)).get(0), first };
	}

	private static UIValidationStatus filter(WorkItem task) throws Exception {
		// The filter delegate is looked up by name, and the key names action xwImplement in model
		// changeTaskActions.
		UIValidationFilter filter = ServiceDelegates.newInstance(UIValidationFilter.class, "configurableTypeBasedXconfActionFilter");
		UIValidationCriteria criteria = UIValidationCriteria.newInstance();
		criteria.setContextObject(ObjectReference.newObjectReference(task));
		return filter.preValidateAction(UIValidationKey.newInstance("xwImplement", "changeTaskActions"), criteria);
	}

	@Test
	void changeTaskOfANoticeWithOneActivityShowsTheActivityAndItsActions() throws Exception {
		// the host's task-form action settings: the action applies to change activities
		System.setProperty("changeTaskActions.xwImplement", WTChangeActivity2.class.getName());
		Object[] single = changeTask(1);
		WorkItem task = (WorkItem) single[0];
		// pboCompId tells the PBO component which details view it serves.
		JcaComponentParams params = TaskPageHost.params(TaskPageHost.commandBean(task, "pboCompId", "changeTask.details"));
		// The return value is unused: building the config stores pboOid on the params.
		TaskPageHost.config("workflowTask.pbo", params);
		// With one activity, the page shows that activity as its PBO instead of the notice.
		assertEquals(new NmOid((WTChangeActivity2) single[1]).toString(), params.getAttribute("pboOid").toString());
		// The action is enabled with one activity and hidden with two below, following the object
		// the page shows.
		assertEquals(UIValidationStatus.ENABLED, filter(task));

		WorkItem twoActivities = (WorkItem) changeTask(2)[0];
		JcaComponentParams notice = TaskPageHost.params(TaskPageHost.commandBean(twoActivities, "pboCompId", "changeTask.details"));
		TaskPageHost.config("workflowTask.pbo", notice);
		// With two activities, pboOid falls back to the work item's own PBO, the notice.
		assertEquals(new NmOid(twoActivities.getPrimaryBusinessObject().getObject()).toString(), notice.getAttribute("pboOid").toString());
		assertEquals(UIValidationStatus.HIDDEN, filter(twoActivities));
	}

	@Test
	void taskAttributesUseTheXworksViewAndNameTheCommentGroup() throws Exception {
		WorkItem task = WorkflowFixture.startPlainTask("Done");
		ComponentConfig config = TaskPageHost.config("workitem.details.attributes", TaskPageHost.params(TaskPageHost.commandBean(task)));
		// The attributes panel renders through the XWorks JSP.
		assertEquals("/xworks/workitemAttributes.jsp", ((CustomizableViewConfig) config).getView());
		// The comment group input is the second component.
		assertEquals("workitem_details_attributes_group_input", config.getComponents().get(1).getId());
	}
}
