// Stand-in for Windchill's wt.doc.WTDocumentMaster: the master (number, name) of all versions of a document.
package wt.doc;

import wt.enterprise.Master;

public class WTDocumentMaster extends Master {

	private static final long serialVersionUID = 1L;

	public static WTDocumentMaster newWTDocumentMaster(String number, String name) {
		WTDocumentMaster master = new WTDocumentMaster();
		master.setNumber(number);
		master.setName(name);
		return master;
	}
}
