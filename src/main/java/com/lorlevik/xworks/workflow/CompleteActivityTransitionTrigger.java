/*
 * Runs a transition on an assigned activity in two overridable steps. execute checks its three
 * arguments, gathers the activity, node info, transition name, primary business object and parent
 * process into an ActivityTransitionContext, then calls doValidation and, only if the status is
 * SUCCESS, doTransition. In this class validation returns a fresh DefaultValidationResult and
 * doTransition does nothing, so the behavior comes from subclasses.
 */
package com.lorlevik.xworks.workflow;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.windchill.util.WorkflowUtils;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;

import java.util.HashMap;
import java.util.Map;

import wt.fc.Persistable;
import wt.session.SessionServerHelper;
import wt.util.WTException;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignedActivity;

/**
 * 完成当前Activity指定的Transition。
 */
public class CompleteActivityTransitionTrigger implements WorkflowTransitionTrigger {

    /**
     * Fields are package-private and filled only by execute; the hooks read them through the
     * getters.
     */
    public static class ActivityTransitionContext{
        WfProcess process;
        WfAssignedActivity activity;
        String transition;
        ActivityNodeInfo nodeInfo;
        Persistable primaryBusinessObject;
        /**
         * Starts empty and is never filled here, so anything in it comes from code that overrides
         * the hooks.
         */
        Map dataMap = new HashMap();
        public WfProcess getProcess() {
            return process;
        }

        public WfAssignedActivity getActivity() {
            return activity;
        }

        public String getTransition() {
            return transition;
        }

        public ActivityNodeInfo getNodeInfo() {
            return nodeInfo;
        }

        public Persistable getPrimaryBusinessObject() {
            return primaryBusinessObject;
        }

        public Map getDataMap() {
            return dataMap;
        }
    }

    @Override
    public void execute(WfAssignedActivity activity, String transition, ActivityNodeInfo nodeInfo) throws WTException {
        Assert.notNull(activity, "WfAssignedActivity cannot be null!");
        Assert.notNull(transition, "transition cannot be null!");
        Assert.notNull(nodeInfo, "ActivityNodeInfo cannot be null!");
        ActivityTransitionContext transitionContext = new ActivityTransitionContext();
        // Access checks are switched off while the business object and process are loaded, and the
        // previous setting returned here is restored in the finally block even if a lookup throws.
        boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
        try {
            transitionContext.activity = activity;
            transitionContext.nodeInfo =nodeInfo;
            transitionContext.transition = transition;
            transitionContext.primaryBusinessObject = WorkflowUtils.getPrimaryBusinessObject(activity);
            transitionContext.process = WorkflowUtils.getWfPrcess(activity);
        } finally {
            SessionServerHelper.manager.setAccessEnforced(accessEnforced);
        }

        ValidationResult result = doValidation(transitionContext);
        // Any status other than SUCCESS aborts the transition by throwing the result as a
        // WTException.
        if (result.getStatus() != ValidationStatus.SUCCESS) {
            throw result.toWTException();
        }
        doTransition(transitionContext);
    }


    protected ValidationResult doValidation(ActivityTransitionContext transitionContext) throws WTException {
        ValidationResult validationResult = new DefaultValidationResult();
        return validationResult;
    }




    protected void doTransition(ActivityTransitionContext transitionContext) throws WTException {
    }
}
