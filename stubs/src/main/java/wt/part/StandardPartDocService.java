// Stand-in for Windchill's wt.part.StandardPartDocService: part-document links stored through the persistence manager;
// creating links needs a modifiable part (working copy, not stored yet, or put in the validate-modifiable bypass).
package wt.part;

import java.util.Iterator;

import wt.doc.WTDocument;
import wt.doc.WTDocumentMaster;
import wt.enterprise.StoredObjects;
import wt.fc.PersistenceHelper;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.fc.collections.WTKeyedHashMap;
import wt.fc.collections.WTKeyedMap;
import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.config.LatestConfigSpec;
import wt.vc.wip.WorkInProgressServerHelper;

public class StandardPartDocService implements PartDocService {

	@Override
	public WTKeyedMap getAssociatedReferenceDocuments(WTCollection parts) throws WTException {
		WTKeyedMap result = new WTKeyedHashMap();
		LatestConfigSpec latest = new LatestConfigSpec();
		Iterator<?> it = parts.persistableIterator();
		while (it.hasNext()) {
			Object part = it.next();
			WTCollection documents = new WTArrayList();
			for (WTPartReferenceLink link : StoredObjects.all(WTPartReferenceLink.class)) {
				if (part.equals(link.getReferencedBy())) {
					Iterated document = latest.select(link.getReferences());
					if (document != null && !documents.contains(document)) {
						documents.add(document);
					}
				}
			}
			result.put(part, documents);
		}
		return result;
	}

	@Override
	public WTCollection createPartDocReferenceLinks(WTPart part, WTCollection documentMasters) throws WTException {
		checkModifiable(part);
		WTCollection links = new WTArrayList();
		Iterator<?> it = documentMasters.persistableIterator();
		while (it.hasNext()) {
			WTDocumentMaster master = (WTDocumentMaster) it.next();
			WTPartReferenceLink link = null;
			for (WTPartReferenceLink existing : StoredObjects.all(WTPartReferenceLink.class)) {
				if (part.equals(existing.getReferencedBy()) && master.equals(existing.getReferences())) {
					link = existing;
				}
			}
			if (link == null) {
				link = (WTPartReferenceLink) PersistenceHelper.manager.save(WTPartReferenceLink.newWTPartReferenceLink(part, master));
			}
			links.add(link);
		}
		return links;
	}

	@Override
	public WTCollection createPartDocDescribeLinks(WTPart part, WTCollection documents) throws WTException {
		checkModifiable(part);
		WTCollection links = new WTArrayList();
		Iterator<?> it = documents.persistableIterator();
		while (it.hasNext()) {
			WTDocument document = (WTDocument) it.next();
			WTPartDescribeLink link = null;
			for (WTPartDescribeLink existing : StoredObjects.all(WTPartDescribeLink.class)) {
				if (part.equals(existing.getDescribes()) && document.equals(existing.getDescribedBy())) {
					link = existing;
				}
			}
			if (link == null) {
				link = (WTPartDescribeLink) PersistenceHelper.manager.save(WTPartDescribeLink.newWTPartDescribeLink(part, document));
			}
			links.add(link);
		}
		return links;
	}

	private static void checkModifiable(WTPart part) throws WTException {
		if (!WorkInProgressServerHelper.isModifiable(part)) {
			throw new WTException(part + " must be checked out before its document links are changed.");
		}
	}
}
