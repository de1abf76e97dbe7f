// Stand-in for Windchill's wt.query.QueryException: a query that cannot be built or run.
package wt.query;

public class QueryException extends wt.util.WTException {

	private static final long serialVersionUID = 1L;

	public QueryException(String message) {
		super(message);
	}

	public QueryException(Throwable cause, String message) {
		super(cause, message);
	}
}
