/*
 * Runs the callback classes declared on a work item's activity node for the create, complete,
 * delete and reassign events. Each method looks up the node info, returns without doing anything
 * when there is none, and otherwise instantiates every callback class declared for that event in
 * array order. Each callback receives a WorkItemContext built once per invocation.
 */
package com.lorlevik.xworks.workflow.listener;

import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.CompleteWorkItemCallback;
import com.lorlevik.xworks.workflow.CreateWorkItemCallback;
import com.lorlevik.xworks.workflow.DeleteWorkItemCallback;
import com.lorlevik.xworks.workflow.ReassignWorkItemCallback;
import com.lorlevik.xworks.workflow.WorkItemContext;
import com.lorlevik.xworks.workflow.WorkItemEventCallbackInvoker;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class WorkItemEventCallbackInvokerImpl implements WorkItemEventCallbackInvoker {
    /**
     * Must be set before any invoke method is called, since each method dereferences it first.
     */
    WorkflowTemplateInfoService templateInfoService;
    
    public void setWorkflowTemplateInfoService(WorkflowTemplateInfoService templateInfoService) {
        this.templateInfoService = templateInfoService;
    }

    @Override
    public void invokeCompleteWorkItemCallback(WorkItem workitem) throws WTException {
        ActivityNodeInfo nodeInfo = templateInfoService.getActivityNodeInfo(workitem);
        
        if (null == nodeInfo) {
            return;
        }
        
        // Callbacks run one after another. An exception from one stops the remaining callbacks and
        // propagates to the listener that called this method.
        Class<? extends CompleteWorkItemCallback>[] callbacks = nodeInfo.getActivityNodeDef().completeWorkItemCallback();
        // One context is built and shared by all callbacks in this invocation.
        WorkItemContext context = new WorkItemContext(workitem, nodeInfo);
        
        for (Class<? extends CompleteWorkItemCallback> clazz : callbacks) {
            CompleteWorkItemCallback callback = XWorksHelper.getObjectInstance(clazz);
            callback.postWorkItemCompleted(context);
        }
    }

    @Override
    public void invokeCreateWorkItemCallback(WorkItem workitem) throws WTException {
        ActivityNodeInfo nodeInfo = templateInfoService.getActivityNodeInfo(workitem);
        
        if (null == nodeInfo) {
            return;
        }
        
        Class<? extends CreateWorkItemCallback>[] callbacks = nodeInfo.getActivityNodeDef().createWorkItemCallback();
        WorkItemContext context = new WorkItemContext(workitem, nodeInfo);
        
        for (Class<? extends CreateWorkItemCallback> clazz : callbacks) {
            CreateWorkItemCallback callback = XWorksHelper.getObjectInstance(clazz);
            callback.postWorkItemCreated(context);
        }
    }

    @Override
    public void invokeDeleteWorkItemCallback(WorkItem workitem) throws WTException {
        ActivityNodeInfo nodeInfo = templateInfoService.getActivityNodeInfo(workitem);
        
        if (null == nodeInfo) {
            return;
        }
        
        Class<? extends DeleteWorkItemCallback>[] callbacks = nodeInfo.getActivityNodeDef().deleteWorkItemCallback();
        WorkItemContext context = new WorkItemContext(workitem, nodeInfo);
        
        for (Class<? extends DeleteWorkItemCallback> clazz : callbacks) {
            DeleteWorkItemCallback callback = XWorksHelper.getObjectInstance(clazz);
            callback.postWorkItemDeleted(context);
        }
    }

    
    @Override
    public void invokeReassignWorkItemCallback(WorkItem workitem) throws WTException {
        ActivityNodeInfo nodeInfo = templateInfoService.getActivityNodeInfo(workitem);
        
        if (null == nodeInfo) {
            return;
        }
        
        Class<? extends ReassignWorkItemCallback>[] callbacks = nodeInfo.getActivityNodeDef().reassignWorkItemCallback();
        WorkItemContext context = new WorkItemContext(workitem, nodeInfo);
        
        for (Class<? extends ReassignWorkItemCallback> clazz : callbacks) {
            ReassignWorkItemCallback callback = XWorksHelper.getObjectInstance(clazz);
            callback.postWorkItemReassigned(context);
        }
    }
}
