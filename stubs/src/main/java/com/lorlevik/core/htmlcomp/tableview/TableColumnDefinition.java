// Stand-in for Windchill's com.lorlevik.core.htmlcomp.tableview.TableColumnDefinition: one column of a table view (column id, locked flag).
package com.lorlevik.core.htmlcomp.tableview;

import java.io.Serializable;

public class TableColumnDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	private String columnId;
	private boolean locked;

	protected TableColumnDefinition() {
	}

	public static TableColumnDefinition newTableColumnDefinition(String columnId, boolean locked) {
		TableColumnDefinition def = new TableColumnDefinition();
		def.columnId = columnId;
		def.locked = locked;
		return def;
	}

	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	public String toString() {
		return columnId + (locked ? "(locked)" : "");
	}
}
