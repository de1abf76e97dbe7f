// Stand-in for Windchill's wt.pom.PersistenceException: a failure of the persistence layer.
package wt.pom;

public class PersistenceException extends wt.util.WTException {

	private static final long serialVersionUID = 1L;

	public PersistenceException(String message) {
		super(message);
	}

	public PersistenceException(Throwable cause) {
		super(cause);
	}
}
