// Stand-in for Windchill's wt.services.ManagerServiceFactory: hands out the one ManagerService of
// this JVM.
package wt.services;

public final class ManagerServiceFactory {

	private static final ManagerService DEFAULT = new ManagerService();

	private ManagerServiceFactory() {
	}

	public static ManagerService getDefault() {
		return DEFAULT;
	}
}
