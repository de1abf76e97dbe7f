package com.lorlevik.xworks.workflow;

import wt.util.WTException;
import wt.workflow.work.WorkItem;

/**
 * <p/>
 * Interface that provide method to invoke WorkItem callback methods at the time workItem event happens.
 * 
 */
public interface WorkItemEventCallbackInvoker {

    /**
     * Invoke methods when WorkItem created.
     * 
     * @param workitem
     * @throws WTException
     */
    public void invokeCreateWorkItemCallback(WorkItem workitem) throws WTException;

    /**
     * Invoke methods when WorkItem reassigned.
     * 
     * @param workitem
     * @throws WTException
     */
    public void invokeReassignWorkItemCallback(WorkItem workitem) throws WTException;

    /**
     * Invoke methods when WorkItem completed.
     * 
     * @param workitem
     * @throws WTException
     */
    public void invokeCompleteWorkItemCallback(WorkItem workitem) throws WTException;

    /**
     * Invoke methods when WorkItem being deleted.
     * 
     * @param workitem
     * @throws WTException
     */
    public void invokeDeleteWorkItemCallback(WorkItem workitem) throws WTException;
}
