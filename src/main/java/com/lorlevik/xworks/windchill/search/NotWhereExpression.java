/*
 * Wraps one expression and renders it negated, as ! followed by the child's clause in parentheses,
 * for example !((a=1)).
 */
package com.lorlevik.xworks.windchill.search;

public class NotWhereExpression implements SearchWhereExpression {
	private SearchWhereExpression whereExpression;	
	
	public NotWhereExpression(SearchWhereExpression expr) {
		this.whereExpression = expr;
	}
	
	public SearchWhereExpression getWhereExpression() {
		return whereExpression;
	}
	

	@Override
	public String toWhereClause() {
		SearchWhereExpression expr = getWhereExpression();
		return "!(" + (expr == null ? null : expr.toWhereClause()) + ")";
	}
}
