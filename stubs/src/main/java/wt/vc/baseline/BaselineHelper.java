// Stand-in for Windchill's wt.vc.baseline.BaselineHelper: entry point to the baseline service.
package wt.vc.baseline;

public class BaselineHelper {

	public static final BaselineService service = new StandardBaselineService();
}
