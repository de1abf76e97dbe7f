// Stand-in for Windchill's wt.part.PartDocService: creates and reads part-document describe and reference links.
package wt.part;

import wt.fc.collections.WTCollection;
import wt.fc.collections.WTKeyedMap;
import wt.util.WTException;

public interface PartDocService {

	/** For each part of the collection: a WTCollection of the latest iterations of the document masters it references. */
	WTKeyedMap getAssociatedReferenceDocuments(WTCollection parts) throws WTException;

	/** Stores a WTPartReferenceLink from the part to each WTDocumentMaster (existing links are kept); returns the links. */
	WTCollection createPartDocReferenceLinks(WTPart part, WTCollection documentMasters) throws WTException;

	/** Stores a WTPartDescribeLink from the part to each WTDocument (existing links are kept); returns the links. */
	WTCollection createPartDocDescribeLinks(WTPart part, WTCollection documents) throws WTException;
}
