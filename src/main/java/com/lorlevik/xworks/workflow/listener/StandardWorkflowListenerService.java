/*
 * Registers server event listeners when the manager starts and routes work item and workflow
 * activity events to the dynamic permission service, the work item callbacks and the activity
 * transition triggers. When a work item link is inserted, the work item's owner is granted
 * permissions and the create callbacks run. When a work item is completed through the workflow
 * service's workComplete, its grants are revoked and the complete callbacks run. An ownership
 * change revokes the grants, grants them again to the new owner and runs the reassign callbacks.
 * Removals revoke grants for incomplete work items and run the delete callbacks. Activity state
 * changes that carry user routing events run the triggers declared on the activity node.
 */
package com.lorlevik.xworks.workflow.listener;

import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.WorkItemEventCallbackInvoker;
import com.lorlevik.xworks.workflow.WorkflowTransitionTrigger;
import com.lorlevik.xworks.workflow.annotation.TransitionTriggerConfig;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import wt.events.KeyedEvent;
import wt.fc.PersistenceManagerEvent;
import wt.fc.WTReference;
import wt.ownership.OwnershipServiceEvent;
import wt.services.ManagerException;
import wt.services.ServiceEventListenerAdapter;
import wt.services.StandardManager;
import wt.util.WTException;
import wt.workflow.definer.UserEventVector;
import wt.workflow.engine.WfEngineServiceEvent;
import wt.workflow.engine.WfEventAuditType;
import wt.workflow.engine.WfState;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WfAssignmentState;
import wt.workflow.work.WorkItem;
import wt.workflow.work.WorkItemLink;

/**
 * The listeners keep no state of their own and fetch their collaborators from XWorksHelper on
 * every event, so the manager holds nothing besides the registrations made at startup.
 */
public class StandardWorkflowListenerService extends StandardManager implements WorkflowListenerService, Serializable {
    private static final long serialVersionUID = -7701691481087314998L;

    private static final String CLASSNAME = StandardWorkflowListenerService.class.getName();

    /**
     * Static factory for the manager, which calls initialize() on the new instance before
     * returning it.
     */
    public static StandardWorkflowListenerService newStandardWorkflowListenerService() throws WTException {
        StandardWorkflowListenerService instance = new StandardWorkflowListenerService();
        instance.initialize();
        return instance;
    }

    @Override
    protected synchronized void performStartupProcess() throws ManagerException {
        super.performStartupProcess();

        WorkitemListener workitemListener = new WorkitemListener(CLASSNAME);
        getManagerService().addEventListener(workitemListener, PersistenceManagerEvent.generateEventKey("INSERT"));
        getManagerService().addEventListener(workitemListener, PersistenceManagerEvent.generateEventKey("UPDATE"));
        getManagerService().addEventListener(workitemListener, OwnershipServiceEvent.generateEventKey("POST_CHANGEOWNER"));
        
        WfAssignedActivityListener wfAssignedActivityListener = new WfAssignedActivityListener(CLASSNAME);
        getManagerService().addEventListener(wfAssignedActivityListener, WfEngineServiceEvent.generateEventKey(WfEventAuditType.ACTIVITY_STATE_CHANGED));
        
        WorkItemRemoveListener workItemRemoveListener = new WorkItemRemoveListener(CLASSNAME);
        getManagerService().addEventListener(workItemRemoveListener, PersistenceManagerEvent.generateEventKey("REMOVE"));
    }
    
    /**
     * Handles single-object INSERT, UPDATE and POST_CHANGEOWNER events. Each branch also checks
     * the target's type, so the same event type on other classes is ignored.
     */
    static class WorkitemListener extends ServiceEventListenerAdapter {

        public WorkitemListener(String name) {
            super(name);
        }
        
