/*
 * SQL comparison operator strings used by the filters. ColumnFilter upper-cases its input before
 * comparing, so these upper-case forms, some with an inner space, are the accepted spellings.
 */
package com.lorlevik.xworks.xmlobject.search;

/**
 * Operators for single operand.
 */
public interface Operators {

	/**
	 * isEqualTo
	 */
	final static String EQUAL = "=";

	final static String NOT_EQUAL = "<>";

	final static String GREAT_THAN = ">";

	final static String LESS_THAN = "<";

	final static String EQUAL_OR_GREAT_THAN = ">=";

	final static String EQUAL_OR_LESS_THAN = "<=";

	final static String IS_NULL = "IS NULL";

	final static String IS_NOT_NULL = "IS NOT NULL";

	final static String LIKE = "LIKE";

	final static String NOT_LIKE = "NOT LIKE";

	final static String IN = "IN";

	final static String NOT_IN = "NOT IN";

	final static String BETWEEN = "BETWEEN";

}
