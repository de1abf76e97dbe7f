/*
 * Checks the XWorks customizations of the workflow task page through the host's builders, tab
 * delegate, PBO menu controller and validators. hostActions runs once before the tests and
 * registers what the host would provide: a workitem action xwReviewAction, a promotion-request
 * action model of three actions, and a server codebase if none is set. REVIEW tasks get the
 * customized nav bar and tabs, while plain tasks and parts keep the host's. menu calls the PBO
 * menu controller with a mock request and scrapes data-action attributes from its HTML, so the
 * test can compare the actions shown with and without a tab id.
 */
package com.lorlevik.xworks.workflow.builders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.lorlevik.core.ui.validation.UIComponentValidator;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.jca.mvc.builders.DefaultInfoPageBuilder;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.InfoConfig;
import com.lorlevik.mvc.components.MultiComponentConfig;
import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.NmHTMLActionModel;
import com.lorlevik.netmarkets.util.misc.StandardNmActionService;
import com.lorlevik.windchill.enterprise.work.tab.WorkflowTaskPageTabDelegate;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.ReviewWorkflowConfig;
import com.lorlevik.xworks.workflow.WorkflowFixture;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.maturity.PromotionNotice;
import wt.part.WTPart;
import wt.services.ServiceDelegates;
import wt.workflow.work.WorkItem;

/**
 * A task whose node customizes its tabs gets the XWorks nav bar (other objects keep the host's info page), the
 * configured tabs, and a PBO menu limited to the tab's PBO actions; the task attachments tab is always enabled.
 */
public class TaskPageCustomizationTest extends ServerTestBase {

	/**
	 * Registered in hostActions and later mapped to the PBO's type through a system property.
	 */
	private static final String PBO_MODEL = "xwTestPromotionActions";

	@BeforeAll
	static void hostActions() {
		// the host's actions XML, action models and wt.properties entries
		StandardNmActionService actions = (StandardNmActionService) NmActionServiceHelper.service;
		// This is the action the first configured tab uses; it must exist for that tab to be
		// enabled.
		actions.registerAction(new NmAction("workitem", "xwReviewAction"));
		NmHTMLActionModel model = new NmHTMLActionModel(PBO_MODEL);
		// Adds view, edit and delete in that order; the menu test expects the same order.
		for (String name : new String[] { "view", "edit", "delete" }) {
			model.addAction(new NmAction("promotionRequest", name));
		}
		actions.registerActionModel(model);
		// The codebase is set only when absent, so an existing value is kept. The URL assertion
		// builds on whichever value is present.
		if (System.getProperty("wt.server.codebase") == null) {
			System.setProperty("wt.server.codebase", "http://plm.example.com/Windchill");
		}
	}

	@Test
	void infoPageOfACustomizedTaskUsesTheXworksNavBar() throws Exception {
		WorkItem review = WorkflowFixture.startTask(ReviewWorkflowConfig.REVIEW, "Approve");
		InfoConfig info = (InfoConfig) TaskPageHost.config("infoPage", TaskPageHost.params(TaskPageHost.commandBean(review)));
		// A REVIEW task gets the customized nav bar, hides the add-tab button and includes a
		// process_progress component.
		assertEquals("workitem third nav xworks customized", info.getNavBarName());
		assertTrue(info.isHideAddNewTab());
		assertTrue(info.getComponents().stream().anyMatch(c -> "process_progress".equals(c.getId())));

		WorkItem plain = WorkflowFixture.startPlainTask("Done");
		InfoConfig ootb = (InfoConfig) TaskPageHost.config("infoPage", TaskPageHost.params(TaskPageHost.commandBean(plain)));
		// A plain task keeps the host's nav bar name.
		assertEquals("workitem third nav", ootb.getNavBarName());

		WTPart part = (WTPart) PersistenceHelper.manager.save(WTPart.newWTPart(WorkflowFixture.unique("P"), "bracket"));
		InfoConfig partInfo = (InfoConfig) TaskPageHost.config("infoPage", TaskPageHost.params(TaskPageHost.commandBean(part)));
		// A part gets the default info page tab set.
		assertEquals(DefaultInfoPageBuilder.TAB_SET, partInfo.getTabSet());
	}

