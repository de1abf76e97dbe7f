// Stand-in for Windchill's wt.change2.WTChangeActivity2: a change task: affected (before) and resulting (after) changeables.
package wt.change2;

public class WTChangeActivity2 extends ChangeItem implements ChangeActivity2 {

	private static final long serialVersionUID = 1L;

	protected WTChangeActivity2() {
	}

	public static WTChangeActivity2 newWTChangeActivity2(String number, String name) {
		WTChangeActivity2 item = new WTChangeActivity2();
		item.init(number, name);
		return item;
	}

	public static WTChangeActivity2 newWTChangeActivity2(String name) {
		return newWTChangeActivity2(null, name);
	}
}
