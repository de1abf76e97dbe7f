// Stand-in for Windchill's wt.change2.ReportedAgainst: stored link from a changeable (role A) to a problem report reported against it (role B).
package wt.change2;

import wt.fc.Persistable;
import wt.fc.WTObject;

public class ReportedAgainst extends WTObject {

	private static final long serialVersionUID = 1L;

	private Changeable2 changeable;
	private WTChangeIssue changeIssue;

	public static ReportedAgainst newReportedAgainst(Changeable2 changeable, WTChangeIssue changeIssue) {
		ReportedAgainst link = new ReportedAgainst();
		link.changeable = changeable;
		link.changeIssue = changeIssue;
		return link;
	}

	public Changeable2 getChangeable() {
		return changeable;
	}

	public WTChangeIssue getChangeIssue() {
		return changeIssue;
	}

	public Persistable getRoleAObject() {
		return changeable;
	}

	public Persistable getRoleBObject() {
		return changeIssue;
	}
}
