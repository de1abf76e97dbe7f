/*
 * Turns one attribute comparison into a parenthesised SQL condition with ? placeholders, plus a
 * matching parameter list. Each constructor accepts only its own group of operators: operators
 * that take one value (IN and NOT IN take a collection), operators that take none, and BETWEEN,
 * which takes two. The attribute is resolved to a column through the store metadata only when the
 * expression is built. getParameters returns the values in the same order as the placeholders.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ColumnFilter implements FilterExpression, Operators {

	private static final long serialVersionUID = 6508826361350586323L;

	private static final Set<String> ALL_OPERATORS = new HashSet<>();

	/**
	 * The three groups below decide which constructor accepts an operator and which branch
	 * getExpression and getParameters take. They don't overlap, so each stored operator matches
	 * exactly one branch.
	 */
	private static final Set<String> OPERATORS_WITH_VALUE = new HashSet<>();

	private static final Set<String> OPERATORS_WITHOUT_VALUE = new HashSet<>();

	private static final Set<String> OPERATORS_FOR_RANGE = new HashSet<>();

	static {
		ALL_OPERATORS.add(EQUAL);
		ALL_OPERATORS.add(NOT_EQUAL);
		ALL_OPERATORS.add(GREAT_THAN);
		ALL_OPERATORS.add(LESS_THAN);
		ALL_OPERATORS.add(EQUAL_OR_GREAT_THAN);
		ALL_OPERATORS.add(EQUAL_OR_LESS_THAN);
		ALL_OPERATORS.add(IS_NOT_NULL);
		ALL_OPERATORS.add(IS_NULL);
		ALL_OPERATORS.add(LIKE);
		ALL_OPERATORS.add(NOT_LIKE);
		ALL_OPERATORS.add(IN);
		ALL_OPERATORS.add(NOT_IN);
		ALL_OPERATORS.add(BETWEEN);

		OPERATORS_WITH_VALUE.add(EQUAL);
		OPERATORS_WITH_VALUE.add(NOT_EQUAL);
		OPERATORS_WITH_VALUE.add(LESS_THAN);
		OPERATORS_WITH_VALUE.add(GREAT_THAN);
		OPERATORS_WITH_VALUE.add(EQUAL_OR_GREAT_THAN);
		OPERATORS_WITH_VALUE.add(EQUAL_OR_LESS_THAN);
		OPERATORS_WITH_VALUE.add(LIKE);
		OPERATORS_WITH_VALUE.add(NOT_LIKE);
		OPERATORS_WITH_VALUE.add(IN);
		OPERATORS_WITH_VALUE.add(NOT_IN);

		OPERATORS_WITHOUT_VALUE.add(IS_NOT_NULL);
		OPERATORS_WITHOUT_VALUE.add(IS_NULL);

		OPERATORS_FOR_RANGE.add(BETWEEN);
	}

	/**
	 * Holds the attribute name, not the column name. The column is looked up on each getExpression
	 * call.
	 */
	private String attributeName;

	private String operator;
	/**
	 * Holds the single comparison value, the collection for IN or NOT IN, or the begin value for
	 * BETWEEN.
	 */
	private Object value;
	/**
	 * Holds the end value, set only by the BETWEEN constructor.
	 */
	private Object value1;

	public ColumnFilter(String attributeName, String operator, Object value) {
		setAttributeName(attributeName);

		// The operator is upper-cased before the lookup, so "like" matches LIKE. A null or blank
		// operator is left as it is and fails the set check below.
		if (StringUtils.isNotBlank(operator)) {
			operator = operator.toUpperCase();
		}

		if (!OPERATORS_WITH_VALUE.contains(operator)) {
			throw new IllegalArgumentException(operator + " is an unsupported operator for this constructor!");
		}

		// Only IN and NOT IN have their value checked. For other operators any value, including
		// null, becomes the single bound parameter.
		if (IN.equals(operator) || NOT_IN.equals(operator)) {
			if (!(value instanceof Collection<?>)) {
				throw new IllegalArgumentException("value for " + IN + "|" + NOT_IN + " operator must be a Collection!");
			}
			@SuppressWarnings("unchecked")
			Collection<Object> inValues = (Collection<Object>)value;
			// An IN list must hold 1 to 1000 items. An empty list or a list of 1001 items throws.
			if (inValues.size() > 1000 || inValues.isEmpty()) {
				throw new IllegalArgumentException(
				        "values for " + IN + "|" + NOT_IN + " operator cannot more than 1000 and great than 0!");
			}
		}

		this.operator = operator;
		this.value = value;
	}

	private void setAttributeName(String attributeName) {
		if (StringUtils.isBlank(attributeName)) {
			throw new IllegalArgumentException("Attribute name cannot be null or blank string!");
		}

		this.attributeName = attributeName;
	}

	public ColumnFilter(String attributeName, String operator) {
		setAttributeName(attributeName);

		if (StringUtils.isNotBlank(operator)) {
			operator = operator.toUpperCase();
		}

		if (!OPERATORS_WITHOUT_VALUE.contains(operator)) {
			throw new IllegalArgumentException(operator + " is an unsupported operator without value");
		}

		this.operator = operator;
	}

	/**
	 * The begin and end values are stored without checks and are bound in that order.
	 */
	public ColumnFilter(String attributeName, String rangeOperator, Object beginValue, Object endValue) {
		setAttributeName(attributeName);

		if (StringUtils.isNotBlank(rangeOperator)) {
			rangeOperator = rangeOperator.toUpperCase();
		}

		if (!OPERATORS_FOR_RANGE.contains(rangeOperator)) {
			throw new IllegalArgumentException(rangeOperator + " is an unsupported operator for this constructor!");
		}

		this.operator = rangeOperator;
		this.value = beginValue;
		this.value1 = endValue;
	}

	@Override
	public String getExpression(XmlObjectStoreMetadata storeInfo) {
		String columnName = getColumnName(attributeName, storeInfo);
		if (OPERATORS_WITH_VALUE.contains(operator)) {
			if (!operator.equals(IN) && !operator.equals(NOT_IN)) {
				// Example: "=" on column c gives " ( c = ? ) ".
				return " ( " + columnName + " " + operator + " ? ) ";
			}
			StringBuilder b = new StringBuilder();
			b.append("( " + columnName + " " + operator + " (");
			@SuppressWarnings("unchecked")
			Collection<Object> inValues = (Collection<Object>)value;
			// Emits one placeholder per element, so a three-item IN on column c gives "( c IN
			// (?,?,?))".
			int i = 0;
			for (@SuppressWarnings("unused")
			Object v : inValues) {
				if (i == 0) {
					b.append("?");
				} else {
					b.append(",?");
				}
				i++;
			}

			b.append("))");

			return b.toString();

		} else if (OPERATORS_WITHOUT_VALUE.contains(operator)) {
			return " ( " + columnName + " " + operator + ") ";
		} else if (OPERATORS_FOR_RANGE.contains(operator)) {
			// Example: BETWEEN on column c gives " (c BETWEEN ? AND ?) ", and the begin value is
			// bound first.
			return " (" + columnName + " " + operator + " ? AND ?) ";
		} else {
			throw new IllegalArgumentException(operator + " is an unsupported operator!");
		}
	}

	@Override
	public List<Object> getParameters(XmlObjectStoreMetadata storeInfo) {
		if (OPERATORS_WITH_VALUE.contains(operator)) {
			ArrayList<Object> params = new ArrayList<Object>(0);
			// The values must line up with getExpression: either the single value, or the
			// collection's elements in the iteration order the placeholder loop used.
			if (!operator.equals(IN) && !operator.equals(NOT_IN)) {
				params.add(value);
			} else {
				@SuppressWarnings("unchecked")
				Collection<Object> inValues = (Collection<Object>)value;
				params.addAll(inValues);
			}

			return params;
		} else if (OPERATORS_WITHOUT_VALUE.contains(operator)) {
			// Null tests bind nothing, which matches their placeholder-free SQL.
			return new ArrayList<Object>(0);
		} else if (OPERATORS_FOR_RANGE.contains(operator)) {
			// Two values for BETWEEN, begin then end, to match "? AND ?".
			ArrayList<Object> params = new ArrayList<Object>();
			params.add(value);
			params.add(value1);
			return params;
		} else {
			throw new IllegalArgumentException(operator + " is an unsupported operator!");
		}
	}

	/**
	 * Get the column name of the attribute name;
	 *
	 * @param attributeName
	 * @param storeInfo
	 * @return the column name
	 */
	protected String getColumnName(String attributeName, XmlObjectStoreMetadata storeInfo) {
		// Protected, so a subclass can override it to map attributes to columns differently.
		return storeInfo.getColumnMetadata(attributeName).getColumnName();
	}


}
