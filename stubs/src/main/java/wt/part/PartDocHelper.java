// Stand-in for Windchill's wt.part.PartDocHelper: entry point to the part-document link service.
package wt.part;

public class PartDocHelper {

	public static final PartDocService service = new StandardPartDocService();
}
