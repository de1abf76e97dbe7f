/*
 * Collects the documents that describe a part, for use as associated objects of a workflow
 * related-object group. A seed that is not a WTPart gives an empty list. Otherwise every
 * described-by document is resolved to its latest iteration and returned, in query order and
 * without de-duplication.
 */
package com.lorlevik.xworks.workflow.relatedobject.collector;

import com.lorlevik.xworks.windchill.util.RevisionControlledUtils;
import com.lorlevik.xworks.workflow.relatedobject.AssociatedObjectCollector;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectCollectionContext;

import java.util.ArrayList;
import java.util.List;

import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.fc.collections.WTHashSet;
import wt.fc.collections.WTSet;
import wt.part.WTPart;
import wt.part.WTPartHelper;
import wt.util.WTException;
import wt.vc.VersionControlHelper;
import wt.vc.wip.WorkInProgressHelper;
import wt.vc.wip.Workable;

public class PartDescribeDocumentsCollector implements
	AssociatedObjectCollector {

    @Override
    public List<Persistable> collectObjects(
	    RelatedObjectCollectionContext collectionContext)
	    throws WTException {
	List<Persistable> result = new ArrayList<Persistable>();
	// An empty list, never null, is returned here, so callers can iterate the result
	// unconditionally.
	if (!(collectionContext.getSeed() instanceof WTPart)) {
	    return result;
	}
	WTPart part = (WTPart) collectionContext.getSeed();
	
	WTSet parts = new WTHashSet();
	parts.add(part);

	QueryResult qs = WTPartHelper.service.getDescribedByWTDocuments(part, true);
	while (qs.hasMoreElements()) {
	    Workable doc = (Workable) qs.nextElement();
	    // A checked-out document is first mapped to its original copy, so the latest-iteration
	    // lookup starts from the original and not from the user's working copy.
	    if (RevisionControlledUtils.isWorkingCopy(doc)) {
		doc = WorkInProgressHelper.service.originalCopyOf(doc);
	    }
	    result.add(VersionControlHelper.service.getLatestIteration(doc, false));
	}

	return result;
    }

    
}