        /**
         * This is the vetoable notification. An exception from the permission service or from a
         * callback propagates out of this method to the operation that raised the event.
         */
        public void notifyVetoableEvent(Object event) throws Exception {
            if (!(event instanceof KeyedEvent))
                return;
            
            KeyedEvent keyedEvent = (KeyedEvent) event;
            String eventType = keyedEvent.getEventType();
            Object eventTarget = keyedEvent.getEventTarget();

            // Only the insertion of the link between a work item and its owner is handled, not the
            // insertion of the work item itself. The grant goes to the owner read from the work
            // item's ownership, and it happens before the create callbacks run.
            if (eventType.equals("INSERT") && eventTarget instanceof WorkItemLink) {
                WorkItemLink workItemLink = (WorkItemLink) eventTarget;
                WorkItem workitem = workItemLink.getWorkItem();
                
                WorkItemDynamicPermissionService service = XWorksHelper.getWorkItemDynamicPermissionService();
                service.grantPermission(workitem, workitem.getOwnership().getOwner());
                
                WorkItemEventCallbackInvoker callbackInvoker = XWorksHelper.getWorkItemCallbackInvoker();
                callbackInvoker.invokeCreateWorkItemCallback(workitem);

            } else if (eventType.equals("UPDATE") && eventTarget instanceof WorkItem) {
                WorkItem workitem = (WorkItem) eventTarget;
            
                WorkItemDynamicPermissionService service = XWorksHelper.getWorkItemDynamicPermissionService();
                WorkItemEventCallbackInvoker callbackInvoker = XWorksHelper.getWorkItemCallbackInvoker();
                
                // Updates to work items that are not in the COMPLETED status pass through with no
                // effect.
                if (workitem.getStatus().equals(WfAssignmentState.COMPLETED)) {
                    // The current thread's stack is scanned for
                    // StandardWorkflowService.workComplete, so the revoke and the complete
                    // callbacks run only for updates made inside that call. Other saves of a work
                    // item that is already completed leave grants and callbacks untouched.
                    StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
                    
                    boolean workCompleteCall = false;
                    for (StackTraceElement trace : stackTraces) {
                        if ("workComplete".equals(trace.getMethodName()) && "wt.workflow.work.StandardWorkflowService".equals(trace.getClassName())) {
                            workCompleteCall = true;
                            break;
                        }
                    }
                    
                    if (workCompleteCall) { 
                        // Grants are revoked before the complete callbacks run, so a callback sees
                        // the work item without its dynamic permissions.
                        service.revokeAllPermission(workitem);
                        callbackInvoker.invokeCompleteWorkItemCallback(workitem);
                    }
                }
                
            } else if (eventType.equals("POST_CHANGEOWNER") && eventTarget instanceof WorkItem) {
                WorkItemDynamicPermissionService service = XWorksHelper.getWorkItemDynamicPermissionService();
                WorkItem workitem = (WorkItem) eventTarget;
                // Every grant keyed to this work item is removed first, so the previous owner
                // loses access before the new owner is granted permissions for the same targets.
                service.revokeAllPermission(workitem);
                service.grantPermission(workitem, workitem.getOwnership().getOwner());
                
                WorkItemEventCallbackInvoker callbackInvoker = XWorksHelper.getWorkItemCallbackInvoker();
                callbackInvoker.invokeReassignWorkItemCallback(workitem);
            }
        }
    }
    
    /**
     * Handles REMOVE, which arrives as a multi-object event. The elements of its target collection
     * may be WTReference instances or WorkItem objects.
     */
    static class WorkItemRemoveListener extends ServiceEventListenerAdapter {
        public WorkItemRemoveListener(String name) {
            super(name);
        }

