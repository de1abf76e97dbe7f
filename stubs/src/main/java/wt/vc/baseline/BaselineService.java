// Stand-in for Windchill's wt.vc.baseline.BaselineService: add, remove and list the iterations of a baseline.
package wt.vc.baseline;

import wt.fc.QueryResult;
import wt.fc.collections.WTCollection;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public interface BaselineService {

	/** Adds the objects (Persistables or references) to the baseline; an other iteration of the same master is replaced. */
	Baseline addToBaseline(WTCollection items, Baseline baseline) throws WTException, WTPropertyVetoException;

	Baseline removeFromBaseline(WTCollection items, Baseline baseline) throws WTException;

	/** The objects in the baseline, in the order they were added. */
	QueryResult getBaselineItems(Baseline baseline) throws WTException;

	/** The baselines that hold the object. */
	QueryResult getBaselines(wt.fc.Persistable item) throws WTException;
}
