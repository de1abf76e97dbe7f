/*
 * Runs the completion callbacks declared on the activity node of a finished work item. The
 * template info service resolves the node, and each callback class listed in the node definition
 * is instantiated through XWorksHelper and given one shared WorkItemContext, in array order. An
 * exception from any callback stops the loop, so later callbacks do not run.
 */
package com.lorlevik.xworks.workflow.listener;

import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.CompleteWorkItemCallback;
import com.lorlevik.xworks.workflow.CompleteWorkItemCallbackInvoker;
import com.lorlevik.xworks.workflow.WorkItemContext;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class CompleteWorkItemCallbackInvokerImpl implements CompleteWorkItemCallbackInvoker {

    /**
     * Injected through the setter; it must be set before invokeCompleteWorkItemCallback runs,
     * because it is used without a null check.
     */
    WorkflowTemplateInfoService templateInfoService;

    public void setWorkflowTemplateInfoService(WorkflowTemplateInfoService templateInfoService) {
        this.templateInfoService = templateInfoService;
    }

    @Override
    public void invokeCompleteWorkItemCallback(WorkItem workitem) throws WTException {
        ActivityNodeInfo nodeInfo = templateInfoService.getActivityNodeInfo(workitem);
        // Work items whose node info cannot be resolved are skipped silently.
        if (nodeInfo == null) {
            return;
        }

        Class<? extends CompleteWorkItemCallback>[] callbacks = nodeInfo.getActivityNodeDef().completeWorkItemCallback();

        WorkItemContext context = new WorkItemContext(workitem, nodeInfo);
        for (Class<? extends CompleteWorkItemCallback> clazz : callbacks) {
            CompleteWorkItemCallback callback = XWorksHelper.getObjectInstance(clazz);
            callback.postWorkItemCompleted(context);
        }
    }

}