        public void notifyVetoableMultiObjectEvent(Object event) throws Exception {
            if (!(event instanceof KeyedEvent))
                return;
            
            KeyedEvent keyedEvent = (KeyedEvent) event;
            String eventType = keyedEvent.getEventType();
            Object eventTarget = keyedEvent.getEventTarget();
            
            if (eventType.equals("REMOVE") && eventTarget instanceof Collection) {
                Collection<?> objects = (Collection<?>) eventTarget;
                for (Object target : objects) {
                    WorkItem workitem = null;
                    if (target instanceof WTReference) {
                        WTReference workItemRef = (WTReference) target;
                        // A reference is resolved only when its referenced class equals WorkItem
                        // exactly. References to other classes are skipped without being loaded.
                        if (WorkItem.class.equals(workItemRef.getReferencedClass())) {
                            workitem = (WorkItem) workItemRef.getObject();
                        }
                    } 
                    
                    if (target instanceof WorkItem) {
                        workitem = (WorkItem) target;
                    }
                    
                    // Elements that resolve to no work item, such as references to other classes,
                    // are skipped.
                    if (null == workitem)
                        continue;
                    
                    // Completed work items are not revoked here, because the workComplete path
                    // above already removed their grants. The delete callbacks still run for every
                    // work item found, complete or not.
                    if (!workitem.isComplete()) {
                        WorkItemDynamicPermissionService service = XWorksHelper.getWorkItemDynamicPermissionService();
                        service.revokeAllPermission(workitem);
                    }

                    WorkItemEventCallbackInvoker callbackInvoker = XWorksHelper.getWorkItemCallbackInvoker();
                    callbackInvoker.invokeDeleteWorkItemCallback(workitem);
                }
            }
        }
    }
    
    /**
     * Runs the transition triggers configured on an activity node when an assigned activity
     * changes state.
     */
    static class WfAssignedActivityListener extends ServiceEventListenerAdapter {
        
        public WfAssignedActivityListener(String serviceId) {
            super(serviceId);
        }
        
        /**
         * All three conditions must hold: the state must really have changed (the event data holds
         * the old WfState), the auxiliary data must be a UserEventVector, and node info must exist
         * for the activity. Otherwise nothing runs.
         */
        public void notifyVetoableEvent(Object eventObject) throws Exception {
            if (!(eventObject instanceof WfEngineServiceEvent))
                return; 
            
            WfEngineServiceEvent event = (WfEngineServiceEvent) eventObject;
            Object target = event.getEventTarget();
            if (!(target instanceof WfAssignedActivity))
                return;
            
            WfAssignedActivity activity = (WfAssignedActivity) target;
            if (event.getEventAuditType().equals(WfEventAuditType.ACTIVITY_STATE_CHANGED)) {
                Object oldState = event.getEventData();
                WfState currentState = activity.getState();
                if (oldState instanceof WfState && !currentState.equals(oldState)) {
                    Object auxData = event.getEventAuxData();
                    // workflow template information
                    ActivityNodeInfo nodeInfo = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(activity);
                    if (auxData instanceof UserEventVector && nodeInfo != null) {
                        executeTransitionTriggers(activity, nodeInfo, (UserEventVector)auxData);
                    }
                }
            }
        }
        
        /**
         * Copies the user routing events and appends TRANSITION_COMPLETE once, when the activity
         * has reached CLOSED_COMPLETED_EXECUTED and the event is not already present. For example,
         * the events ["Approve"] on a completed activity become ["Approve", COMPLETE]. For each
         * event, every trigger configuration whose transition equals that event has all of its
         * trigger classes instantiated and executed, in the order they are declared.
         */
        private void executeTransitionTriggers(WfAssignedActivity activity, ActivityNodeInfo nodeInfo, UserEventVector userEvents) throws WTException {
            // execute transition triggers: the routing events, and COMPLETE when the activity has completed
            List<Object> events = new ArrayList<Object>(userEvents);
            if (WfState.CLOSED_COMPLETED_EXECUTED.equals(activity.getState()) && !events.contains(TransitionTriggerConfig.TRANSITION_COMPLETE)) {
                events.add(TransitionTriggerConfig.TRANSITION_COMPLETE);
            }
            for (Object event : events) {
                TransitionTriggerConfig[] triggers = nodeInfo.getActivityNodeDef().transitionTriggers();

                for (TransitionTriggerConfig trigger : triggers) {
                    // Several configurations may match the same event, and each of them runs. An
                    // exception from one trigger stops the triggers that follow it.
                    if (trigger.transition().equals(event)) {
                        for (Class<? extends WorkflowTransitionTrigger> clazz : trigger.transitionTriggers()) {
                            WorkflowTransitionTrigger triggerInstance = XWorksHelper.getObjectInstance(clazz);
                            triggerInstance.execute(activity, (String)event, nodeInfo);
                        }
                    }
                }
            }
        }
    }
}
