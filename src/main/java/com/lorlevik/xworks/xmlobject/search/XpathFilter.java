/*
 * Builds a SQL boolean fragment that tests an XPath against a store's XML column, for SQL Server
 * or Oracle, together with the bind parameters for it. The constructors upper-case the operator
 * and then check it against one of two sets. The two-argument constructor accepts only EXIST, IS
 * NOT NULL and IS NULL, which need no value. The three-argument constructor accepts only =, <>,
 * LIKE and NOT LIKE, which need a value. getExpression and getParameters must be used as a pair: a
 * value operator puts one "?" placeholder in the expression, and getParameters returns a
 * one-element list holding the value. The XPath is placed inside a single-quoted SQL literal.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class XpathFilter implements FilterExpression {

	private static final long serialVersionUID = 6520557709190553385L;

	public static final String EXIST = "EXIST";
	public static final String EQUAL = "=";
	public static final String NOT_EQUAL = "<>";
	public static final String LIKE = "LIKE";
	public static final String NOT_LIKE = "NOT LIKE";
	public static final String IS_NOT_NULL = "IS NOT NULL";
	public static final String IS_NULL = "IS NULL";
	/**
	 * These sets decide which constructor accepts an operator and whether getExpression adds a "?"
	 * placeholder.
	 */
	private static final Set<String> OPERATORS_WITH_VALUE = new HashSet<String>();
	private static final Set<String> OPERATORS_WITHOUT_VALUE = new HashSet<String>();
	
	static {
		OPERATORS_WITH_VALUE.add(EQUAL);
		OPERATORS_WITH_VALUE.add(NOT_EQUAL);
		OPERATORS_WITH_VALUE.add(LIKE);
		OPERATORS_WITH_VALUE.add(NOT_LIKE);
		OPERATORS_WITHOUT_VALUE.add(EXIST);
		OPERATORS_WITHOUT_VALUE.add(IS_NOT_NULL);
		OPERATORS_WITHOUT_VALUE.add(IS_NULL);
	}

	private String xpath;
	private String operator;
	private String value;

	public XpathFilter(String xpath, String operator) {
		this.xpath = xpath;
		// The blank check keeps toUpperCase from running on null. A null or blank operator then
		// fails the set check below and is rejected.
		if(StringUtils.isNotBlank(operator)) {
			operator = operator.toUpperCase();
		}
		// For example, "is null" becomes "IS NULL" and is accepted, while "=" is rejected here
		// because it needs a value.
		if(OPERATORS_WITHOUT_VALUE.contains(operator)) {
			this.operator = operator;
		} else {
			throw new IllegalArgumentException("Only operator [EXIST|IS_NOT_NULL|IS_NULL] is supported for this constructor!");
		}
	}
	
	public XpathFilter(String xpath, String operator, String value) {
		this.xpath = xpath;
		if(StringUtils.isNotBlank(operator)) {
			operator = operator.toUpperCase();
		}
		if(OPERATORS_WITH_VALUE.contains(operator)) {
			this.operator = operator;
			this.operator = operator;
			this.value = value;
		} else {
			throw new IllegalArgumentException("Only operator [EQUAL|NOT_EQUAL|LIKE|NOT_LIKE] is supported for this constructor!");
		}
	}
	
	@Override
	public String getExpression(XmlObjectStoreMetadata storeInfo) {
		
		// EXIST is handled first because it tests whether the XPath matches at all, not the
		// selected text. SQL Server's exist() returns 1 on a match, and Oracle's XMLEXISTS is
		// already a predicate.
		if(EXIST.equalsIgnoreCase(operator)) {
			switch (storeInfo.getDatabaseType()) {
			case SQLSERVER:
				return "(" + storeInfo.getXmlColumn() + ".exist('" + quoteXpathLiteral(xpath)
						+ "') = 1)";
			case ORACLE:
				return "(XMLEXISTS('" + quoteXpathLiteral(xpath) + "' PASSING " + storeInfo.getXmlColumn()
						+ "))";
			default:
				throw new ConfigurationException(
						"Unsupported database type:"
								+ storeInfo.getDatabaseType());
			}
		}
		
		// IS NULL and IS NOT NULL are applied to the selected content after it is converted to a
		// string type. EXIST never gets here because it returned above.
		if(OPERATORS_WITHOUT_VALUE.contains(getOperator())) {
			switch(storeInfo.getDatabaseType()) {
			case SQLSERVER:
				return "(CONVERT(NVARCHAR(MAX), " + storeInfo.getXmlColumn() + ".query('"+ quoteXpathLiteral(xpath) +"')) " + getOperator()+")";
			case ORACLE:
				return "(XMLCAST(XMLQUERY('" + quoteXpathLiteral(xpath) + "' PASSING " + storeInfo.getXmlColumn() + " RETURNING CONTENT) AS VARCHAR2(4000)) " + getOperator() +")";
			default :
				throw new ConfigurationException("Unsupported database type:" + storeInfo.getDatabaseType());
			}
		} 
		
		if(OPERATORS_WITH_VALUE.contains(getOperator())) {
			switch(storeInfo.getDatabaseType()) {
			case SQLSERVER:
				// For example, xpath "/a/b", operator "=" and column DOC give
				// "(CONVERT(NVARCHAR(MAX), DOC.query('/a/b')) = ?)", and getParameters supplies
				// the value for the "?".
				return "(CONVERT(NVARCHAR(MAX), " + storeInfo.getXmlColumn() + ".query('"+ quoteXpathLiteral(xpath) +"')) " + getOperator()+ " ?)";
			case ORACLE:
				return "(XMLCAST(XMLQUERY('" + quoteXpathLiteral(xpath) + "' PASSING " + storeInfo.getXmlColumn() + " RETURNING CONTENT) AS VARCHAR2(4000)) " + getOperator()+ " ? )";
			default :
				throw new ConfigurationException("Unsupported database type:" + storeInfo.getDatabaseType());
			}
		}
		
		// Reached only if the operator is in neither set.
		throw new IllegalArgumentException("Unsupported operator for this constructor:" + operator);
	}

	@Override
	public List<Object> getParameters(XmlObjectStoreMetadata storeInfo) {
		// The list order follows the "?" order in getExpression. Value-less operators give an
		// empty list; value operators give exactly one element, the value, which may be null.
		List<Object> params = new ArrayList<Object>();
		// Adds nothing, but still rejects database types that getExpression would reject.
		if(OPERATORS_WITHOUT_VALUE.contains(getOperator())) {
			switch (storeInfo.getDatabaseType()) {
			case ORACLE:
			case SQLSERVER:
				break;
			default:
				throw new ConfigurationException(
						"Unsupported database type:"
								+ storeInfo.getDatabaseType());
			}
		}
		if(OPERATORS_WITH_VALUE.contains(getOperator())) {
			switch (storeInfo.getDatabaseType()) {
			case ORACLE:
			case SQLSERVER:
				params.add(value);
				break;
			default:
				throw new ConfigurationException(
						"Unsupported database type:"
								+ storeInfo.getDatabaseType());
			}
			
		}
		return params;
	}

	private static String quoteXpathLiteral(String text) {
		return StringUtils.replace(text, "'", "''");
	}

	public String getXpath() {
		return xpath;
	}

	public String getOperator() {
		return operator;
	}
	
	public String getValue() {
		return value;
	}

}
