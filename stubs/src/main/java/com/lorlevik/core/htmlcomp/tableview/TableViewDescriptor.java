// Stand-in for Windchill's com.lorlevik.core.htmlcomp.tableview.TableViewDescriptor: a saved view of a table (name, table id, columns, sort order, system/published flags, domain).
package com.lorlevik.core.htmlcomp.tableview;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import wt.admin.AdminDomainRef;
import wt.fc.WTObject;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class TableViewDescriptor extends WTObject {

	private static final long serialVersionUID = 1L;

	private String name;
	private String tableId;
	private String description;
	private boolean system;
	private boolean currentView;
	private boolean published;
	private Vector<TableColumnDefinition> columns = new Vector<TableColumnDefinition>();
	private Vector<Object> filters = new Vector<Object>();
	private List<SortColumnDescriptor> columnSortOrder = new ArrayList<SortColumnDescriptor>();
	private AdminDomainRef domainRef;

	protected TableViewDescriptor() {
	}

	/** An empty view, filled in by setters (e.g. from an import). */
	public static TableViewDescriptor newTableViewDescriptor() throws WTException {
		return new TableViewDescriptor();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static TableViewDescriptor newTableViewDescriptor(String name, String tableId, boolean system,
			boolean currentView, Vector columns, Vector filters, boolean published, String description)
			throws WTException {
		TableViewDescriptor view = new TableViewDescriptor();
		try {
			view.setName(name);
			view.setTableId(tableId);
			view.setColumns(columns);
		} catch (WTPropertyVetoException e) {
			throw new WTException(e);
		}
		view.system = system;
		view.currentView = currentView;
		view.published = published;
		if (filters != null) {
			view.filters = new Vector<Object>(filters);
		}
		view.description = description;
		return view;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) throws WTPropertyVetoException {
		if (name == null || name.trim().length() == 0) {
			throw new WTPropertyVetoException();
		}
		this.name = name;
	}

	/** The id of the table (UI component) the view belongs to. */
	public String getTableId() {
		return tableId;
	}

	public void setTableId(String tableId) throws WTPropertyVetoException {
		if (tableId == null || tableId.trim().length() == 0) {
			throw new WTPropertyVetoException();
		}
		this.tableId = tableId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) throws WTPropertyVetoException {
		this.description = description;
	}

	public boolean isSystem() {
		return system;
	}

	public void setSystem(boolean system) {
		this.system = system;
	}

	/** Whether the view is the table's current (active) view. */
	public boolean isCurrentView() {
		return currentView;
	}

	public void setCurrentView(boolean currentView) {
		this.currentView = currentView;
	}

	public boolean isPublished() {
		return published;
	}

	public void setPublished(boolean published) {
		this.published = published;
	}

	public Vector<TableColumnDefinition> getColumns() {
		return columns;
	}

	@SuppressWarnings("rawtypes")
	public void setColumns(Vector columns) throws WTPropertyVetoException {
		Vector<TableColumnDefinition> copy = new Vector<TableColumnDefinition>();
		if (columns != null) {
			for (Object o : columns) {
				if (!(o instanceof TableColumnDefinition)) {
					throw new WTPropertyVetoException();
				}
				copy.add((TableColumnDefinition) o);
			}
		}
		this.columns = copy;
	}

	public Vector<Object> getFilters() {
		return filters;
	}

	public List<SortColumnDescriptor> getColumnSortOrder() {
		return columnSortOrder;
	}

	@SuppressWarnings("rawtypes")
	public void setColumnSortOrder(List sortOrder) throws WTPropertyVetoException {
		List<SortColumnDescriptor> copy = new ArrayList<SortColumnDescriptor>();
		if (sortOrder != null) {
			for (Object o : sortOrder) {
				if (!(o instanceof SortColumnDescriptor)) {
					throw new WTPropertyVetoException();
				}
				copy.add((SortColumnDescriptor) o);
			}
		}
		this.columnSortOrder = copy;
	}

	public AdminDomainRef getDomainRef() {
		return domainRef;
	}

	public void setDomainRef(AdminDomainRef domainRef) {
		this.domainRef = domainRef;
	}

	@Override
	public String toString() {
		return "TableViewDescriptor[" + tableId + "/" + name + (system ? ", system" : "") + "]";
	}
}
