/*
 * Tests DefaultWorkflowInitiator, which receives a template name, the site container and a
 * business object through a WfProcessInitContext. The first test stores a one-task template and a
 * notice that carries a team template. It then checks the started process's name format, its
 * running state, its primary business object, its team template and its single work item. The
 * second test covers the start marker that yields null, and the blank and unknown template names
 * that raise ConfigurationException.
 */
package com.lorlevik.xworks.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.WorkflowUtils;

import wt.fc.PersistenceHelper;
import wt.maturity.PromotionNotice;
import wt.team.TeamTemplate;
import wt.team.TeamTemplateReference;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.engine.WfProcess;
import wt.workflow.engine.WfState;

/** The default initiator starts a named process of a template for a business object. */
public class WorkflowInitiatorTest extends ServerTestBase {

	/**
	 * Builds the context the initiator needs; the container is always the exchange site, the same
	 * one WorkflowFixture stores templates in.
	 */
	private static WorkflowInitiator.WfProcessInitContext context(String templateName, PromotionNotice pbo) throws Exception {
		WorkflowInitiator.WfProcessInitContext context = new WorkflowInitiator.WfProcessInitContext();
		context.setWorkflowTemplateName(templateName);
		context.setContainerRef(WorkflowFixture.site());
		context.setPrimaryBusinessObject(pbo);
		return context;
	}

	@Test
	void startsANamedProcessForTheBusinessObject() throws Exception {
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		template.addStartNode(WorkflowFixture.task(ReviewWorkflowConfig.PLAIN, "Done"));
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		PromotionNotice pbo = WorkflowFixture.notice(WorkflowFixture.unique("pn"));
		// A team template is attached to the notice, and the notice is saved again, so the test
		// can check that the process takes over the notice's team template.
		TeamTemplate teamTemplate = (TeamTemplate) PersistenceHelper.manager.save(
				TeamTemplate.newTeamTemplate(WorkflowFixture.unique("team"), WorkflowFixture.site()));
		pbo.setTeamTemplateId(TeamTemplateReference.newTeamTemplateReference(teamTemplate));
		pbo = (PromotionNotice) PersistenceHelper.manager.save(pbo);

		// This test gets the initiator through XWorksHelper, while the next test constructs it
		// directly.
		WorkflowInitiator initiator = XWorksHelper.getObjectInstance(DefaultWorkflowInitiator.class);
		WfProcess process = initiator.initiateProcess(context(template.getName(), pbo));

		// The expected name is the template name, "PromotionNotice - " plus the notice name, and a
		// timestamp, separated by commas. For example, it begins with
		// "xwTemplate1a2b3c4d,PromotionNotice - pn5e6f7a8b,". The template name goes into the
		// regex unescaped, which works because unique names hold only letters and hex digits.
		assertTrue(process.getName().matches(template.getName() + ",PromotionNotice - " + pbo.getName()
				+ ",\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"), process.getName());
		assertEquals(WfState.OPEN_RUNNING, process.getState());
		assertEquals(pbo.getPersistInfo().getObjectIdentifier(),
				WorkflowUtils.getPrimaryBusinessObject(process).getPersistInfo().getObjectIdentifier());
		assertEquals(teamTemplate.getPersistInfo().getObjectIdentifier(), process.getTeamTemplateId().getObject().getPersistInfo().getObjectIdentifier());
		// Exactly one work item is expected, namely the PLAIN start task.
		assertEquals(1, WorkflowFixture.workItems(process).size());
	}

	@Test
	void noStartMarkerBlankOrUnknownTemplateName() throws Exception {
		PromotionNotice pbo = WorkflowFixture.notice(WorkflowFixture.unique("pn"));
		DefaultWorkflowInitiator initiator = new DefaultWorkflowInitiator();
		// The marker name makes the initiator return null and start nothing.
		assertNull(initiator.initiateProcess(context("___NO_WORKFLOW_START___", pbo)));
		// A blank name counts as a configuration fault, not as a missing start.
		assertThrows(ConfigurationException.class, () -> initiator.initiateProcess(context(" ", pbo)));
		// A fresh unique name matches no stored template.
		assertThrows(ConfigurationException.class, () -> initiator.initiateProcess(context(WorkflowFixture.unique("none"), pbo)));
	}
}
