// Stand-in for Windchill's wt.access.AccessControlHelper: holds the access-control manager.
package wt.access;

public class AccessControlHelper {

	public static final AccessControlManager manager = StandardAccessControlManager.newStandardAccessControlManager();
}
