/*
 * Decides whether related-object actions on a work item's page are enabled or hidden, starting
 * from HIDDEN and returning ENABLED only from a branch that grants it. It takes the table id from
 * the component descriptor or a tableID request parameter and derives the group id from it. It
 * then requires the page object to be a WorkItem with activity node info from the workflow
 * template service. For add, remove, paste, collect, refresh, annotate and the two create actions
 * it also requires an incomplete item, an owner or administrator, and permission for the matching
 * UserOperation on that group and the item's role. Exceptions raised once the work item checks
 * begin are logged and leave the action hidden.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.descriptor.ComponentContext;
import com.lorlevik.core.components.descriptor.ComponentDescriptor;
import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.ui.validation.DefaultSimpleValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.WorkflowUtils;
import com.lorlevik.xworks.workflow.annotation.RelatedObjectGroupDef;
import com.lorlevik.xworks.workflow.annotation.UserOperation;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.fc.WTReference;
import wt.project.Role;
import wt.session.SessionServerHelper;
import wt.workflow.work.WorkItem;

/**
 * validator for action commands in table
 * 
 */
public class RelatedObjectGroupActionValidator extends DefaultSimpleValidationFilter {

    private static final Logger logger = Logger.getLogger(RelatedObjectGroupActionValidator.class
            .getName());

    /**
     * Component ids compared with key.getComponentID(); each one selects a single branch in
     * preValidateAction.
     */
    private static final String TASK_RELATEDOBJECT_PAGE = "taskRelatedObjectPage";

    private static final String ADD_RELATED_OBJECT = "addRelatedObject";

    private static final String PASTE_RELATED_OBJECT = "pasteRelatedObject";

    private static final String REMOVE_RELATED_OBJECT = "removeRelatedObject";

    private static final String COPY_RELATED_OBJECT = "copyRelatedObject";

    private static final String COLLECT_RELATED_OBJECT = "collectRelatedObject";

    private static final String REFRESH_RELATED_OBJECT = "refreshRelatedObject";

    private static final String ANNOTATE_RELATED_OBJECT = "annotateRelatedObject";

    private static final String CREATE_PART = "createPart";

    private static final String CREATE_DOCUMENT = "createDocument";

