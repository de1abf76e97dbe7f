// Stand-in for Windchill's wt.query.RelationalExpression: an operand of a search condition (an
// attribute of the candidate, a constant or a list of constants).
package wt.query;

import java.io.Serializable;

public interface RelationalExpression extends Serializable {

	/** Stand-in internal: the operand's value for the candidate object. */
	Object getValue(Object candidate) throws QueryException;
}
