/*
 * Carries a work item, its activity node info, an optional command bean and a free-form data map
 * to the workflow callbacks and helpers that receive it. The work item is required and fixed at
 * construction. The node info is fixed too but may be null.
 */
package com.lorlevik.xworks.workflow;

import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import wt.workflow.work.WorkItem;

/**
 * <p/>
 * Class to save context of a workitem.
 * 
 */
public class WorkItemContext implements Serializable {

    private static final long serialVersionUID = 3793949947322051072L;

    private ActivityNodeInfo nodeInfo;

    private WorkItem workitem;

    private NmCommandBean nmCommandBean;

    /* Map contains useful information. */
    private Map<Object, Object> dataMap = new HashMap<Object, Object>();

    public WorkItemContext(WorkItem workitem, ActivityNodeInfo nodeInfo) {
        if (workitem == null) {
            throw new NullPointerException("WorkItem cannot be null!");
        }
        this.workitem = workitem;
        this.nodeInfo = nodeInfo;
    }

    public WorkItem getWorkItem() {
        return workitem;
    }

    public ActivityNodeInfo getActivityNodeInfo() {
        return nodeInfo;
    }

    /**
     * Returns the live map, not a copy, so entries put by one holder of this context are seen by
     * every other; it is never null because it is created at declaration.
     */
    public Map<Object, Object> getDataMap() {
        return dataMap;
    }

    public NmCommandBean getNmCommandBean() {
        return nmCommandBean;
    }

    /**
     * Left null unless a caller sets it, so readers of getNmCommandBean must allow for null.
     */
    public void setNmCommandBean(NmCommandBean nmCommandBean) {
        this.nmCommandBean = nmCommandBean;
    }
}
