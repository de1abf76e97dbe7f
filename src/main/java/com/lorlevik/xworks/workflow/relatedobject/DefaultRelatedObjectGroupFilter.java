/*
 * Pass-through group filter: excludeObject excludes no member and returns the same list instance
 * it was given.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.workflow.WorkItemContext;

import java.util.List;

import wt.util.WTException;

public class DefaultRelatedObjectGroupFilter implements
		RelatedObjectGroupFilter {

	@Override
	public List<? extends ObjectGroupMember> excludeObject(WorkItemContext workItemContext, RelatedObjectGroup group,
			List<? extends ObjectGroupMember> objectToFilter)
					throws WTException {
		//by default, return the origin list
		return objectToFilter;
	}

}
