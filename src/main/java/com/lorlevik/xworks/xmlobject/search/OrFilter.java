/*
 * Composite filter whose non-blank children are joined with OR in SQL.
 */
package com.lorlevik.xworks.xmlobject.search;

public class OrFilter extends BaseCompositeFilter {

	private static final long serialVersionUID = -3037629510318274209L;

	public String getOperator() {
		return "OR";
	}

}
