// Stand-in for Windchill's wt.occurrence.StandardOccurrenceService: uses occurrences stored through the persistence manager.
package wt.occurrence;

import java.util.ArrayList;
import java.util.List;

import wt.enterprise.StoredObjects;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.fc.collections.WTKeyedMap;
import wt.part.PartUsesOccurrence;
import wt.part.WTPartUsageLink;
import wt.util.WTException;

public class StandardOccurrenceService implements OccurrenceService {

	@Override
	public QueryResult getUsesOccurrences(WTPartUsageLink link) throws WTException {
		List<PartUsesOccurrence> result = new ArrayList<PartUsesOccurrence>();
		for (PartUsesOccurrence occurrence : StoredObjects.all(PartUsesOccurrence.class)) {
			if (link.equals(occurrence.getUsesLink())) {
				result.add(occurrence);
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public WTKeyedMap saveUsesOccurrenceAndData(WTKeyedMap occurrencesAndData) throws WTException {
		// Only the keys are saved in this stub; the map's values (the occurrence data) are not
		// stored, unlike Windchill, which saves that data with its occurrences.
		for (Object occurrence : new ArrayList<Object>(occurrencesAndData.keySet())) {
			Object key = occurrence instanceof wt.fc.WTReference ? ((wt.fc.WTReference) occurrence).getObject() : occurrence;
			PersistenceHelper.manager.save((Persistable) key);
		}
		return occurrencesAndData;
	}
}
