/*
 * Tests that the routing and robot expressions stored in a template reach the matching definitions
 * of ReviewWorkflowConfig. startCheck builds and starts a shared template in which the check
 * node's routing expression picks between a plain task (Small) and a notify robot (Large). Each
 * test then completes the check work item with a chosen event and inspects which nodes received
 * work items and what ReviewWorkflowConfig.CALLS recorded. Further tests call RoutingExecutor and
 * RobotExecutor directly to cover routing by node id and the ConfigurationException raised for a
 * wrong node or context.
 */
package com.lorlevik.xworks.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.workflow.expressions.RobotExecutor;
import com.lorlevik.xworks.workflow.expressions.RoutingExecutor;

import wt.fc.ObjectReference;
import wt.fc.PersistenceHelper;
import wt.maturity.PromotionNotice;
import wt.util.WTException;
import wt.workflow.definer.WfAssignedActivityTemplate;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.engine.WfProcess;
import wt.workflow.engine.WfState;
import wt.workflow.work.WorkItem;
import wt.workflow.work.WorkflowHelper;

/** The expressions written into the templates run the config class's routing and robot definitions. */
public class WorkflowExpressionsTest extends ServerTestBase {

	/** start → check (routing expression) → Small: plain task, Large: notify robot. */
	private static WfProcess startCheck(String pboName) throws WTException {
		// The TEMPLATE_ID marker in the template's description is what lets the expressions find
		// ReviewWorkflowConfig's definitions for this template.
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		WfAssignedActivityTemplate check = WorkflowFixture.task(ReviewWorkflowConfig.CHECK, "Small", "Large");
		// With this expression set, the engine asks RoutingExecutor which event to follow instead
		// of following the user's vote.
		check.setRoutingExpression(WorkflowFixture.ROUTING);
		template.addStartNode(check);
		template.addLink(check, "Small", WorkflowFixture.task(ReviewWorkflowConfig.PLAIN, "Done"));
		template.addLink(check, "Large", WorkflowFixture.robot(ReviewWorkflowConfig.NOTIFY));
		// The fixture has already stored the template once, so it is saved again here to store the
		// added nodes and links before the process starts.
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		return WorkflowFixture.start(template, WorkflowFixture.notice(pboName));
	}

	/**
	 * Returns one activity name per work item, in the order getWorkItems yields them; the tests
	 * compare ordered lists, so they depend on that order.
	 */
	private static List<String> nodesWithWorkItems(WfProcess process) throws WTException {
		return WorkflowFixture.workItems(process).stream().map(w -> w.getActivity().getName()).collect(Collectors.toList());
	}

	@Test
	void activityRoutingComesFromTheNodesRoutingExpression() throws Exception {
		WfProcess process = startCheck("pn1");
		WorkItem check = WorkflowFixture.workItems(process).get(0);
		// the user votes Large, the node's expression routes the short name to Small
		WorkflowHelper.service.workComplete(check, null, new Vector<String>(Arrays.asList("Large")));
		// The completed check item stays listed and a plain-task item follows it, which shows that
		// the Small branch ran although the user voted Large.
		assertEquals(Arrays.asList(ReviewWorkflowConfig.CHECK, ReviewWorkflowConfig.PLAIN), nodesWithWorkItems(process));
		assertTrue(ReviewWorkflowConfig.CALLS.contains("routing:WfAssignedActivity"));
	}

	@Test
	void robotRunsEveryExpressionOfItsNode() throws Exception {
		// The unique suffix makes the name long enough for the Large branch, and lets the count
		// below ignore CALLS entries left by other tests.
		String name = WorkflowFixture.unique("pnLong");
		WfProcess process = startCheck(name);
		WorkflowHelper.service.workComplete(WorkflowFixture.workItems(process).get(0), null, new Vector<String>(Arrays.asList("Small")));
		// The expected count of 2 means that each expression of the robot node ran once for this
		// business object.
		assertEquals(2, ReviewWorkflowConfig.CALLS.stream().filter(("robot:" + name)::equals).count());
		// Only the check item exists, because the robot branch creates no work item.
		assertEquals(Arrays.asList(ReviewWorkflowConfig.CHECK), nodesWithWorkItems(process));
		// The process is refreshed because the in-memory object does not reflect the completion
		// that followed the robot.
		assertEquals(WfState.CLOSED_COMPLETED_EXECUTED, ((WfProcess) PersistenceHelper.manager.refresh(process)).getState());
	}

	@Test
	void connectorRoutingByNodeIdWithOrWithoutTemplateId() throws Exception {
		WfProcess process = startCheck("pn2");
		PromotionNotice pbo = (PromotionNotice) PersistenceHelper.manager.refresh(
				WorkflowFixture.workItems(process).get(0).getPrimaryBusinessObject().getObject());
		// This context has the shape the engine hands to expressions: a reference to the process
		// first, then the primary business object.
		Object[] context = { ObjectReference.newObjectReference(process), pbo };
		// Looking up by node id alone returns DECIDE's connector events.
		assertEquals(Arrays.asList("Left", "Right"), RoutingExecutor.runConnectorExpression(ReviewWorkflowConfig.DECIDE, context));
		// With the template id, CHECK routes the short name "pn2" to Small.
		assertEquals("Small", RoutingExecutor.runConnectorExpression(ReviewWorkflowConfig.TEMPLATE_ID, ReviewWorkflowConfig.CHECK, context));
		// NOTIFY is defined as a robot node, so asking it for connector routing is expected to
		// fail as a configuration fault.
		assertThrows(ConfigurationException.class,
				() -> RoutingExecutor.runConnectorExpression(ReviewWorkflowConfig.TEMPLATE_ID, ReviewWorkflowConfig.NOTIFY, context));
	}

	@Test
	void nodeWithoutRoutingExpressionIsAConfigurationFault() throws Exception {
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		WfAssignedActivityTemplate plain = WorkflowFixture.task(ReviewWorkflowConfig.PLAIN, "Done");
		// PLAIN is given a routing expression here, although its definition in the config supplies
		// no routing.
		plain.setRoutingExpression(WorkflowFixture.ROUTING);
		template.addStartNode(plain);
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		WfProcess process = WorkflowFixture.start(template, WorkflowFixture.notice("pn3"));
		WTException e = assertThrows(WTException.class, () -> WorkflowHelper.service.workComplete(
				WorkflowFixture.workItems(process).get(0), null, new Vector<String>(Arrays.asList("Done"))));
		// The engine reports the failure as a WTException, so the test checks the cause to find
		// the ConfigurationException.
		assertInstanceOf(ConfigurationException.class, e.getCause());
	}

	@Test
	void robotOutsideAnExpressionFrameOrWithoutProcessIsAConfigurationFault() throws Exception {
		WfProcess process = startCheck("pn4");
		// A direct call from the test is outside any expression the engine is running, so it fails
		// even though a process reference is present.
		assertThrows(ConfigurationException.class,
				() -> RobotExecutor.runExpressions(new Object[] { ObjectReference.newObjectReference(process), null }));
		assertThrows(ConfigurationException.class, () -> RobotExecutor.runExpressions(new Object[] { null, null }));
	}
}