	@Test
	void tabDelegateReplacesTheTaskTabsByTheConfiguredOnes() throws Exception {
		WorkItem review = WorkflowFixture.startTask(ReviewWorkflowConfig.REVIEW, "Approve");
		// These are the host's default tabs: one taskDetailsPage action.
		NmHTMLActionModel ootbTabs = new NmHTMLActionModel("taskDetailsPageTabSet");
		ootbTabs.addAction(new NmAction("workitem", "taskDetailsPage"));
		// The delegate is looked up by the WorkItem class name.
		WorkflowTaskPageTabDelegate delegate = ServiceDelegates.newInstance(WorkflowTaskPageTabDelegate.class, WorkItem.class.getName());
		NmObject datum = new NmObject(new NmOid(review));
		delegate.init(ootbTabs, datum, "workitem", "taskDetailsPageTabSet", TaskPageHost.commandBean(review));

		List<?> tabs = delegate.getDefaultAndDynamicTabs().getActions();
		// Two configured tabs replace the host's single tab.
		assertEquals(2, tabs.size());
		NmHTMLActionModel tab = (NmHTMLActionModel) tabs.get(0);
		assertEquals("Review documents", tab.getLabel());
		// The tab oid is the datum oid plus "~xwReviewTab". The menu test sends the same form as
		// tabId.
		assertEquals(datum.getOid() + "~xwReviewTab", ((com.lorlevik.netmarkets.util.misc.NmHTMLTabActionModel) tab).getOid());
		assertEquals(UIValidationStatus.ENABLED, tab.getValidationStatus());
		assertEquals("xwReviewAction", ((NmAction) tab.getActions().get(0)).getAction());
		// a tab none of whose actions exist is hidden
		assertEquals(UIValidationStatus.HIDDEN, ((NmHTMLActionModel) tabs.get(1)).getValidationStatus());
	}

	@Test
	void pboMenuIsLimitedToTheTabsPboActions() throws Exception {
		WorkItem review = WorkflowFixture.startTask(ReviewWorkflowConfig.REVIEW, "Approve");
		Persistable pbo = review.getPrimaryBusinessObject().getObject();
		// The property key ends with the full type name of the PBO, and its value points the task
		// form at PBO_MODEL.
		System.setProperty("wt.workflow.taskform.subjectActionModel."
				+ ObjectTypeUtils.getFullTypeName(ObjectTypeUtils.getInternalTypeName((PromotionNotice) pbo)), PBO_MODEL);

		JcaComponentParams params = TaskPageHost.params(TaskPageHost.commandBean(review));
		ComponentConfig config = TaskPageHost.config("workflowTask.pboAction", params);
		assertEquals("/workitem/pboActionMenu.jsp", ((MultiComponentConfig) config).getView());
		// The menu URL is the codebase followed by the XWorks menu path.
		assertEquals(System.getProperty("wt.server.codebase") + "/ptc1/XWorksPBOActionMenu", params.getAttribute("url"));
		assertEquals(PBO_MODEL, params.getAttribute("actionModelName").toString());

		ExtendedPBOActionMenuContoller controller = XWorksHelper.getObjectInstance(ExtendedPBOActionMenuContoller.class);
		// With the tab id only view is shown; without one, all three actions appear in model
		// order.
		assertEquals(Arrays.asList("view"), menu(controller, pbo, ObjectReference.newObjectReference(review) + "~xwReviewTab"));
		assertEquals(Arrays.asList("view", "edit", "delete"), menu(controller, pbo, null));
	}

	/** The actions of the menu the controller writes for the page's request. */
	private static List<String> menu(ExtendedPBOActionMenuContoller controller, Persistable pbo, String tabId) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/ptc1/XWorksPBOActionMenu");
		request.addParameter("oid", new NmOid(pbo).toString());
		request.addParameter("actions", PBO_MODEL);
		// tabId is sent only when given, which gives the unrestricted case when it is null.
		if (tabId != null) {
			request.addParameter("tabId", tabId);
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		controller.processRequest(request, response);
		List<String> result = new ArrayList<String>();
		// Captures the word characters of each data-action attribute in the order they appear in
		// the HTML.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("data-action=\"(\\w+)\"").matcher(response.getContentAsString());
		while (m.find()) {
			result.add(m.group(1));
		}
		return result;
	}

	@Test
	void taskAttachmentsTabIsAlwaysEnabled() throws Exception {
		WorkItem review = WorkflowFixture.startTask(ReviewWorkflowConfig.REVIEW, "Approve");
		// The validator is looked up under the tab's key, taskAttachmentsPage.
		UIComponentValidator validator = ServiceDelegates.newInstance(UIComponentValidator.class, "taskAttachmentsPage");
		UIValidationCriteria criteria = UIValidationCriteria.newInstance();
		criteria.setContextObject(ObjectReference.newObjectReference(review));
		// With the review task as the context, the first result is ENABLED.
		assertEquals(UIValidationStatus.ENABLED, validator.performFullPreValidation(UIValidationKey.newInstance("taskAttachmentsPage"),
				criteria, Locale.ENGLISH).getAllResults().get(0).getStatus());
		// Even with empty criteria and no context object, at least one result is ENABLED.
		assertFalse(validator.performFullPreValidation(UIValidationKey.newInstance("taskAttachmentsPage"), UIValidationCriteria.newInstance(),
				Locale.ENGLISH).getResults(UIValidationStatus.ENABLED).isEmpty());
	}
}
