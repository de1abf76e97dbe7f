// Stand-in for Windchill's wt.vc.VersionControlService: versions and iterations of masters (latest, predecessor, all versions).
package wt.vc;

import wt.fc.QueryResult;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public interface VersionControlService {

	/** The latest iteration of each version of the master, newest version first (working copies left out). */
	QueryResult allVersionsOf(Mastered master) throws WTException;

	/** All iterations of the version branch of the given iteration, newest first. */
	QueryResult allIterationsOf(Iterated iteration) throws WTException;

	/** The latest iteration of the branch of the given iteration; working copies count only if asked for. */
	Iterated getLatestIteration(Iterated iteration, boolean includeWorkingCopy) throws WTException;

	/** The iteration the given one was made from, or null. */
	Iterated predecessorOf(Iterated iteration) throws WTException;

	/** A new, not yet saved iteration on the same branch (next iteration number). */
	Iterated newIteration(Iterated iteration) throws WTException, WTPropertyVetoException;

	/** A new, not yet saved version (next version label, new branch, iteration 1) of the same master. */
	Versioned newVersion(Versioned version) throws WTException, WTPropertyVetoException;
}
