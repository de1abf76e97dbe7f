/*
 * Common contract for where-clause nodes, each rendering itself through toWhereClause, plus the
 * operator symbols they share.
 */
package com.lorlevik.xworks.windchill.search;

public interface SearchWhereExpression {

	String AND = "&";
	String OR = "|";
	String NOT = "!";
	String NOT_EQUALS = "!=";
	String EQUALS = "=";
	String LESS_THAN = "<";
	String GREATER_THAN = ">";
	String LESS_THAN_OR_EQUALS = "<=";
	String GREATER_THAN_OR_EQUALS = ">=";
	
	String toWhereClause();
	
}
