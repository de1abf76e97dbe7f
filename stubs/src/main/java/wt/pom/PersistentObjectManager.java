// Stand-in for Windchill's wt.pom.PersistentObjectManager: hands out the transaction manager.
package wt.pom;

public class PersistentObjectManager {

	private static final TransactionManager TRANSACTION_MANAGER = new TransactionManager();

	public static TransactionManager getTransactionManager() {
		return TRANSACTION_MANAGER;
	}
}
