/*
 * Narrows the generic collector to a work-item context and to results that support ad hoc access
 * control, so implementations can be combined and their outputs merged interchangeably.
 */
package com.lorlevik.xworks.workflow.collector;

import java.util.Collection;

import wt.access.AdHocControlled;
import wt.util.WTException;

public interface PermissionTargetObjectCollector extends
        ObjectCollector<AdHocControlled, PermissionTargetCollectionContext> {

    @Override
    Collection<AdHocControlled> collectObjects(PermissionTargetCollectionContext collectionContext)
            throws WTException;

}
