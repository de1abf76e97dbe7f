/*
 * Declares a single callback that receives a workflow object and an object reference and may throw
 * any exception.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import wt.fc.ObjectReference;
import wt.fc.WTObject;

public interface WorkflowExpressionTask {

	public void execute(WTObject wtobject, ObjectReference objectRef) throws Exception;
}
