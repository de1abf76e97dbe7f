// Stand-in for Windchill's wt.occurrence.OccurrenceService: reads and saves the uses occurrences of a part usage link.
package wt.occurrence;

import wt.fc.QueryResult;
import wt.fc.collections.WTKeyedMap;
import wt.part.WTPartUsageLink;
import wt.util.WTException;

public interface OccurrenceService {

	/** The PartUsesOccurrences of the usage link. */
	QueryResult getUsesOccurrences(WTPartUsageLink link) throws WTException;

	/** Saves each occurrence (the keys of the map; the values are occurrence data, may be null); returns the map. */
	WTKeyedMap saveUsesOccurrenceAndData(WTKeyedMap occurrencesAndData) throws WTException;
}
