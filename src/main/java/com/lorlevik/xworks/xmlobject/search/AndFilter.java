/*
 * Composite filter whose non-blank children are joined with AND in SQL.
 */
package com.lorlevik.xworks.xmlobject.search;

public class AndFilter extends BaseCompositeFilter {

	private static final long serialVersionUID = 872659443152066818L;

	public String getOperator() {
		return "AND";
	}


}
