// Stand-in for Windchill's wt.doc.WTDocument: an iteration of a document (number and name live on the WTDocumentMaster).
package wt.doc;

public class WTDocument extends Document {

	private static final long serialVersionUID = 1L;

	protected WTDocument() {
	}

	/** A new document with a new master. */
	public static WTDocument newWTDocument(String number, String name) {
		WTDocument document = new WTDocument();
		document.setMaster(WTDocumentMaster.newWTDocumentMaster(number, name));
		return document;
	}

	public static WTDocument newWTDocument() {
		return newWTDocument(null, null);
	}

	public WTDocumentMaster getDocumentMaster() {
		return (WTDocumentMaster) getMaster();
	}

	public void setNumber(String number) {
		getDocumentMaster().setNumber(number);
	}

	public void setName(String name) {
		getDocumentMaster().setName(name);
	}
}
