// Stand-in for Windchill's wt.part.WTPartReferenceLink: a part iteration (referenced by, role A) references a document master (role B).
package wt.part;

import wt.doc.WTDocumentMaster;
import wt.fc.Persistable;
import wt.fc.WTObject;

public class WTPartReferenceLink extends WTObject {

	private static final long serialVersionUID = 1L;

	private WTPart referencedBy;
	private WTDocumentMaster references;

	public static WTPartReferenceLink newWTPartReferenceLink(WTPart referencedBy, WTDocumentMaster references) {
		WTPartReferenceLink link = new WTPartReferenceLink();
		link.referencedBy = referencedBy;
		link.references = references;
		return link;
	}

	public WTPart getReferencedBy() {
		return referencedBy;
	}

	public WTDocumentMaster getReferences() {
		return references;
	}

	public Persistable getRoleAObject() {
		return referencedBy;
	}

	public Persistable getRoleBObject() {
		return references;
	}
}
