// Stand-in for Windchill's wt.change2.ChangeRecord2: stored link from a resulting (after) object (role A) to the change activity that made it (role B).
package wt.change2;

import wt.fc.Persistable;
import wt.fc.WTObject;

public class ChangeRecord2 extends WTObject {

	private static final long serialVersionUID = 1L;

	private Changeable2 changeable;
	private ChangeActivity2 changeActivity;

	public static ChangeRecord2 newChangeRecord2(Changeable2 changeable, ChangeActivity2 changeActivity) {
		ChangeRecord2 link = new ChangeRecord2();
		link.changeable = changeable;
		link.changeActivity = changeActivity;
		return link;
	}

	public Changeable2 getChangeable() {
		return changeable;
	}

	public ChangeActivity2 getChangeActivity() {
		return changeActivity;
	}

	public Persistable getRoleAObject() {
		return changeable;
	}

	public Persistable getRoleBObject() {
		return changeActivity;
	}
}
