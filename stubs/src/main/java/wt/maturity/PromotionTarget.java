// Stand-in for Windchill's wt.maturity.PromotionTarget: stored link from a promotion notice (role A) to an object to promote (role B).
package wt.maturity;

import wt.fc.Persistable;
import wt.fc.WTObject;
import wt.lifecycle.State;

public class PromotionTarget extends WTObject {

	private static final long serialVersionUID = 1L;

	private PromotionNotice promotionNotice;
	private Promotable promotable;
	private State createState;

	public static PromotionTarget newPromotionTarget(PromotionNotice promotionNotice, Promotable promotable) {
		PromotionTarget target = new PromotionTarget();
		target.promotionNotice = promotionNotice;
		target.promotable = promotable;
		if (promotable instanceof wt.lifecycle.LifeCycleManaged) {
			target.createState = ((wt.lifecycle.LifeCycleManaged) promotable).getLifeCycleState();
		}
		return target;
	}

	public PromotionNotice getPromotionNotice() {
		return promotionNotice;
	}

	public Promotable getPromotable() {
		return promotable;
	}

	/** The lifecycle state the object had when it was put on the notice. */
	public State getCreateState() {
		return createState;
	}

	public Persistable getRoleAObject() {
		return promotionNotice;
	}

	public Persistable getRoleBObject() {
		return promotable;
	}
}
