package com.lorlevik.xworks.workflow;

import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;

import wt.util.WTException;
import wt.workflow.work.WfAssignedActivity;

/**
 * <p/>
 * Interface of trigger to conduct Workflow transition.
 *
 */
public interface WorkflowTransitionTrigger {

    /**
     * Execute a WfAssignedActivity with specified tranisition name.
     *
     * @param workItem
     * @param transitionName
     * @param nodeInfo
     * @throws WTException
     */
    public void execute(WfAssignedActivity workItem, String transitionName, ActivityNodeInfo nodeInfo) throws WTException;
}
