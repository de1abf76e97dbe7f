/*
 * Returns the workflow's primary business object itself as the single permission target when it
 * supports ad hoc access control, or an empty set otherwise.
 */
package com.lorlevik.xworks.workflow.collector;

import com.lorlevik.xworks.windchill.util.WorkflowUtils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import wt.access.AdHocControlled;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class GetPboAsPermissionTarget
        implements PermissionTargetObjectCollector {

    @Override
    public Collection<AdHocControlled> collectObjects(PermissionTargetCollectionContext collectionContext) throws WTException {
        Set<AdHocControlled> resultObjects = new LinkedHashSet<AdHocControlled>();

        WorkItem workitem = collectionContext.getWorkItem();
        

        Persistable pbo = WorkflowUtils.getPrimaryBusinessObject(workitem);
        if (pbo instanceof AdHocControlled) {
            // The object is reloaded from the database before being returned, so callers get its
            // current persisted state rather than the copy obtained through the work item.
            pbo = (Persistable)PersistenceHelper.manager.refresh(pbo);
            resultObjects.add((AdHocControlled) pbo);
        }
        
        return resultObjects;
    }

}
