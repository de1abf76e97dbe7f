/*
 * Single-operation contract: search turns component parameters into a result of any type.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.mvc.components.ComponentParams;

import wt.util.WTException;

public interface ObjectSearchExecutor {
	
	Object search(ComponentParams params) throws WTException;
}
