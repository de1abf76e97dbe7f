package com.lorlevik.xworks.workflow;

import wt.util.WTException;

/**
 * <p/>
 * A interface to allow to generate task name according to the WorkItem's context.
 * 
 */
public interface TaskNameGenerator {

    /**
     * Generate the task name for the WorkItem.
     * 
     * @param context WorkItem's context.
     * @return the task name
     * @throws WTException
     */
    public String getTaskName(WorkItemContext context) throws WTException;
}
