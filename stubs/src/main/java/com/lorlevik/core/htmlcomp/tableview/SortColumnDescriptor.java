// Stand-in for Windchill's com.lorlevik.core.htmlcomp.tableview.SortColumnDescriptor: one sort key of a table view (column id and ASCENDING/DESCENDING).
package com.lorlevik.core.htmlcomp.tableview;

import java.io.Serializable;

public class SortColumnDescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String ASCENDING = "ASCENDING";
	public static final String DESCENDING = "DESCENDING";

	private String columnId;
	private String order = ASCENDING;

	public SortColumnDescriptor() {
	}

	public SortColumnDescriptor(String columnId, String order) {
		this.columnId = columnId;
		setOrder(order);
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order == null ? ASCENDING : order;
	}

	public boolean isAscending() {
		return !DESCENDING.equalsIgnoreCase(order);
	}

	@Override
	public String toString() {
		return columnId + ":" + order;
	}
}
