// Stand-in for Windchill's wt.vc.config.LatestConfigSpec: selects the latest iteration of the newest version of a master.
package wt.vc.config;

import wt.fc.QueryResult;
import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.Mastered;
import wt.vc.VersionControlHelper;

public class LatestConfigSpec implements ConfigSpec {

	private static final long serialVersionUID = 1L;

	@Override
	public Iterated select(Mastered master) throws WTException {
		QueryResult versions = VersionControlHelper.service.allVersionsOf(master);
		return versions.hasMoreElements() ? (Iterated) versions.nextElement() : null;
	}
}