    /**
     * {@inheritDoc}
     * 
     * @see com.lorlevik.core.ui.validation.UIValidator#preValidateAction(com.lorlevik.core.ui.validation.UIValidationKey,
     *      com.lorlevik.core.ui.validation.UIValidationCriteria)
     */
    public UIValidationStatus preValidateAction(UIValidationKey key, UIValidationCriteria criteria) {
        // Starting value; every early return, unmatched action and caught exception leaves the
        // action hidden.
        UIValidationStatus status = UIValidationStatus.HIDDEN;
        WTReference contextObj = criteria.getPageObject();
        ComponentContext context = criteria.getComponentContext();
        ComponentDescriptor componentDecorator = null;
        // The descriptor comes from a ModelContext or from the context itself; if the context is
        // neither, componentDecorator stays null and the getId call below throws before the try
        // block.
        if (context instanceof ModelContext) {
            ModelContext modelContext = (ModelContext) context;
            componentDecorator = modelContext.getDescriptor();
        }
        if (context instanceof ComponentDescriptor) {
            componentDecorator = (ComponentDescriptor) context;
        }
        String tableId = componentDecorator.getId();
        // Falls back to the request's tableID parameter when the descriptor has no id; with
        // neither, nothing is enabled.
        if (StringUtils.isBlank(tableId)) {
            tableId = criteria.getTextParameter("tableID");
        }
        if (StringUtils.isBlank(tableId)) {
            return status;
        }
        // The group id may be blank here; only the group-specific branches below test it, throwing
        // a ConfigurationException that the catch block turns into a logged, hidden result.
        String groupId = WebUtils.getGroupId(tableId);
        Object obj = contextObj.getObject();
        try {
            // Actions are considered only when the page object is a work item.
            if (!(obj instanceof WorkItem)) {
                return status;
            }
            WorkItem workitem = (WorkItem) obj;
            ActivityNodeInfo nodeInfo = XWorksHelper.getWorkflowTemplateInfoService()
                    .getActivityNodeInfo(workitem);
            // Without activity node info from the template service no action is enabled.
            if (nodeInfo == null) {
                return status;
            }
            boolean canDoOperation = false;
            // Access checks are turned off only around the owner or administrator test, and the
            // finally block restores the value setAccessEnforced returned even if the test throws.
            boolean enforced = SessionServerHelper.manager.setAccessEnforced(false);
            try {
                canDoOperation = WorkflowUtils.isWorkItemOwnerOrAdministrator(workitem);
            } finally {
                SessionServerHelper.manager.setAccessEnforced(enforced);
            }
            // The page tab needs the activity's related-object tab flag and at least one group of
            // the template granting the item's role any operation; ownership and completion are
            // not checked. For example, with three group definitions where only the second grants
            // the role ADD, the loop returns ENABLED on its second pass.
            if (TASK_RELATEDOBJECT_PAGE.equals(key.getComponentID())
                    && nodeInfo.getActivityNodeDef().relatedObjectTab()) {
                RelatedObjectGroupDef groupDefs[] = nodeInfo.getWorkflowTemplateInfo()
                        .getWorkflowTemplateDef().relatedObjectGroupDefs();
                Role role = workitem.getRole();
                for (RelatedObjectGroupDef groupDef : groupDefs) {
                    Set<UserOperation> allowedOperations = nodeInfo
                            .getRelatedObjectUserOperation(groupDef.groupId(), role);
                    if (allowedOperations.size() > 0) {
                        status = UIValidationStatus.ENABLED;
                        return status;
                    }
                }
            }

            // Adding needs an incomplete work item, a group id from the table, an owner or
            // administrator, and ADD allowed for that group and the item's role. Failing any of
            // these falls through and ends as HIDDEN, since no later branch matches the same id.
            if (ADD_RELATED_OBJECT.equals(key.getComponentID()) && !workitem.isComplete()) {
                if (StringUtils.isBlank(groupId)) {
                    throw new ConfigurationException("Cannot get group id from tableID " + tableId);
                }
                Role role = workitem.getRole();
                if (canDoOperation
                        && nodeInfo.isOperationAllowedToRelatedObjectGroup(groupId, role,
                                UserOperation.ADD)) {
                    status = UIValidationStatus.ENABLED;
                    return status;
                }
            }

            // Same conditions as adding, checked against UserOperation.REMOVE.
            if (REMOVE_RELATED_OBJECT.equals(key.getComponentID()) && !workitem.isComplete()) {
                if (StringUtils.isBlank(groupId)) {
                    throw new ConfigurationException("Cannot get group id from tableID " + tableId);
                }
                Role role = workitem.getRole();
                if (canDoOperation
                        && nodeInfo.isOperationAllowedToRelatedObjectGroup(groupId, role,
                                UserOperation.REMOVE)) {
                    status = UIValidationStatus.ENABLED;
                    return status;
                }
            }

            // Copying is enabled for any work item that has node info, completed or not, without
            // checking ownership, group or role.
            if (COPY_RELATED_OBJECT.equals(key.getComponentID())) {
                status = UIValidationStatus.ENABLED;
                return status;
            }

            // Same conditions as adding, checked against UserOperation.PASTE.
            if (PASTE_RELATED_OBJECT.equals(key.getComponentID()) && !workitem.isComplete()) {
                if (StringUtils.isBlank(groupId)) {
                    throw new ConfigurationException("Cannot get group id from tableID " + tableId);
                }
                Role role = workitem.getRole();
                nodeInfo.getRelatedObjectGroupDef(groupId);
                if (canDoOperation
                        && nodeInfo.isOperationAllowedToRelatedObjectGroup(groupId, role,
                                UserOperation.PASTE)) {
                    status = UIValidationStatus.ENABLED;
                    return status;
                }
            }

            // Same conditions as adding, checked against UserOperation.COLLECT.
            if (COLLECT_RELATED_OBJECT.equals(key.getComponentID()) && !workitem.isComplete()) {
                if (StringUtils.isBlank(groupId)) {
                    throw new ConfigurationException("Cannot get group id from tableID " + tableId);
                }
                Role role = workitem.getRole();
                nodeInfo.getRelatedObjectGroupDef(groupId);
                if (canDoOperation
                        && nodeInfo.isOperationAllowedToRelatedObjectGroup(groupId, role,
                                UserOperation.COLLECT)) {
                    status = UIValidationStatus.ENABLED;
                    return status;
                }
            }

            // Same conditions as adding, checked against UserOperation.REFRESH.
            if (REFRESH_RELATED_OBJECT.equals(key.getComponentID()) && !workitem.isComplete()) {
                if (StringUtils.isBlank(groupId)) {
                    throw new ConfigurationException("Cannot get group id from tableID " + tableId);
                }
                Role role = workitem.getRole();
                nodeInfo.getRelatedObjectGroupDef(groupId);
                if (canDoOperation
                        && nodeInfo.isOperationAllowedToRelatedObjectGroup(groupId, role,
                                UserOperation.REFRESH)) {
                    status = UIValidationStatus.ENABLED;
                    return status;
                }
            }

            // Same conditions as adding, checked against UserOperation.ANNOTATE.
            if (ANNOTATE_RELATED_OBJECT.equals(key.getComponentID()) && !workitem.isComplete()) {
                if (StringUtils.isBlank(groupId)) {
                    throw new ConfigurationException("Cannot get group id from tableID " + tableId);
                }
                Role role = workitem.getRole();
                nodeInfo.getRelatedObjectGroupDef(groupId);
                if (canDoOperation
                        && nodeInfo.isOperationAllowedToRelatedObjectGroup(groupId, role,
                                UserOperation.ANNOTATE)) {
                    status = UIValidationStatus.ENABLED;
                    return status;
                }
            }

            // The create-part action maps to UserOperation.NEW_PART, otherwise with the same
            // conditions as adding.
            if (CREATE_PART.equals(key.getComponentID()) && !workitem.isComplete()) {
                if (StringUtils.isBlank(groupId)) {
                    throw new ConfigurationException("Cannot get group id from tableID " + tableId);
                }
                Role role = workitem.getRole();
                nodeInfo.getRelatedObjectGroupDef(groupId);
                if (canDoOperation
                        && nodeInfo.isOperationAllowedToRelatedObjectGroup(groupId, role,
                                UserOperation.NEW_PART)) {
                    status = UIValidationStatus.ENABLED;
                    return status;
                }
            }

            // The create-document action maps to UserOperation.NEW_DOCUMENT, otherwise with the
            // same conditions as adding.
            if (CREATE_DOCUMENT.equals(key.getComponentID()) && !workitem.isComplete()) {
                if (StringUtils.isBlank(groupId)) {
                    throw new ConfigurationException("Cannot get group id from tableID " + tableId);
                }
                Role role = workitem.getRole();
                nodeInfo.getRelatedObjectGroupDef(groupId);
                if (canDoOperation
                        && nodeInfo.isOperationAllowedToRelatedObjectGroup(groupId, role,
                                UserOperation.NEW_DOCUMENT)) {
                    status = UIValidationStatus.ENABLED;
                    return status;
                }
            }

        } catch (Exception e) {
            // Logging instead of rethrowing keeps a failed check from breaking the page; status is
            // still HIDDEN here because each branch returns as soon as it sets ENABLED.
            logger.error("Exception when validate Related Object action of workitem ", e);
        }
        return status;
    }
}
