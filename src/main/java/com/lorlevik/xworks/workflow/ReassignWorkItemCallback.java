package com.lorlevik.xworks.workflow;

import wt.util.WTException;

/**
 * <p/>
 * Contains methods which will be invokeed when WorkItem are reassigned.
 *
 */
public interface ReassignWorkItemCallback {

    /**
     * Runs after a work item has been reassigned; may throw WTException.
     */
    public void postWorkItemReassigned(WorkItemContext workItemContext) throws WTException;
}
