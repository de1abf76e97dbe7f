/*
 * Declares a filter that takes a group's member models with the work item context and group, and
 * returns a member list in their place.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.workflow.WorkItemContext;

import java.util.List;

import wt.util.WTException;

public interface RelatedObjectGroupFilter {
	List<? extends ObjectGroupMember> excludeObject(WorkItemContext context, RelatedObjectGroup relatedObjectGroup, List<? extends ObjectGroupMember> models) throws WTException;
}
