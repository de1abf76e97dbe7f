// Stand-in for Windchill's wt.change2.WTChangeOrder2: a change notice: a set of change activities.
package wt.change2;

public class WTChangeOrder2 extends ChangeItem implements ChangeOrder2 {

	private static final long serialVersionUID = 1L;

	protected WTChangeOrder2() {
	}

	public static WTChangeOrder2 newWTChangeOrder2(String number, String name) {
		WTChangeOrder2 item = new WTChangeOrder2();
		item.init(number, name);
		return item;
	}

	public static WTChangeOrder2 newWTChangeOrder2(String name) {
		return newWTChangeOrder2(null, name);
	}
}
