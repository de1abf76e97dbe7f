// Stand-in for Windchill's wt.change2.WTChangeRequest2: a change request: relevant changeables and subject product masters.
package wt.change2;

public class WTChangeRequest2 extends ChangeItem {

	private static final long serialVersionUID = 1L;

	protected WTChangeRequest2() {
	}

	public static WTChangeRequest2 newWTChangeRequest2(String number, String name) {
		WTChangeRequest2 item = new WTChangeRequest2();
		item.init(number, name);
		return item;
	}

	public static WTChangeRequest2 newWTChangeRequest2(String name) {
		return newWTChangeRequest2(null, name);
	}
}
