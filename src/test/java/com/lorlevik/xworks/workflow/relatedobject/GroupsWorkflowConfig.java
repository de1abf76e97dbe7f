package com.lorlevik.xworks.workflow.relatedobject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.lorlevik.xworks.workflow.annotation.ActivityNodeDef;
import com.lorlevik.xworks.workflow.annotation.AllowedOperation;
import com.lorlevik.xworks.workflow.annotation.AttachmentGroupDef;
import com.lorlevik.xworks.workflow.annotation.RelatedObjectGroupDef;
import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.annotation.UserOperation;
import com.lorlevik.xworks.workflow.annotation.WorkflowTemplateDef;
import com.lorlevik.xworks.workflow.relatedobject.collector.PartDescribeDocumentsCollector;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.maturity.MaturityHelper;
import wt.maturity.PromotionNotice;
import wt.util.WTException;

/**
 * The workflow config class a customizer ships for a process with related-object and attachment groups (listed in
 * the test's workflowTemplateInfoService): group "parts" (parts, their describing documents collected, seeded
 * from the notice's promotion targets, events recorded), group "docs" (documents, hidden from the tab, removing a
 * seed keeps what it collected), attachment group "files"; node "work" may do everything, node "look" only view.
 */
@WorkflowTemplateDef(templateId = GroupsWorkflowConfig.TEMPLATE_ID, templateName = "XWorks Groups",
		relatedObjectGroupDefs = {
				@RelatedObjectGroupDef(groupId = GroupsWorkflowConfig.PARTS,
						name = @ResourceBundleKey(resourceBundle = GroupsWorkflowConfig.RB, key = "related_objects"),
						supportedTypes = @SupportedType(type = "wt.part.WTPart"),
						associatedObjectCollectors = PartDescribeDocumentsCollector.class,
						initializeCollectors = GroupsWorkflowConfig.PromotionTargets.class,
						eventAdapter = GroupsWorkflowConfig.Recorder.class, showAnnotationColumn = true),
				@RelatedObjectGroupDef(groupId = GroupsWorkflowConfig.DOCS,
						name = @ResourceBundleKey(resourceBundle = GroupsWorkflowConfig.RB, key = "search_result"),
						supportedTypes = @SupportedType(type = "wt.doc.WTDocument"), showOnTab = false,
						removeSeedOnly = false) },
		attachmentGroupDefs = @AttachmentGroupDef(groupId = GroupsWorkflowConfig.FILES,
				name = @ResourceBundleKey(resourceBundle = GroupsWorkflowConfig.RB, key = "related_objects")))
public class GroupsWorkflowConfig {

	// Must equal the marker GroupsFixture.start writes into each template description. Table ids
	// also embed it, as "xwGroups.parts".
	public static final String TEMPLATE_ID = "xwGroups";
	public static final String PARTS = "parts";
	public static final String DOCS = "docs";
	public static final String FILES = "files";
	// Only the group names name this bundle. The node names give a key alone.
	static final String RB = "com.lorlevik.xworks.workflow.relatedobject.relatedObjectResource";

	/** The group events the adapter of group "parts" received: type and target class. */
	public static final List<String> EVENTS = new CopyOnWriteArrayList<String>();

	// On node "work", any role gets every listed operation on "parts" and VIEW, ADD and REMOVE on
	// "files". Group "docs" is named with no operations listed.
	@ActivityNodeDef(nodeId = "work", name = @ResourceBundleKey(key = "work"),
			operationToRelatedObjectGroup = {
					@AllowedOperation(role = AllowedOperation.ANY_ROLE, groupId = PARTS, allowedOperations = {
							UserOperation.VIEW, UserOperation.ADD, UserOperation.REMOVE, UserOperation.PASTE,
							UserOperation.COLLECT, UserOperation.REFRESH, UserOperation.ANNOTATE }),
					@AllowedOperation(role = AllowedOperation.ANY_ROLE, groupId = DOCS) },
			operationToAttachmentGroup = @AllowedOperation(role = AllowedOperation.ANY_ROLE, groupId = FILES,
					allowedOperations = { UserOperation.VIEW, UserOperation.ADD, UserOperation.REMOVE }))
	public static final String WORK = "work";

	// On node "look", only role REVIEWER appears, on "parts", with no operations listed. The table
	// builder test expects add to be hidden for REVIEWER and no tables at all for APPROVER.
	@ActivityNodeDef(nodeId = "look", name = @ResourceBundleKey(key = "look"),
			operationToRelatedObjectGroup = @AllowedOperation(role = "REVIEWER", groupId = PARTS))
	public static final String LOOK = "look";

	/** Seeds group "parts" with the promotion targets of the notice the process runs for. */
	public static class PromotionTargets implements RelatedObjectGroupInitializeCollector {
		@Override
		public Collection<Persistable> collectObjects(RelatedObjectGroupInitializeContext context) throws WTException {
			// Returns an empty list, never null, when the business object is not a
			// PromotionNotice.
			List<Persistable> result = new ArrayList<Persistable>();
			Persistable pbo = context.getRelatedObjectGroup().getPrimaryBusinessObject();
			if (pbo instanceof PromotionNotice) {
				// These are the targets saved with MaturityHelper.service.savePromotionTargets. A
				// refresh of "parts" replaces its seeds with them.
				QueryResult qr = MaturityHelper.service.getPromotionTargets((PromotionNotice) pbo);
				while (qr.hasMoreElements()) {
					result.add((Persistable) qr.nextElement());
				}
			}
			return result;
		}
	}

	/** Records each group event it gets. */
	public static class Recorder implements RelatedObjectGroupEventAdapter {
		@Override
		public void acceptEvent(RelatedObjectGroupEvent event) {
			Object target = event.getEventTarget();
			// Each entry has the form "TYPE:TargetClass:groupId", with "-" when there is no
			// target, for example "POST_INSERT_GROUP:-:4711". EVENTS is static and shared by every
			// test, so readers filter by the group id suffix. Being a CopyOnWriteArrayList, it
			// iterates over a snapshot while events are still being added.
			EVENTS.add(event.getEventType() + ":" + (target == null ? "-" : target.getClass().getSimpleName()) + ":"
					+ event.getRelateObjectGroup().getIdentifier().getId());
		}
	}
}
