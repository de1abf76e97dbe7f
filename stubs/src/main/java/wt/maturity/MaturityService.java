// Stand-in for Windchill's wt.maturity.MaturityService: the targets, seeds and baseline items of promotion notices.
package wt.maturity;

import wt.fc.QueryResult;
import wt.fc.collections.WTCollection;
import wt.fc.collections.WTSet;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public interface MaturityService {

	/** The objects in the baseline (configuration) of the notice. */
	QueryResult getBaselineItems(PromotionNotice notice) throws WTException;

	/** The promotion notices that have any of the objects as promotion target. */
	WTCollection getPromotionNotices(WTCollection promotables) throws WTException;

	/** The Promotables that are targets of the notice. */
	QueryResult getPromotionTargets(PromotionNotice notice) throws WTException;

	/** The Promotables the notice was started from. */
	QueryResult getPromotionSeeds(PromotionNotice notice) throws WTException;

	/** Stores a PromotionTarget link to each object (Persistable or reference) and adds it to the notice's baseline. */
	WTSet savePromotionTargets(PromotionNotice notice, WTCollection promotables) throws WTException, WTPropertyVetoException;

	/** Removes the objects' PromotionTarget links and baseline entries; returns the notice. */
	PromotionNotice deletePromotionTargets(PromotionNotice notice, WTCollection promotables) throws WTException;

	/** Stores the PromotionSeed links (made e.g. by PromotionObjectsFormDelegate.createPromotionSeedLinks). */
	WTSet savePromotionSeeds(WTCollection seedLinks) throws WTException;

	/** Removes the PromotionSeed links of the notice to the objects; returns the notice. */
	PromotionNotice deletePromotionSeeds(PromotionNotice notice, WTCollection promotables) throws WTException;
}
