package com.lorlevik.xworks.workflow;

import wt.util.WTException;

/**
 * <p/>
 * Contains methods which will be invokeed when WorkItem are deleted.
 *
 */
public interface DeleteWorkItemCallback {

    /**
     * Runs after a work item has been deleted; may throw WTException.
     */
    public void postWorkItemDeleted(WorkItemContext workItemContext) throws WTException;
}
