// Stand-in for Windchill's wt.part.WTPartHelper: entry point to the part service.
package wt.part;

public class WTPartHelper {

	public static final WTPartService service = new StandardWTPartService();
}
