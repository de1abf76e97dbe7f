// Stand-in for Windchill's wt.pom.TransactionManager: tells whether the thread is inside a transaction.
package wt.pom;

public class TransactionManager {

	public boolean isTransactionActive() {
		return Transaction.isTransactionActive();
	}
}
