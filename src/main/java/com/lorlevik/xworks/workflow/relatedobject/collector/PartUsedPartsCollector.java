/*
 * Collects the child parts used by a part, resolving each usage with a LatestConfigSpec. Non-part
 * seeds give an empty list. Each used part goes through RevisionControlledUtils.getOrginalCopy
 * before it is added.
 */
package com.lorlevik.xworks.workflow.relatedobject.collector;

import com.lorlevik.xworks.windchill.util.RevisionControlledUtils;
import com.lorlevik.xworks.workflow.relatedobject.AssociatedObjectCollector;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectCollectionContext;

import java.util.ArrayList;
import java.util.List;

import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.part.WTPart;
import wt.part.WTPartHelper;
import wt.util.WTException;
import wt.vc.config.LatestConfigSpec;

public class PartUsedPartsCollector implements AssociatedObjectCollector {

    @Override
    public List<Persistable> collectObjects(RelatedObjectCollectionContext collectionContext) throws WTException {
	List<Persistable> result = new ArrayList<Persistable>();
	if (!(collectionContext.getSeed() instanceof WTPart)) {
	    return result;
	}
	WTPart seed = (WTPart) collectionContext.getSeed();

	QueryResult qs = WTPartHelper.service.getUsesWTParts(seed, new LatestConfigSpec());
	while(qs.hasMoreElements()) {
	    // Each query element is a Persistable array, and index 1 holds the used object. When that
	    // slot is not a WTPart, the usage is skipped and adds nothing to the result.
	    Persistable[] objs = (Persistable[])qs.nextElement();
	    if (!(objs[1] instanceof WTPart)) {
		continue;
	    }
	    WTPart part = (WTPart)objs[1];
	    result.add(RevisionControlledUtils.getOrginalCopy(part));
	}
	
	return result;
    }

	


}
