/*
 * Decides whether attachment actions on a work item page are shown. The status starts as HIDDEN
 * and stays so unless a rule enables the action. It stays hidden for non-work-item contexts, for
 * work items without template or activity node info, and on any exception. The attachments tab is
 * enabled when the activity node shows the tab and the work item's role has some operation on an
 * attachment group. Add and remove need an incomplete work item, an owner or administrator user,
 * and the matching operation allowed for the request's groupId and role.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.core.ui.validation.DefaultSimpleValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.WorkflowUtils;
import com.lorlevik.xworks.workflow.annotation.AttachmentGroupDef;
import com.lorlevik.xworks.workflow.annotation.UserOperation;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;

import java.util.Set;

import org.apache.log4j.Logger;

import wt.fc.WTReference;
import wt.project.Role;
import wt.session.SessionServerHelper;
import wt.workflow.work.WorkItem;

public class AttachmentGroupActionValidator extends DefaultSimpleValidationFilter {

	private static final Logger logger = Logger.getLogger(AttachmentGroupActionValidator.class.getName());

	private static final String TASK_ATTACHMENTS_PAGE = "taskAttachmentsPage";

	private static final String ADD_FILE_ATTACHMENT = "addFileAttachment";

	private static final String ADD_URL_ATTACHMENT = "addURLAttachment";

	private static final String REMOVE_ATTACHMENT = "removeAttachment";

	private static final String DOWNLOAD_ATTACHMENT = "downloadAttachment";

	@Override
	public UIValidationStatus preValidateAction(UIValidationKey key, UIValidationCriteria criteria) {

		UIValidationStatus status = UIValidationStatus.HIDDEN;

		WTReference contextObj = criteria.getContextObject();

		Object obj = contextObj.getObject();
		try {
			if (!(obj instanceof WorkItem)) {
				return status;
			}

			WorkItem workitem = (WorkItem) obj;
			WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService()
					.getWorkflowTemplateInfoByWorkItem(workitem);
			if (templateInfo == null) {
				return status;
			}

			ActivityNodeInfo actNodeInfo = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(workitem);
			if (actNodeInfo == null) {
				return status;
			}

			boolean canDoOperation = false;
			// The owner-or-administrator check runs with access enforcement off. The returned
			// prior setting is restored in finally even if the check throws.
			boolean enforced = SessionServerHelper.manager.setAccessEnforced(false);
			try {
				canDoOperation = WorkflowUtils.isWorkItemOwnerOrAdministrator(workitem);
			} finally {
				SessionServerHelper.manager.setAccessEnforced(enforced);
			}

			// canDoOperation plays no part in the tab decision; only the add and remove branches
			// use it.
			if (TASK_ATTACHMENTS_PAGE.equals(key.getComponentID())) {
				if (actNodeInfo.getActivityNodeDef().attachmentGroupTab()) {
					AttachmentGroupDef[] groupDefs = templateInfo.getWorkflowTemplateDef().attachmentGroupDefs();
					Role role = workitem.getRole();
					// Groups are checked in declaration order, and the first one with a non-empty
					// operation set enables the tab. If the node has the tab turned off or no
					// group qualifies, the tab stays hidden.
					for (AttachmentGroupDef groupDef : groupDefs) {
						String groupId = groupDef.groupId();
						Set<UserOperation> allowedOperations = actNodeInfo.getAttachmentUserOperation(groupId, role);
						if (allowedOperations.size() > 0) {
							status = UIValidationStatus.ENABLED;
							return status;
						}
					}
				}

				return status;
			} else if (ADD_FILE_ATTACHMENT.equals(key.getComponentID())

					|| ADD_URL_ATTACHMENT.equals(key.getComponentID())) {

				// A completed work item never allows adding attachments, whatever the user's
				// ownership or role.
				if (workitem.isComplete()) {
					return status;
				}

				String groupId = (String) criteria.getTextParameter("groupId");

				Role role = workitem.getRole();
				if (canDoOperation
						&& actNodeInfo.isOperationAllowedToAttachmentGroup(groupId, role, UserOperation.ADD)) {
					return UIValidationStatus.ENABLED;
				}

				return status;
			} else if (REMOVE_ATTACHMENT.equals(key.getComponentID())) {
				if (workitem.isComplete()) {
					return status;
				}

				String groupId = (String) criteria.getTextParameter("groupId");

				Role role = workitem.getRole();
				if (canDoOperation
						&& actNodeInfo.isOperationAllowedToAttachmentGroup(groupId, role, UserOperation.REMOVE)) {
					return UIValidationStatus.ENABLED;
				}

				return status;
			} else if (DOWNLOAD_ATTACHMENT.equals(key.getComponentID())) {
				// no validation here, status stays hidden
			}

		} catch (Exception e) {
			// Failures are logged and fall through to the final return, so the action stays
			// hidden.
			logger.error("Exception when validate attachment tab actions", e);
		}

		return status;
	}

}
