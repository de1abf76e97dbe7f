// Stand-in for Windchill's wt.maturity.Promotable: an object that can be put on a promotion notice.
package wt.maturity;

import wt.fc.Persistable;

public interface Promotable extends Persistable {

	/** The version branch of the object (its id when it is not versioned). */
	long getBranchIdentifier();
}
