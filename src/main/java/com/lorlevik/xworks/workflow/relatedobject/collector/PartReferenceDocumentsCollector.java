/*
 * Collects the reference documents associated with a part, for a workflow related-object group. It
 * asks PartDocHelper for a map from parts to document collections, using a one-element set that
 * holds the seed part. It then turns each entry into a WTDocument and replaces working copies with
 * their originals. Unlike the describe-documents collector, no latest-iteration lookup is done.
 */
package com.lorlevik.xworks.workflow.relatedobject.collector;

import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.windchill.util.RevisionControlledUtils;
import com.lorlevik.xworks.workflow.relatedobject.AssociatedObjectCollector;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectCollectionContext;

import java.util.ArrayList;
import java.util.List;

import wt.doc.WTDocument;
import wt.fc.Persistable;
import wt.fc.WTReference;
import wt.fc.collections.WTCollection;
import wt.fc.collections.WTHashSet;
import wt.fc.collections.WTKeyedMap;
import wt.fc.collections.WTSet;
import wt.part.PartDocHelper;
import wt.part.WTPart;
import wt.util.WTException;
import wt.vc.wip.WorkInProgressHelper;

public class PartReferenceDocumentsCollector implements AssociatedObjectCollector {

    @Override
    public List<Persistable> collectObjects(RelatedObjectCollectionContext collectionContext) throws WTException {
	List<Persistable> result = new ArrayList<Persistable>();
	if (!(collectionContext.getSeed() instanceof WTPart)) {
	    return result;
	}
	WTPart part = (WTPart) collectionContext.getSeed();

	WTSet parts = new WTHashSet();
	parts.add(part);
	
	// The service is keyed by a collection of parts, so the seed is wrapped in a set and its own
	// entry is read back from the returned map.
	WTKeyedMap resultMap = PartDocHelper.service.getAssociatedReferenceDocuments(parts);
	WTCollection docs = (WTCollection) resultMap.get(part);
	// A part with no entry in the map gives an empty list.
	if (docs == null) {
	    return result;
	}
	for (Object o : docs) {
	    WTDocument doc = null;
	    // Entries may come back as documents or as references. References are resolved through
	    // ObjectReferenceUtils. Any other entry type, or a reference that resolves to null, leaves
	    // doc null and is skipped.
	    if (o instanceof WTDocument) {
		doc = (WTDocument) o;
	    } else if (o instanceof WTReference) {
		doc = (WTDocument) ObjectReferenceUtils.getPersistable((WTReference) o, true);
	    }

	    if (doc == null) {
		continue;
	    }
	    if (RevisionControlledUtils.isWorkingCopy(doc)) {
		doc = (WTDocument) WorkInProgressHelper.service.originalCopyOf(doc);
	    }
	    result.add(doc);
	}

	return result;
    }

   
}
