// Stand-in for Windchill's wt.epm.EPMDocument: an iteration of a CAD document.
package wt.epm;

import wt.change2.Changeable2;
import wt.content.ContentHolder;
import wt.enterprise.RevisionControlled;
import wt.maturity.Promotable;
import wt.representation.Representable;

public class EPMDocument extends RevisionControlled implements ContentHolder, Promotable, Changeable2, Representable {

	private static final long serialVersionUID = 1L;

	protected EPMDocument() {
	}

	public static EPMDocument newEPMDocument(String number, String name, String cadName) {
		EPMDocument document = new EPMDocument();
		document.setMaster(EPMDocumentMaster.newEPMDocumentMaster(number, name, cadName));
		return document;
	}

	public String getCADName() {
		return getMaster() == null ? null : ((EPMDocumentMaster) getMaster()).getCADName();
	}
}
