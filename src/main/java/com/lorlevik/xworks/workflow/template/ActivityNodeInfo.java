package com.lorlevik.xworks.workflow.template;

import com.lorlevik.xworks.workflow.annotation.ActivityNodeDef;
import com.lorlevik.xworks.workflow.annotation.AllowedOperation;
import com.lorlevik.xworks.workflow.annotation.RelatedObjectGroupConfig;
import com.lorlevik.xworks.workflow.annotation.RelatedObjectGroupDef;
import com.lorlevik.xworks.workflow.annotation.UserOperation;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import wt.project.Role;

/**
 * ActivityNodeInfo underlies the ActivityNodeDef.
 * 
 * <ul>
 * <li>When a workflow process is launched based on the process template, an
 * ActivityNodeInfo is retrived for communicate with ActivityNodeDef.
 * <li>{@link RelatedObjectGroupConfig} is a data structure to combine with
 * {@link RelatedObjectGroupDef} for construting new
 * {@link RelatedObjectGroupDefView}
 * 
 * </ul>
 */
public class ActivityNodeInfo implements Serializable {
	private static final long serialVersionUID = 7830753333100089468L;
	// the template info which this node belongs to
	private WorkflowTemplateInfo templateInfo;
	// the actual definition
	private ActivityNodeDef nodeDef;

	/**
	 * Built only within this package. The template and the node definition are kept as given.
	 */
	ActivityNodeInfo(WorkflowTemplateInfo templateInfo, ActivityNodeDef nodeDef) {
		this.templateInfo = templateInfo;
		this.nodeDef = nodeDef;
	}

	public String getNodeId() {
		return getActivityNodeDef().nodeId();
	}

	public WorkflowTemplateInfo getWorkflowTemplateInfo() {
		return templateInfo;
	}

	public ActivityNodeDef getActivityNodeDef() {
		return this.nodeDef;
	}

	/**
	 * return the view of the RelatedObjectGroupDef. not original GroupDef.
	 * 
	 * @param groupId
	 *            the id of the related object group
	 */
	public RelatedObjectGroupDefView getRelatedObjectGroupDef(String groupId) {
		// The group definition always comes from the template; an activity config only overlays
		// it.
		RelatedObjectGroupDef groupDef = getWorkflowTemplateInfo().getRelatedObjectGroupDef(groupId);
		// first, try to find config properties from Activity
		for (RelatedObjectGroupConfig config : nodeDef.relatedObjectGroupConfig()) {
			if (config.groupId().equals(groupId)) {
				return new RelatedObjectGroupDefViewImpl(groupDef, config);
			}
		}
		return new RelatedObjectGroupDefViewImpl(groupDef, null);
	}

	public Set<UserOperation> getAttachmentUserOperation(String attachmentGroupId, Role role) {
		AllowedOperation[] aos = getActivityNodeDef().operationToAttachmentGroup();
		templateInfo.getAttachmentGroupDef(attachmentGroupId);
		return getUserOperation(aos, attachmentGroupId, role);
	}

	public Set<UserOperation> getRelatedObjectUserOperation(String relatedObjectGroupId, Role role) {
		AllowedOperation[] aos = getActivityNodeDef().operationToRelatedObjectGroup();
		templateInfo.getRelatedObjectGroupDef(relatedObjectGroupId);
		return getUserOperation(aos, relatedObjectGroupId, role);
	}

	/**
	 * if the userOperation is allwoed during this nodeActivity duration, return
	 * "true", otherwise return "false".
	 */
	public boolean isOperationAllowedToRelatedObjectGroup(String relatedObjectGroupId, Role role,
			UserOperation operation) {
		// False when no rule names the group, or none matches the role.
		Set<UserOperation> set = getRelatedObjectUserOperation(relatedObjectGroupId, role);
		return set.contains(operation);
	}

	/**
	 * if the userOperation is allowed during this node activity duration,
	 * return "true", otherwise return "false".
	 */
	public boolean isOperationAllowedToAttachmentGroup(String attachmentGroupId, Role role, UserOperation operation) {
		Set<UserOperation> set = getAttachmentUserOperation(attachmentGroupId, role);
		return set.contains(operation);
	}

	/**
	 * Unions the operations of every rule for this group whose role is _ANY_ROLE_ or equals
	 * role.toString(). Duplicates collapse in the set, and no match gives an empty set. A null
	 * groupId throws NullPointerException, and so does a null role, through toString.
	 */
	private Set<UserOperation> getUserOperation(AllowedOperation[] aos, String groupId, Role role) {
		if (groupId == null) {
			throw new NullPointerException("group id cannot be null");
		}
		Set<UserOperation> set = new HashSet<UserOperation>();
		// Roles are matched by their string form against the rule's role name.
		String roleName = role.toString();
		boolean groupIdFound = false;
		for (AllowedOperation ao : aos) {
			if (groupId.equals(ao.groupId())) {
				groupIdFound = true;

				// _ANY_ROLE_ ignores role name
				if ("_ANY_ROLE_".equals(ao.role())) {
					UserOperation[] uos = ao.allowedOperations();
					for (UserOperation uo : uos) {
						set.add(uo);
					}
				} else if (roleName.equals(ao.role())) {// role name is match
					UserOperation[] uos = ao.allowedOperations();
					for (UserOperation uo : uos) {
						set.add(uo);
					}
				}
			}
		}
		return set;
	}

}
