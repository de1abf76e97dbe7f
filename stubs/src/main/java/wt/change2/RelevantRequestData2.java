// Stand-in for Windchill's wt.change2.RelevantRequestData2: stored link from a changeable (role A) to a change request it is relevant to (role B).
package wt.change2;

import wt.fc.Persistable;
import wt.fc.WTObject;

public class RelevantRequestData2 extends WTObject {

	private static final long serialVersionUID = 1L;

	private Changeable2 changeable;
	private WTChangeRequest2 changeRequest;

	public static RelevantRequestData2 newRelevantRequestData2(Changeable2 changeable, WTChangeRequest2 changeRequest) {
		RelevantRequestData2 link = new RelevantRequestData2();
		link.changeable = changeable;
		link.changeRequest = changeRequest;
		return link;
	}

	public Changeable2 getChangeable() {
		return changeable;
	}

	public WTChangeRequest2 getChangeRequest() {
		return changeRequest;
	}

	public Persistable getRoleAObject() {
		return changeable;
	}

	public Persistable getRoleBObject() {
		return changeRequest;
	}
}
