package com.lorlevik.xworks.workflow;

import wt.util.WTException;

/**
 * <p/>
 * Contains methods which will be invokeed when new WorkItem are created.
 *
 */
public interface CreateWorkItemCallback {

    /**
     * Runs after a work item has been created; may throw WTException.
     */
    public void postWorkItemCreated(WorkItemContext workItemContext) throws WTException;
}
