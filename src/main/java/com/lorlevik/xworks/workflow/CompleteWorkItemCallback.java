/*
 * Single-method hook that receives a WorkItemContext and may throw WTException.
 */
package com.lorlevik.xworks.workflow;

import wt.util.WTException;

public interface CompleteWorkItemCallback {
    void postWorkItemCompleted(final WorkItemContext context) throws WTException;
}
