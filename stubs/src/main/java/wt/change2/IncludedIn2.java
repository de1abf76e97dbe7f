// Stand-in for Windchill's wt.change2.IncludedIn2: stored link from a change notice (role A) to one of its change activities (role B).
package wt.change2;

import wt.fc.Persistable;
import wt.fc.WTObject;

public class IncludedIn2 extends WTObject {

	private static final long serialVersionUID = 1L;

	private ChangeOrder2 changeOrder;
	private ChangeActivity2 changeActivity;

	public static IncludedIn2 newIncludedIn2(ChangeOrder2 changeOrder, ChangeActivity2 changeActivity) {
		IncludedIn2 link = new IncludedIn2();
		link.changeOrder = changeOrder;
		link.changeActivity = changeActivity;
		return link;
	}

	public ChangeOrder2 getChangeOrder() {
		return changeOrder;
	}

	public ChangeActivity2 getChangeActivity() {
		return changeActivity;
	}

	public Persistable getRoleAObject() {
		return changeOrder;
	}

	public Persistable getRoleBObject() {
		return changeActivity;
	}
}
