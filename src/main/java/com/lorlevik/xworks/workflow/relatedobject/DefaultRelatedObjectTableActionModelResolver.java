/*
 * Resolves the action model for related-object tables to the fixed name
 * xworks_relatedObject_toolbar, whatever params are passed.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.xworks.workflow.ActionModelResolver;

public class DefaultRelatedObjectTableActionModelResolver implements ActionModelResolver {

	@Override
	public String getActionModelName(ComponentParams params) {
		return "xworks_relatedObject_toolbar";
	}

}
