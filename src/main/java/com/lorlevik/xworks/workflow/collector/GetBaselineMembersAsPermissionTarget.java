/*
 * Collects the members of a baseline workflow's primary business object as permission targets.
 * When the object from the context's work item is a baseline, every baseline item that supports ad
 * hoc access control is kept in query order. Any other object, or an empty baseline, gives an
 * empty set.
 */
package com.lorlevik.xworks.workflow.collector;

import com.lorlevik.xworks.windchill.util.WorkflowUtils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.access.AdHocControlled;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.util.WTException;
import wt.vc.baseline.Baseline;
import wt.vc.baseline.BaselineHelper;
import wt.workflow.work.WorkItem;

public class GetBaselineMembersAsPermissionTarget
        implements PermissionTargetObjectCollector {

    @Override
    public Collection<AdHocControlled> collectObjects(
            PermissionTargetCollectionContext collectionContext)
            throws WTException {
        Set<AdHocControlled> resultObjects = new LinkedHashSet<AdHocControlled>();

        WorkItem workitem = collectionContext.getWorkItem();

        
        Persistable pbo = WorkflowUtils.getPrimaryBusinessObject(workitem);
        if (pbo instanceof Baseline) { // Baseline
            Baseline baseline = (Baseline) pbo;
            QueryResult result = BaselineHelper.service.getBaselineItems(baseline);
            while (result.hasMoreElements()) {
                Object o = result.nextElement();
                    // Items without ad hoc access control support are skipped rather than cast.
                    if (o instanceof AdHocControlled) {
                        resultObjects.add((AdHocControlled)o);
                    }
            }

        }

        return resultObjects;
    }

}
