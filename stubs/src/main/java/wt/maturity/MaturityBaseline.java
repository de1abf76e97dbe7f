// Stand-in for Windchill's wt.maturity.MaturityBaseline: the baseline of the objects on a promotion notice.
package wt.maturity;

import wt.fc.WTObject;
import wt.vc.baseline.Baseline;

public class MaturityBaseline extends WTObject implements Baseline {

	private static final long serialVersionUID = 1L;

	public static MaturityBaseline newMaturityBaseline() {
		return new MaturityBaseline();
	}
}
