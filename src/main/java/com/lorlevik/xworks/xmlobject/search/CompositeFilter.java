/*
 * Contract for a filter made of child filters joined by one connector. It also holds the two
 * connector strings that search criteria accept.
 */
package com.lorlevik.xworks.xmlobject.search;

import java.util.List;

public interface CompositeFilter extends FilterExpression {
	
	static final String CONNECTOR_AND = "AND";
	
	static final String CONNECTOR_OR = "OR";

	public void addFilter(FilterExpression filter);

	public List<FilterExpression> getFilters();
	
	public String getOperator();
	
}
