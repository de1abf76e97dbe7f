/*
 * Extends the all-possible-objects result with the representations of each collected object. It
 * first runs its single inner collector and merges the output. It then walks that set in order,
 * copying every object into a second set. For objects that are Representable, it also appends each
 * representation that supports ad hoc access control.
 */
package com.lorlevik.xworks.workflow.collector;

import com.lorlevik.wvs.server.util.PublishUtils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import wt.access.AdHocControlled;
import wt.fc.QueryResult;
import wt.representation.Representable;
import wt.representation.Representation;
import wt.util.WTException;

public class GetAllPossibleObjectsWithRepresentation
        implements PermissionTargetObjectCollector {
    private List<PermissionTargetObjectCollector> collectors = new LinkedList<PermissionTargetObjectCollector>();
 
    public GetAllPossibleObjectsWithRepresentation() {
        collectors.add(new GetAllPossibleObjectsAsPermissionTarget());
    }


    @Override
    public Collection<AdHocControlled> collectObjects(
            PermissionTargetCollectionContext collectionContext)
            throws WTException {
        // The first pass gathers the base objects; a separate result set is needed because adding
        // representations while iterating this set would throw ConcurrentModificationException.
        Set<AdHocControlled> collectedObjects = new LinkedHashSet<AdHocControlled>();
        for (PermissionTargetObjectCollector collector : collectors) {
            Collection<AdHocControlled> collected = collector.collectObjects(collectionContext);
            collectedObjects.addAll(collected);
        }

        Set<AdHocControlled> resultObjects = new LinkedHashSet<AdHocControlled>();
        for (AdHocControlled obj : collectedObjects) {
            // Each object is added before its representations, so a representation follows its
            // owner in the result.
            resultObjects.add(obj);
            if (obj instanceof Representable) {
                Representable representable = (Representable)obj;
                QueryResult qr = PublishUtils.getRepresentations(representable);
                while (qr.hasMoreElements()) {
                    Representation rep = (Representation)qr.nextElement();
                    if (rep instanceof AdHocControlled) {
                        resultObjects.add((AdHocControlled)rep);
                    }
                }
            }
        }

        return resultObjects;
    }

}
