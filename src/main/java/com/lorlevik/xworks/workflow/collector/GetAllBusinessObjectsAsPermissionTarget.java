/*
 * Combines several single-purpose collectors into one result of permission targets drawn from the
 * workflow's business objects. The constructor fixes a list of seven collectors. Each call runs
 * them in that order against the same context and merges their outputs, so an object found by
 * several collectors appears once, at its first position. The team-instance collector is not among
 * them.
 */
package com.lorlevik.xworks.workflow.collector;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import wt.access.AdHocControlled;
import wt.util.WTException;

public class GetAllBusinessObjectsAsPermissionTarget
        implements PermissionTargetObjectCollector {
    private List<PermissionTargetObjectCollector> collectors = new LinkedList<PermissionTargetObjectCollector>();
 
    public GetAllBusinessObjectsAsPermissionTarget() {
        collectors.add(new GetPboAsPermissionTarget());
        collectors.add(new GetPromotionObjectsAsPermissionTarget());
        collectors.add(new GetBaselineMembersAsPermissionTarget());
        collectors.add(new GetAffectedEndItemAsPermissionTarget());
        collectors.add(new GetAffectedObjectsAsPermissionTarget());
        collectors.add(new GetChangeActivityAsPermissionTarget());
        collectors.add(new GetResultingObjectsAsPermissionTarget());
    }


    @Override
    public Collection<AdHocControlled> collectObjects(
            PermissionTargetCollectionContext collectionContext)
            throws WTException {
        Set<AdHocControlled> resultObjects = new LinkedHashSet<AdHocControlled>();
        for (PermissionTargetObjectCollector collector : collectors) {
            // A WTException from any collector ends the whole call, and results gathered so far
            // are discarded.
            Collection<AdHocControlled> collected = collector.collectObjects(collectionContext);
            resultObjects.addAll(collected);
        }
        return resultObjects;
    }

}
