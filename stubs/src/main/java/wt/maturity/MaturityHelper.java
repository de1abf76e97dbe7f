// Stand-in for Windchill's wt.maturity.MaturityHelper: entry point to the maturity (promotion) service.
package wt.maturity;

public class MaturityHelper {

	public static final MaturityService service = new StandardMaturityService();
}
