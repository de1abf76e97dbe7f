// Stand-in for Windchill's wt.change2.ProblemProduct: stored link from a problem report (role A) to a part master it is about (role B).
package wt.change2;

import wt.fc.Persistable;
import wt.fc.WTObject;
import wt.part.WTPartMaster;

public class ProblemProduct extends WTObject {

	private static final long serialVersionUID = 1L;

	private WTChangeIssue changeIssue;
	private WTPartMaster problemProduct;

	public static ProblemProduct newProblemProduct(WTChangeIssue changeIssue, WTPartMaster problemProduct) {
		ProblemProduct link = new ProblemProduct();
		link.changeIssue = changeIssue;
		link.problemProduct = problemProduct;
		return link;
	}

	public WTChangeIssue getChangeIssue() {
		return changeIssue;
	}

	public WTPartMaster getProblemProduct() {
		return problemProduct;
	}

	public Persistable getRoleAObject() {
		return changeIssue;
	}

	public Persistable getRoleBObject() {
		return problemProduct;
	}
}
