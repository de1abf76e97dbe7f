// Stand-in for Windchill's wt.query.WhereExpression: a condition of a query's where clause, tested
// against a candidate object.
package wt.query;

import java.io.Serializable;

public interface WhereExpression extends Serializable {

	/** Stand-in internal: whether the candidate object satisfies the condition. */
	boolean matches(Object candidate) throws QueryException;
}
