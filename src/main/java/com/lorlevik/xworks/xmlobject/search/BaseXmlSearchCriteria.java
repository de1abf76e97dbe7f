/*
 * Root criteria for stored objects of one class, with the child filters joined by AND or OR.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.XmlObject;

public class BaseXmlSearchCriteria<T extends XmlObject> extends BaseCompositeFilter implements XmlSearchCriteria<T> {

	private static final long serialVersionUID = -2266658232119358411L;

	private Class<T> type;

	/**
	 * AND applies until setOperator is called, or from the start if the two-argument constructor
	 * is used.
	 */
	private String operator = CONNECTOR_AND;// "AND" is the default operator;

	public BaseXmlSearchCriteria(Class<T> type) {
		if (type == null) {
			throw new NullPointerException("type cannot be null!");
		}
		this.type = type;

		// The single-argument constructor adds a filter on identifier.type equal to the class
		// name, which limits matches to that class. The two-argument constructor adds no such
		// filter.
		addFilter(new ColumnFilter("identifier.type", Operators.EQUAL, type.getName()));

	}

	public BaseXmlSearchCriteria(Class<T> type, String operator) {
		this.type = type;

		setOperator(operator);
	}

	public Class<T> getType() {
		return type;
	}

	public void setOperator(String operator) {
		// The comparison ignores case, so "or" is accepted and is stored as given.
		if (!CONNECTOR_AND.equalsIgnoreCase(operator) && !CONNECTOR_OR.equalsIgnoreCase(operator)) {
			throw new IllegalArgumentException("unsupported connector for XmlSearchCriteria:" + operator);
		}
		
		this.operator = operator;
	}

	@Override
	public String getOperator() {
		return operator;
	}

}
