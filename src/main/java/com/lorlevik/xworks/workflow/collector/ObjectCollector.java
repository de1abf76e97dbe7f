/*
 * Generic contract: from a context of type P, produce a collection of R results.
 */
package com.lorlevik.xworks.workflow.collector;

import java.util.Collection;

import wt.util.WTException;

public interface ObjectCollector<R, P extends CollectionContext> {

    Collection<R> collectObjects(P collectionContext)
            throws WTException;

}
