/*
 * Declares the "xwReview" workflow template through annotations: the class annotation gives a
 * related-object group and three phases, and each annotated constant field declares one activity,
 * robot or connector node by id. The nested classes are the hooks the annotations name: work-item
 * callbacks, task naming, role filtering, transition triggers, routings and a robot. Each hook
 * that records appends a line to the shared CALLS list, so a test can assert which hooks ran and
 * in what order.
 */
package com.lorlevik.xworks.workflow;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.workflow.annotation.AccessPermissionEnum;
import com.lorlevik.xworks.workflow.annotation.ActionComponent;
import com.lorlevik.xworks.workflow.annotation.ActivityNodeDef;
import com.lorlevik.xworks.workflow.annotation.ConnectorNodeDef;
import com.lorlevik.xworks.workflow.annotation.CustomizedTaskTab;
import com.lorlevik.xworks.workflow.annotation.PermissionToCollectedObject;
import com.lorlevik.xworks.workflow.annotation.PermissionToRelatedObject;
import com.lorlevik.xworks.workflow.annotation.ProcessPhaseDef;
import com.lorlevik.xworks.workflow.annotation.RelatedObjectGroupDef;
import com.lorlevik.xworks.workflow.annotation.ResourcePoolConfig;
import com.lorlevik.xworks.workflow.annotation.ResourcePoolOption;
import com.lorlevik.xworks.workflow.annotation.RobotNodeDef;
import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.annotation.TaskTab;
import com.lorlevik.xworks.workflow.annotation.TransitionTriggerConfig;
import com.lorlevik.xworks.workflow.annotation.WorkflowTemplateDef;
import com.lorlevik.xworks.workflow.collector.GetAllPossibleObjectsAsPermissionTarget;
import com.lorlevik.xworks.workflow.collector.GetPboAsPermissionTarget;
import com.lorlevik.xworks.workflow.expressions.BaseRobotExpressions;
import com.lorlevik.xworks.workflow.expressions.BaseRoutingExpression;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.identity.IdentityFactory;
import wt.util.WTException;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;

/**
 * The workflow config class a customizer ships for a review process (listed in the test's
 * workflowTemplateInfoService): its nodes record what the hooks call in {@link #CALLS}.
 */
