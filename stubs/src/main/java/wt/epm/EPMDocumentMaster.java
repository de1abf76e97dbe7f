// Stand-in for Windchill's wt.epm.EPMDocumentMaster: the master (number, name, CAD file name) of a CAD document.
package wt.epm;

import wt.enterprise.Master;

public class EPMDocumentMaster extends Master {

	private static final long serialVersionUID = 1L;

	private String cadName;

	public static EPMDocumentMaster newEPMDocumentMaster(String number, String name, String cadName) {
		EPMDocumentMaster master = new EPMDocumentMaster();
		master.setNumber(number);
		master.setName(name);
		master.cadName = cadName;
		return master;
	}

	public String getCADName() {
		return cadName;
	}

	public void setCADName(String cadName) {
		this.cadName = cadName;
	}
}
