/*
 * Models one attribute comparison in a search where clause and renders it with toWhereClause as a
 * parenthesised name, operator and value string. The constructor requires a non-blank name and one
 * of the six comparison operators. The value is escaped and, unless quoted is turned off, wrapped
 * in single quotes, so the result can be nested inside a CompoundWhereExpression or
 * NotWhereExpression.
 */
package com.lorlevik.xworks.windchill.search;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class AttributeWhereExpression implements SearchWhereExpression {
	
	/**
	 * validateRelationOperator accepts only these operators; any other string, null included,
	 * raises a ConfigurationException.
	 */
	public static final Set<String> RELATED_OPERATORS = new HashSet<String>();

	static {
		RELATED_OPERATORS.add("=");
		RELATED_OPERATORS.add("!=");
		RELATED_OPERATORS.add("<");
		RELATED_OPERATORS.add("<=");
		RELATED_OPERATORS.add(">");
		RELATED_OPERATORS.add(">=");
	}
	
	private String attributeName;
	private String operator;
	private String value;
	private boolean quoted = true;
	
	public AttributeWhereExpression(String attributeName, String operator, String value) {
		this(attributeName, operator, value, true);
	}
	public AttributeWhereExpression(String attributeName, String operator, String value, boolean quoted) {
		Assert.notBlank(attributeName, "attribute name cannot be blank!");
		Assert.notBlank(operator, "operator cannot be blank!");
		validateRelationOperator(operator);
		
		// The name is trimmed, but the operator is stored as given, so it must match a set entry
		// exactly, with no surrounding spaces.
		this.attributeName = StringUtils.trim(attributeName);
		this.operator = operator;
		this.value = value;
		this.quoted = quoted;
	}

	public void validateRelationOperator(String operator) {
		if (!RELATED_OPERATORS.contains(operator))
			throw new ConfigurationException("Invalid relation operator:" + operator);
	}
	
	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		Assert.notBlank(attributeName, "attribute name cannot be blank!");

		this.attributeName = StringUtils.trim(attributeName);
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		validateRelationOperator(operator);
		this.operator = operator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setQuoted(boolean quoted) {
		this.quoted = quoted;
	}

	public boolean isQuoted() {
		return quoted;
	}
	
	@Override
	public String toWhereClause() {
		String value = getValue();
		value = (value == null ? "" : value); 
		// Backslashes are doubled before quotes are escaped; in the reverse order the backslash
		// added before each quote would itself be doubled.
		value = StringUtils.replace(value, "\\", "\\\\");
		value = StringUtils.replace(value, "'", "\\'");
		if (isQuoted())
			value = "'" + value + "'";
		// Nothing separates the parts: name status, operator = and value O'Brien give
		// (status='O\'Brien'), and a null value gives (status='').
		return "(" + getAttributeName() + getOperator() + value + ")";
	}

}