@WorkflowTemplateDef(templateId = "xwReview", templateName = "XWorks Review",
		relatedObjectGroupDefs = @RelatedObjectGroupDef(groupId = ReviewWorkflowConfig.PARTS,
				name = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.workflow.reviewTestResource", key = "review"),
				supportedTypes = @SupportedType(type = "wt.part.WTPart")),
		processPhaseDefs = { @ProcessPhaseDef(name = "prepare", description = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.workflow.reviewTestResource", key = "prepare")),
				@ProcessPhaseDef(name = "review", description = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.workflow.reviewTestResource", key = "review")),
				@ProcessPhaseDef(name = "release", description = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.workflow.reviewTestResource", key = "release")) })
public class ReviewWorkflowConfig {

	// These must stay equal to the templateId and templateName in the class annotation.
	public static final String TEMPLATE_ID = "xwReview";
	public static final String TEMPLATE_NAME = "XWorks Review";

	/** What the callbacks, triggers, robots and routings of the test nodes did, in order. */
	public static final List<String> CALLS = new CopyOnWriteArrayList<String>();

	// The review node wires every work-item callback, task naming, role filtering, read and modify
	// access to the primary business object for any role, triggers on the default and Reject
	// transitions, a reviewer pool and two custom tabs.
	@ActivityNodeDef(nodeId = "review", name = @ResourceBundleKey(key = "review"), phaseName = "review", taskNameGenerator = TaskName.class,
			setupParticipantsRoleFilter = NoApprovers.class,
			createWorkItemCallback = Callbacks.class, completeWorkItemCallback = Callbacks.class,
			reassignWorkItemCallback = Callbacks.class, deleteWorkItemCallback = Callbacks.class,
			permissionToCollectedObject = @PermissionToCollectedObject(role = PermissionToCollectedObject.ANY_ROLE,
					permissionTargetObjectCollector = GetPboAsPermissionTarget.class,
					permissions = { AccessPermissionEnum.READ, AccessPermissionEnum.MODIFY }),
			transitionTriggers = { @TransitionTriggerConfig(transitionTriggers = Trigger.class),
					@TransitionTriggerConfig(transition = "Reject", transitionTriggers = Trigger.class) },
			resourcePoolConfigs = @ResourcePoolConfig(role = "REVIEWER", option = ResourcePoolOption.ALL_USER,
					description = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.workflow.reviewTestResource", key = "reviewerPool")),
			customizedTaskTab = @CustomizedTaskTab(enabled = true, tabs = {
					@TaskTab(name = "xwReviewTab", label = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.workflow.reviewTestResource", key = "reviewTab"),
							actions = @ActionComponent(objectType = "workitem", name = "xwReviewAction"),
							pboActions = @ActionComponent(objectType = "promotionRequest", name = "view")),
					@TaskTab(name = "xwEmptyTab", label = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.workflow.reviewTestResource", key = "reviewTab"),
							actions = @ActionComponent(objectType = "workitem", name = "xwNoSuchAction")) }))
	public static final String REVIEW = "review";

	@ActivityNodeDef(nodeId = "check", name = @ResourceBundleKey(key = "check"), routingExpression = SizeRouting.class)
	public static final String CHECK = "check";

	// A node with only an id and name, with no hooks attached.
	@ActivityNodeDef(nodeId = "plain", name = @ResourceBundleKey(key = "plain"))
	public static final String PLAIN = "plain";

	// Two permission entries on one node: any role gets the default permissions on all collected
	// objects, and APPROVER gets MODIFY on the primary business object.
	@ActivityNodeDef(nodeId = "collect", name = @ResourceBundleKey(key = "collect"), permissionToCollectedObject = {
			@PermissionToCollectedObject(role = PermissionToCollectedObject.ANY_ROLE,
					permissionTargetObjectCollector = GetAllPossibleObjectsAsPermissionTarget.class),
			@PermissionToCollectedObject(role = "APPROVER", permissionTargetObjectCollector = GetPboAsPermissionTarget.class,
					permissions = AccessPermissionEnum.MODIFY) })
	public static final String COLLECT = "collect";

	/** Group of the parts under review; its members are open to the owners of approve tasks. */
	public static final String PARTS = "xwParts";

	// Owners of approve tasks in any role get READ on the members of the PARTS group.
	@ActivityNodeDef(nodeId = "approve", name = @ResourceBundleKey(key = "approve"),
			permissionToRelatedObject = @PermissionToRelatedObject(role = PermissionToRelatedObject.ANY_ROLE, groupId = PARTS,
					permissions = AccessPermissionEnum.READ))
	public static final String APPROVE = "approve";

	@RobotNodeDef(nodeId = "notify", expressions = { Robot.class, Robot.class })
	public static final String NOTIFY = "notify";

	// The connector's routing returns both event names, so both outgoing routes fire.
	@ConnectorNodeDef(nodeId = "decide", routingExpression = BothRouting.class)
	public static final String DECIDE = "decide";

	/** Records each work-item event of its node. */
	public static class Callbacks implements CreateWorkItemCallback, CompleteWorkItemCallback, ReassignWorkItemCallback,
			DeleteWorkItemCallback {

		private static void record(String what, WorkItemContext context) {
			// The node id and the work item's database id make each line unique, e.g.
			// "created:review:12345".
			CALLS.add(what + ":" + context.getActivityNodeInfo().getNodeId() + ":"
					+ context.getWorkItem().getPersistInfo().getObjectIdentifier().getId());
		}

		@Override
		public void postWorkItemCreated(WorkItemContext context) {
			record("created", context);
		}

		@Override
		public void postWorkItemCompleted(WorkItemContext context) {
			record("completed", context);
		}

		@Override
		public void postWorkItemReassigned(WorkItemContext context) {
			record("reassigned", context);
		}

		@Override
		public void postWorkItemDeleted(WorkItemContext context) {
			record("deleted", context);
		}
	}

	/** Names review tasks after their primary business object. */
	public static class TaskName implements TaskNameGenerator {
		@Override
		public String getTaskName(WorkItemContext context) throws WTException {
			// The task name is built from the primary business object's display identifier, so it
			// follows that object and not the node.
			return "Review of " + IdentityFactory.getDisplayIdentifier(context.getWorkItem().getPrimaryBusinessObject().getObject());
		}
	}

	/** Review tasks do not set up approvers. */
	public static class NoApprovers extends DefaultSetupParticipantsRoleFilter {
		@Override
		public Collection<String> getExcludedRoles(NmCommandBean clientData, WorkItem workItem) {
			// APPROVER is always excluded, whatever the command bean or work item.
			return Collections.singleton("APPROVER");
		}
	}

	/** Records the transition it runs for. */
	public static class Trigger implements WorkflowTransitionTrigger {
		@Override
		public void execute(WfAssignedActivity activity, String transitionName, ActivityNodeInfo nodeInfo) {
			// Records the node id and the transition name, e.g. "trigger:review:Reject".
			CALLS.add("trigger:" + nodeInfo.getNodeId() + ":" + transitionName);
		}
	}

	/** Routes by the primary business object's name: "Small" for names up to 5 letters, else "Large". */
	public static class SizeRouting extends BaseRoutingExpression {
		@Override
		public Object getResult(Object[] context, ObjectReference self, Persistable pbo) {
			// The simple class name of the object self points to is recorded, so a test can see
			// which kind of object ran the routing.
			CALLS.add("routing:" + self.getObject().getClass().getSimpleName());
			// Identifiers of length 5 or less route to "Small": "P-1" (3) gives Small and "Part
			// 123456" (11) gives Large.
			return IdentityFactory.getDisplayIdentifier(pbo).toString().length() <= 5 ? "Small" : "Large";
		}
	}

	/** Takes both routes of the connector. */
	public static class BothRouting extends BaseRoutingExpression {
		@Override
		public Object getResult(Object[] context, ObjectReference self, Persistable pbo) {
			// A Vector of event names is the result that selects more than one route at once.
			return new Vector<String>(java.util.Arrays.asList("Left", "Right"));
		}
	}

	/** Records the primary business object it ran for. */
	public static class Robot extends BaseRobotExpressions {
		@Override
		public void runRobot(Object[] context, ObjectReference self, Persistable pbo) {
			// One line per robot run, keyed by the primary business object's display identifier.
			CALLS.add("robot:" + IdentityFactory.getDisplayIdentifier(pbo));
		}
	}
}
