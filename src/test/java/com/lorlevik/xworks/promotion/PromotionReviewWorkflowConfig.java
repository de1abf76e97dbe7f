package com.lorlevik.xworks.promotion;

import com.lorlevik.xworks.promotion.builders.PromotionNoticeRelatedObjectGroupEventAdapter;
import com.lorlevik.xworks.workflow.annotation.ActivityNodeDef;
import com.lorlevik.xworks.workflow.annotation.RelatedObjectGroupDef;
import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.annotation.WorkflowTemplateDef;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

/**
 * The workflow config class a customizer ships for the process that promotion notices of type REVIEW start
 * (listed in the test's workflowTemplateInfoService): its group of promoted parts keeps the notice's targets in step.
 */
@WorkflowTemplateDef(templateId = PromotionReviewWorkflowConfig.TEMPLATE_ID, templateName = TestPromotionNoticeOptions.REVIEW_WORKFLOW,
		relatedObjectGroupDefs = @RelatedObjectGroupDef(groupId = TestPromotionNoticeOptions.GROUP_ID,
				name = @ResourceBundleKey(resourceBundle = "com.lorlevik.xworks.workflow.relatedobject.relatedObjectResource", key = "related_objects"),
				supportedTypes = @SupportedType(type = "wt.part.WTPart"),
				eventAdapter = PromotionNoticeRelatedObjectGroupEventAdapter.class))
public class PromotionReviewWorkflowConfig {

	// Must equal the TEMPLATE_ID marker in the template description that
	// CreatePromotionNoticeTest.host stores.
	public static final String TEMPLATE_ID = "xwPromotionReview";

	// nodeId must match the id of the activity template that CreatePromotionNoticeTest.host
	// creates.
	@ActivityNodeDef(nodeId = "approve", name = @ResourceBundleKey(key = "approve"))
	public static final String APPROVE = "approve";
}
