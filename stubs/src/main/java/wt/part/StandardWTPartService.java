// Stand-in for Windchill's wt.part.StandardWTPartService: reads stored usage and describe links.
package wt.part;

import java.util.ArrayList;
import java.util.List;

import wt.enterprise.StoredObjects;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.config.ConfigSpec;
import wt.vc.config.LatestConfigSpec;

public class StandardWTPartService implements WTPartService {

	@Override
	public QueryResult getUsesWTParts(WTPart part, ConfigSpec configSpec) throws WTException {
		ConfigSpec spec = configSpec == null ? new LatestConfigSpec() : configSpec;
		List<Persistable[]> result = new ArrayList<Persistable[]>();
		for (WTPartUsageLink link : StoredObjects.all(WTPartUsageLink.class)) {
			if (part.equals(link.getUsedBy())) {
				Iterated selected = spec.select(link.getUses());
				result.add(new Persistable[] { link, selected != null ? selected : link.getUses() });
			}
		}
		return StoredObjects.toQueryResult(result);
	}

	@Override
	public QueryResult getDescribedByWTDocuments(WTPart part, boolean onlyOtherSide) throws WTException {
		List<Persistable> result = new ArrayList<Persistable>();
		for (WTPartDescribeLink link : StoredObjects.all(WTPartDescribeLink.class)) {
			if (part.equals(link.getDescribes())) {
				result.add(onlyOtherSide ? link.getDescribedBy() : link);
			}
		}
		return StoredObjects.toQueryResult(result);
	}
}
