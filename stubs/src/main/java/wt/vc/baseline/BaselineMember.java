// Stand-in for Windchill's wt.vc.baseline.BaselineMember: the stored link of a baseline (role A) to an iteration (role B).
package wt.vc.baseline;

import wt.fc.Persistable;
import wt.fc.WTObject;

public class BaselineMember extends WTObject {

	private static final long serialVersionUID = 1L;

	private Baseline baseline;
	private Persistable baselineItem;

	public static BaselineMember newBaselineMember(Baseline baseline, Persistable baselineItem) {
		BaselineMember member = new BaselineMember();
		member.baseline = baseline;
		member.baselineItem = baselineItem;
		return member;
	}

	public Baseline getBaseline() {
		return baseline;
	}

	public Persistable getBaselineItem() {
		return baselineItem;
	}

	public Persistable getRoleAObject() {
		return baseline;
	}

	public Persistable getRoleBObject() {
		return baselineItem;
	}
}
