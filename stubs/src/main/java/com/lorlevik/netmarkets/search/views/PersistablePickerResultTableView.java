// Stand-in for Windchill's com.lorlevik.netmarkets.search.views.PersistablePickerResultTableView: the result table of an object picker (one default view: icon, number, name, state, modified).
package com.lorlevik.netmarkets.search.views;

import com.lorlevik.core.htmlcomp.components.JCAConfigurableTable;
import com.lorlevik.core.htmlcomp.tableview.TableColumnDefinition;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import wt.fc.Persistable;
import wt.util.WTException;

public class PersistablePickerResultTableView extends JCAConfigurableTable {

	public static final String DEFAULT_VIEW_NAME = "default";

	@SuppressWarnings("rawtypes")
	@Override
	public Class[] getClassTypes() {
		return new Class[] { Persistable.class };
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public List getOOTBTableViews(String tableId, Locale locale) throws WTException {
		Vector columns = new Vector();
		for (String column : getDefaultColumns()) {
			columns.add(TableColumnDefinition.newTableColumnDefinition(column, false));
		}
		List views = new ArrayList();
		views.add(TableViewDescriptor.newTableViewDescriptor(DEFAULT_VIEW_NAME, tableId, true, true, columns, null,
				true, DEFAULT_VIEW_NAME));
		return views;
	}

	protected String[] getDefaultColumns() {
		return new String[] { "type_icon", "number", "name", "state", "thePersistInfo.modifyStamp" };
	}

	@Override
	public String getOOTBActiveViewName() {
		return DEFAULT_VIEW_NAME;
	}

	@Override
	public String getDefaultSortColumn() {
		return "number";
	}
}
