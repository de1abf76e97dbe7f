// Stand-in for Windchill's wt.change2.SubjectProduct: stored link from a change request (role A) to a part master it is about (role B).
package wt.change2;

import wt.fc.Persistable;
import wt.fc.WTObject;
import wt.part.WTPartMaster;

public class SubjectProduct extends WTObject {

	private static final long serialVersionUID = 1L;

	private WTChangeRequest2 changeRequest;
	private WTPartMaster subjectProduct;

	public static SubjectProduct newSubjectProduct(WTChangeRequest2 changeRequest, WTPartMaster subjectProduct) {
		SubjectProduct link = new SubjectProduct();
		link.changeRequest = changeRequest;
		link.subjectProduct = subjectProduct;
		return link;
	}

	public WTChangeRequest2 getChangeRequest() {
		return changeRequest;
	}

	public WTPartMaster getSubjectProduct() {
		return subjectProduct;
	}

	public Persistable getRoleAObject() {
		return changeRequest;
	}

	public Persistable getRoleBObject() {
		return subjectProduct;
	}
}
