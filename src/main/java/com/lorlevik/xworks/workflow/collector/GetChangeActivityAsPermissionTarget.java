/*
 * Collects the change activities of a change order that drives the work item's workflow, for use
 * as permission targets. Only a change-order primary business object contributes. The activities
 * are stored in the order the change service returns them, in an insertion-ordered set. Every
 * other object type yields an empty set.
 */
package com.lorlevik.xworks.workflow.collector;

import com.lorlevik.xworks.windchill.util.WorkflowUtils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.access.AdHocControlled;
import wt.change2.ChangeHelper2;
import wt.change2.WTChangeActivity2;
import wt.change2.WTChangeOrder2;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class GetChangeActivityAsPermissionTarget
        implements PermissionTargetObjectCollector {

    @Override
    public Collection<AdHocControlled> collectObjects(
            PermissionTargetCollectionContext collectionContext)
            throws WTException {
        Set<AdHocControlled> resultObjects = new LinkedHashSet<AdHocControlled>();

        WorkItem workitem = collectionContext.getWorkItem();
        
        Persistable pbo = WorkflowUtils.getPrimaryBusinessObject(workitem);
        if (pbo instanceof WTChangeOrder2) { // ECO
            WTChangeOrder2 eco = (WTChangeOrder2)pbo;
            // This is the same activity query the resulting-objects collector uses to reach each
            // activity's changeables-after.
            QueryResult qs = ChangeHelper2.service.getChangeActivities(eco);
            while (qs.hasMoreElements()) {
                WTChangeActivity2 eca = (WTChangeActivity2)qs.nextElement();
                ((Set) resultObjects).add(eca);
            }
        }
        
        return resultObjects;
    }
    

}
