// Stand-in for Windchill's wt.change2.ChangeHelper2: entry point to the change service.
package wt.change2;

public class ChangeHelper2 {

	public static final ChangeService2 service = new StandardChangeService2();
}
