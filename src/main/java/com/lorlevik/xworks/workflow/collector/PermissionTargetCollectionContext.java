/*
 * Carries the work item and extra options that permission-target collectors receive; both are set
 * once in the constructor and read back through getters.
 */
package com.lorlevik.xworks.workflow.collector;

import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;

import wt.workflow.work.WorkItem;

public class PermissionTargetCollectionContext implements CollectionContext {
    private WorkItem workItem;
    private ExtraOption[] options;

    public PermissionTargetCollectionContext(WorkItem workItem,
            ExtraOption[] options) {
                this.workItem = workItem;
                this.options = options;
    }

    public WorkItem getWorkItem() {
        return this.workItem;
    }

    /**
     * Returns the same array reference passed in, not a copy.
     */
    public ExtraOption[] getExtraOptions() {
        return this.options;
    }

}
