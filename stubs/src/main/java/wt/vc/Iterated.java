// Stand-in for Windchill's wt.vc.Iterated: an iteration of a master on a branch (branch id, iteration info, latest flag).
package wt.vc;

import wt.fc.Persistable;

public interface Iterated extends Persistable {

	Mastered getMaster();

	IterationInfo getIterationInfo();

	/** The branch (version) this iteration belongs to; all iterations of one version share it. */
	default long getBranchIdentifier() {
		return getIterationInfo().getBranchId();
	}

	default IterationIdentifier getIterationIdentifier() {
		return getIterationInfo().getIdentifier();
	}

	default boolean isLatestIteration() {
		return getIterationInfo().isLatest();
	}
}
