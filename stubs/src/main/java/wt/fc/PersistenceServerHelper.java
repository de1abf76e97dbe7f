// Stand-in for Windchill's wt.fc.PersistenceServerHelper: the server-side persistence calls.
package wt.fc;

public class PersistenceServerHelper {

	public static final PersistenceManagerSvr manager = StandardPersistenceManager.INSTANCE;
}
