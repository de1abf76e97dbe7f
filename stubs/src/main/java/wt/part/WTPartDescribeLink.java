// Stand-in for Windchill's wt.part.WTPartDescribeLink: a document iteration (described by, role B) describes a part iteration (role A).
package wt.part;

import wt.doc.WTDocument;
import wt.fc.Persistable;
import wt.fc.WTObject;

public class WTPartDescribeLink extends WTObject {

	private static final long serialVersionUID = 1L;

	private WTPart describes;
	private WTDocument describedBy;

	public static WTPartDescribeLink newWTPartDescribeLink(WTPart describes, WTDocument describedBy) {
		WTPartDescribeLink link = new WTPartDescribeLink();
		link.describes = describes;
		link.describedBy = describedBy;
		return link;
	}

	public WTPart getDescribes() {
		return describes;
	}

	public WTDocument getDescribedBy() {
		return describedBy;
	}

	public Persistable getRoleAObject() {
		return describes;
	}

	public Persistable getRoleBObject() {
		return describedBy;
	}
}
