// Stand-in for Windchill's wt.change2.WTChangeIssue: a problem report: an issue reported against changeables and product masters.
package wt.change2;

public class WTChangeIssue extends ChangeItem {

	private static final long serialVersionUID = 1L;

	protected WTChangeIssue() {
	}

	public static WTChangeIssue newWTChangeIssue(String number, String name) {
		WTChangeIssue item = new WTChangeIssue();
		item.init(number, name);
		return item;
	}

	public static WTChangeIssue newWTChangeIssue(String name) {
		return newWTChangeIssue(null, name);
	}
}
