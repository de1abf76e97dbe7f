/*
 * Uses the workflow process that owns a work item's activity as its content holder, by reading the
 * work item's source activity and returning that activity's parent process.
 */
package com.lorlevik.xworks.workflow;

import wt.content.ContentHolder;
import wt.session.SessionServerHelper;
import wt.util.WTException;
import wt.util.WTRuntimeException;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;

/**
 * <p/>
 * Get the WfProcess of the WorkItem as the container of DataUtilities to save and load information of the workitem.
 * 
 */
public class GetWfProcessAsContentHolder implements ContentHolderResolver {

    public ContentHolder getContentHolder(WorkItemContext workitemContext) {
        if (workitemContext == null) {
            throw new NullPointerException("WorkItem cannot be null!");
        }

        WorkItem workitem = workitemContext.getWorkItem();

        // Access enforcement is off during the lookup, and the previous setting is restored in the
        // finally block on every exit path.
        boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
        try {
            // The source must be a WfAssignedActivity; any other source type fails with
            // ClassCastException.
            WfAssignedActivity activity = (WfAssignedActivity) workitem.getSource().getObject();
            WfProcess process = activity.getParentProcess();
            return process;
        } catch (WTException e) {
            // Checked failures are rethrown unchecked, because the interface method declares no
            // exceptions.
            throw new WTRuntimeException(e, "Exception when get WfProcess from WorkItem:" + workitem);
        } finally {
            SessionServerHelper.manager.setAccessEnforced(accessEnforced);
        }
    }

}
