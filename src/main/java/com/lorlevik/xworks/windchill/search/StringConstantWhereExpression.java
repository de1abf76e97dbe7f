/*
 * Passes a raw clause string through unchanged apart from trimming and enclosing parentheses; null
 * or blank input renders as ().
 */
package com.lorlevik.xworks.windchill.search;

import org.apache.commons.lang.StringUtils;

public class StringConstantWhereExpression implements SearchWhereExpression {

	private String expression;
	
	public StringConstantWhereExpression(String expression) {
		this.expression = expression;
	}

	public String getExpression() {
		return expression;
	}

	@Override
	public String toWhereClause() {
		return "(" + StringUtils.trimToEmpty(getExpression()) + ")";
	}

}
