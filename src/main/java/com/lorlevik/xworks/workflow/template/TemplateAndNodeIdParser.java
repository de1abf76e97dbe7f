package com.lorlevik.xworks.workflow.template;

import wt.fc.ObjectReference;
import wt.workflow.engine.WfActivity;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WorkItem;

/**
 * This interface is used to parse workflow template id and node id from the
 * attribute of workflow relative objects (process, activity, workitem, process
 * template).
 */
public interface TemplateAndNodeIdParser {
    /**
     * Parse the oid of objectReference to template id.
     */
    String getTemplateId(ObjectReference objectRef);

    /**
     * Parse the workitem, then return the template id.
     */
    String getTemplateId(WorkItem workitem);

    /**
     * Parse the process, then return the template id.
     */
    String getTemplateId(WfProcess process);

    /**
     * Get the workflow template id from the specified the activity.
     */
    String getTemplateId(WfActivity activity);

    /**
     * Get the node id that the work item belongs to.
     */
    String getNodeId(WorkItem workitem);

    /**
     * Get the node id from the specified oid.
     */
    String getNodeId(ObjectReference objectRef);

    /**
     * Get the node id that the activity belongs to.
     */
    String getNodeId(WfActivity activity);
}
