/*
 * Returns the promotion notices that PromotionNoticeUtils associates with a promotable object,
 * copied into an ordered set typed as Persistable.
 */
package com.lorlevik.xworks.workflow;

import com.lorlevik.xworks.windchill.util.PromotionNoticeUtils;

import java.util.Collection;
import java.util.LinkedHashSet;

import wt.fc.Persistable;
import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.util.WTException;

public class AssociatedPromotionNoticeFinder implements
		AssociatedProcessPboFinder {

	@Override
	public Collection<Persistable> findProcessPbo(Persistable obj)
			throws WTException {
		Collection<Persistable> result = new LinkedHashSet<Persistable>();
		// The object is cast to Promotable with no type check, so it must be one.
		Collection<PromotionNotice> promotionNotices = PromotionNoticeUtils.getAssociatedPromotionNotices((Promotable)obj);
		for(PromotionNotice p : promotionNotices){
			result.add(p);
		}
		
		return result;
	}

}
