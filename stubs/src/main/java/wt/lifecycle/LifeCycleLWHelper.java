// Stand-in for Windchill's wt.lifecycle.LifeCycleLWHelper: holds the lightweight lifecycle process service.
package wt.lifecycle;

public class LifeCycleLWHelper {

	public static final LifeCycleLWService service = new StandardLifeCycleLWService();
}
