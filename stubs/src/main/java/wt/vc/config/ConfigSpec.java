// Stand-in for Windchill's wt.vc.config.ConfigSpec: chooses which iteration of a master to use.
package wt.vc.config;

import java.io.Serializable;

import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.Mastered;

public interface ConfigSpec extends Serializable {

	/** The iteration of the master this spec selects, or null when none qualifies. */
	Iterated select(Mastered master) throws WTException;
}
