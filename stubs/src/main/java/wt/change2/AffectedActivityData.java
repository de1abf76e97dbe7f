// Stand-in for Windchill's wt.change2.AffectedActivityData: stored link from an affected (before) object (role A) to the change activity that changes it (role B).
package wt.change2;

import wt.fc.Persistable;
import wt.fc.WTObject;

public class AffectedActivityData extends WTObject {

	private static final long serialVersionUID = 1L;

	private Changeable2 changeable;
	private ChangeActivity2 changeActivity;

	public static AffectedActivityData newAffectedActivityData(Changeable2 changeable, ChangeActivity2 changeActivity) {
		AffectedActivityData link = new AffectedActivityData();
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
