// Stand-in for Windchill's wt.maturity.PromotionSeed: stored link from a promotion notice (role A) to an object the
// notice was started from (role B).
package wt.maturity;

import wt.fc.Persistable;
import wt.fc.WTObject;

public class PromotionSeed extends WTObject {

	private static final long serialVersionUID = 1L;

	private PromotionNotice promotionNotice;
	private Promotable promotable;

	public static PromotionSeed newPromotionSeed(PromotionNotice promotionNotice, Promotable promotable) {
		PromotionSeed seed = new PromotionSeed();
		seed.promotionNotice = promotionNotice;
		seed.promotable = promotable;
		return seed;
	}

	public PromotionNotice getPromotionNotice() {
		return promotionNotice;
	}

	public Promotable getPromotable() {
		return promotable;
	}

	public Persistable getRoleAObject() {
		return promotionNotice;
	}

	public Persistable getRoleBObject() {
		return promotable;
	}
}
