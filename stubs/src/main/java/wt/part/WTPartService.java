// Stand-in for Windchill's wt.part.WTPartService: navigates part structure and part-document links.
package wt.part;

import wt.fc.QueryResult;
import wt.util.WTException;
import wt.vc.config.ConfigSpec;

public interface WTPartService {

	/**
	 * The parts the part uses: one Persistable[] {WTPartUsageLink, WTPart} per usage, the part chosen by the config spec
	 * (the WTPartMaster when no iteration qualifies).
	 */
	QueryResult getUsesWTParts(WTPart part, ConfigSpec configSpec) throws WTException;

	/** The documents that describe the part (the WTPartDescribeLinks when onlyOtherSide is false). */
	QueryResult getDescribedByWTDocuments(WTPart part, boolean onlyOtherSide) throws WTException;
}
