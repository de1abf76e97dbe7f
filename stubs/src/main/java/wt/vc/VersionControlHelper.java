// Stand-in for Windchill's wt.vc.VersionControlHelper: entry point to the version control service.
package wt.vc;

import wt.util.WTException;

public class VersionControlHelper {

	public static final VersionControlService service = new StandardVersionControlService();

	public static Iterated getLatestIteration(Iterated iteration, boolean includeWorkingCopy) throws WTException {
		return service.getLatestIteration(iteration, includeWorkingCopy);
	}

	public static VersionIdentifier getVersionIdentifier(Versioned version) {
		return version.getVersionIdentifier();
	}

	public static IterationIdentifier getIterationIdentifier(Iterated iteration) {
		return iteration.getIterationIdentifier();
	}

	public static boolean isLatestIteration(Iterated iteration) {
		return iteration.isLatestIteration();
	}
}
