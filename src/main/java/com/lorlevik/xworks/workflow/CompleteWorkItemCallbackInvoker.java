/*
 * Contract for running the completion callbacks of a workflow work item.
 */
package com.lorlevik.xworks.workflow;

import wt.util.WTException;
import wt.workflow.work.WorkItem;

public interface CompleteWorkItemCallbackInvoker {
    void invokeCompleteWorkItemCallback(WorkItem workitem) throws WTException;
}
