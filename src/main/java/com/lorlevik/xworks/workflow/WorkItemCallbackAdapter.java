package com.lorlevik.xworks.workflow;

import wt.util.WTException;

/**
 * <p/>
 * Default adapter for callback methods which supported to executed. Client only need to implement WorkItem Callback
 * interface as need.
 * 
 */
public abstract class WorkItemCallbackAdapter implements CreateWorkItemCallback, CompleteWorkItemCallback,
    DeleteWorkItemCallback, ReassignWorkItemCallback {

    /*
     * (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.DeleteWorkItemCallback#postWorkItemDeleted(com.lorlevik.xworks.workflow.WorkItemContext)
     */
    public void postWorkItemDeleted(WorkItemContext workItemContext) throws WTException {
        // All four events go to executeCallback; override a single event method to treat that
        // event differently.
        executeCallback(workItemContext);
    }

    /*
     * (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.CompleteWorkItemCallback#postWorkItemCompleted(com.lorlevik.xworks.workflow.WorkItemContext)
     */
    public void postWorkItemCompleted(WorkItemContext workItemContext) throws WTException {
        executeCallback(workItemContext);
    }

    /*
     * (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.CreateWorkItemCallback#postWorkItemCreated(com.lorlevik.xworks.workflow.WorkItemContext)
     */
    public void postWorkItemCreated(WorkItemContext workItemContext) throws WTException {
        executeCallback(workItemContext);
    }

    /*
     * (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.ReassignWorkItemCallback#postWorkItemReassigned(com.lorlevik.xworks.workflow.WorkItemContext)
     */
    public void postWorkItemReassigned(WorkItemContext workItemContext) throws WTException {
        executeCallback(workItemContext);
    }

    /**
     * [PTC]WorkItem Callback method
     *
     * @param workItemContext
     * @throws WTException
     */
    public abstract void executeCallback(WorkItemContext workItemContext) throws WTException;
}
