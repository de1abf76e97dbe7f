/*
 * Combines child expressions under one boolean operator and renders them as a single parenthesised
 * clause. The operator is AND (&) by default, or OR (|) when chosen at construction.
 */
package com.lorlevik.xworks.windchill.search;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CompoundWhereExpression implements SearchWhereExpression {

	private String booleanOperator = AND;
	
	private List<SearchWhereExpression> whereExpressions = new LinkedList<SearchWhereExpression>();	
	
	public CompoundWhereExpression() {
	}
	
	public CompoundWhereExpression(String booleanOperator) {
		// Any operator other than the two interface constants, null included, is rejected.
		if (!AND.equals(booleanOperator) && !OR.equals(booleanOperator))
			throw new ConfigurationException("Invalid boolean operator:" + booleanOperator);
		this.booleanOperator = booleanOperator;
	}

	public void addWhereExpression(SearchWhereExpression expr) {
		Assert.notNull(expr, "SearchWhereExpression cannot be null!");
		this.whereExpressions.add(expr);
	}
	
	public List<SearchWhereExpression> getWhereExpressions() {
		// Returns the live list, so entries added through it skip the null check in
		// addWhereExpression.
		return whereExpressions;
	}

	public String getBooleanOperator() {
		return booleanOperator;
	}

	@Override
	public String toWhereClause() {
		List<String> clauses = new LinkedList<String>();
		for (SearchWhereExpression expr : whereExpressions) {
			clauses.add(expr.toWhereClause());
		}
		// Children are joined in insertion order: (a=1) and (b=2) under AND give ((a=1)&(b=2)),
		// and an empty list gives ().
		return "(" + StringUtils.join(clauses, getBooleanOperator()) + ")";
	}

	
}
