/*
 * Tests how WorkflowTemplateInfoService maps running workflow objects to the definitions declared
 * on config classes. A work item of a marked template resolves to its ActivityNodeInfo, and every
 * lookup route (work item, activity, reference, process, name) returns the same instances.
 * Templates without a marker resolve to null, while unknown template or node ids raise
 * ConfigurationException, whether they come up in a lookup or when a process starts. Invalid
 * config classes make afterPropertiesSet fail.
 */
package com.lorlevik.xworks.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.annotation.ActivityNodeDef;
import com.lorlevik.xworks.workflow.annotation.WorkflowTemplateDef;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.DefaultTemplateAndNodeIdParser;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoServiceImpl;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import wt.fc.ObjectReference;
import wt.fc.PersistenceHelper;
import wt.maturity.PromotionNotice;
import wt.workflow.definer.WfProcessTemplate;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;

/** Work items, activities and processes of a running workflow map to the config class's definitions. */
public class WorkflowTemplateInfoServiceTest extends ServerTestBase {

	@Test
	void runningWorkItemMapsToItsAnnotatedNode() throws Exception {
		WfProcessTemplate template = WorkflowFixture.template(ReviewWorkflowConfig.TEMPLATE_ID);
		template.addStartNode(WorkflowFixture.task(ReviewWorkflowConfig.PLAIN, "Done"));
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		WfProcess process = WorkflowFixture.start(template, WorkflowFixture.notice(WorkflowFixture.unique("pn")));
		WorkItem workItem = WorkflowFixture.workItems(process).get(0);

		WorkflowTemplateInfoService service = XWorksHelper.getWorkflowTemplateInfoService();
		// The lookup goes from the work item to its template's and node's markers, and from those
		// to the definitions declared in ReviewWorkflowConfig.
		ActivityNodeInfo node = service.getActivityNodeInfo(workItem);
		assertEquals(ReviewWorkflowConfig.PLAIN, node.getNodeId());
		assertEquals("plain", node.getActivityNodeDef().name().key());
		assertEquals(ReviewWorkflowConfig.TEMPLATE_NAME, node.getWorkflowTemplateInfo().getWorkflowTemplateDef().templateName());
		// The assertSame checks show that every lookup route hands back the same info object
		// rather than building a new one.
		assertSame(node.getWorkflowTemplateInfo(), service.getWorkflowTemplateInfoByWorkItem(workItem));
		assertSame(node.getWorkflowTemplateInfo(), service.getWorkflowTemplateInfoByWfProcess(process));
		assertSame(node.getWorkflowTemplateInfo(), service.getWorkflowTemplateInfoByName(ReviewWorkflowConfig.TEMPLATE_NAME));
		WfAssignedActivity activity = workItem.getActivity();
		assertSame(node, service.getActivityNodeInfo(activity));
		assertSame(node, service.getActivityNodeInfo(ObjectReference.newObjectReference(workItem)));
		// NOTIFY and DECIDE are absent from this stored template, so these answers come from the
		// config class's declarations, not from the template's nodes.
		assertTrue(node.getWorkflowTemplateInfo().haveRobotNodeInfo(ReviewWorkflowConfig.NOTIFY));
		assertTrue(node.getWorkflowTemplateInfo().haveConnectorNodeInfo(ReviewWorkflowConfig.DECIDE));
	}

	@Test
	void unmarkedTemplatesMapToNothingAndUnknownIdsAreConfigurationFaults() throws Exception {
		WfProcessTemplate template = WfProcessTemplate.newWfProcessTemplate(WorkflowFixture.unique("plain"), "no marker",
				WorkflowFixture.site());
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		template.addStartNode(WorkflowFixture.task("x", "Done"));
		template = (WfProcessTemplate) PersistenceHelper.manager.save(template);
		PromotionNotice pbo = WorkflowFixture.notice(WorkflowFixture.unique("pn"));
		WfProcess process = WorkflowFixture.start(template, pbo);
		WorkflowTemplateInfoService service = XWorksHelper.getWorkflowTemplateInfoService();
		// Without a TEMPLATE_ID marker, the service returns null instead of raising a fault, even
		// though the node carries a NODE_ID marker.
		assertNull(service.getWorkflowTemplateInfoByWfProcess(process));
		assertNull(service.getActivityNodeInfo(WorkflowFixture.workItems(process).get(0)));

		// An id that is missing from every config class is a fault, unlike a template that has no
		// marker at all.
		assertThrows(ConfigurationException.class, () -> service.getWorkflowTemplateInfoById("noSuchTemplate"));
		assertThrows(ConfigurationException.class, () -> service.getActivityNodeInfo(ReviewWorkflowConfig.TEMPLATE_ID, "noSuchNode"));

		WfProcessTemplate unknown = WorkflowFixture.template("unknownTemplate");
		unknown.addStartNode(WorkflowFixture.task("x", "Done"));
		unknown = (WfProcessTemplate) PersistenceHelper.manager.save(unknown);
		// A second variable holds the template because the lambda below needs an effectively final
		// variable, and unknown is reassigned.
		WfProcessTemplate stored = unknown;
		// A marker naming an unknown template id already makes the process start fail.
		assertThrows(ConfigurationException.class, () -> WorkflowFixture.start(stored, pbo));
	}

	/**
	 * The test expects this template id to be rejected when the service starts.
	 */
	@WorkflowTemplateDef(templateId = "bad-id", templateName = "bad")
	static class BadIdConfig {
	}

	/**
	 * Node id "a" is declared both in activityNodes and on the field, which gives the duplicate
	 * the test expects to be rejected.
	 */
	@WorkflowTemplateDef(templateId = "dupNodes", templateName = "dupNodes",
			activityNodes = @ActivityNodeDef(nodeId = "a", name = @ResourceBundleKey))
	static class DuplicateNodeConfig {
		@ActivityNodeDef(nodeId = "a", name = @ResourceBundleKey)
		String a;
	}

	@Test
	void invalidConfigClassesStopTheService() {
		for (String className : Arrays.asList(BadIdConfig.class.getName(), DuplicateNodeConfig.class.getName(),
				String.class.getName())) {
			// Each class gets a fresh service, so one class's failure cannot affect the next
			// check.
			WorkflowTemplateInfoServiceImpl service = new WorkflowTemplateInfoServiceImpl();
			service.setTemplateAndNodeIdParser(new DefaultTemplateAndNodeIdParser());
			service.setProcessConfigClassName(Collections.singletonList(className));
			assertThrows(ConfigurationException.class, service::afterPropertiesSet, className);
		}
		WorkflowTemplateInfoServiceImpl twice = new WorkflowTemplateInfoServiceImpl();
		// Listing the same valid class twice is expected to fail as a configuration fault.
		twice.setProcessConfigClassName(Arrays.asList(ReviewWorkflowConfig.class.getName(), ReviewWorkflowConfig.class.getName()));
		assertThrows(ConfigurationException.class, twice::afterPropertiesSet);
	}
}
