/*
 * Replaces the inherited views of the part result table with one view. Its sixteen fixed columns
 * include a thumbnail, info-page and action columns, both create and modify stamps, and an OEM
 * preference column. The view's name and description come from WTPART resource keys, and rows are
 * sorted ascending by number. The descriptor is built, given its sort, and returned alone in a
 * list, while the locale argument goes unused.
 */
package com.lorlevik.xworks.tableview;

import com.lorlevik.core.htmlcomp.tableview.SortColumnDescriptor;
import com.lorlevik.core.htmlcomp.tableview.TableColumnDefinition;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptor;
import com.lorlevik.netmarkets.search.views.WTPartResultTableView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class XWorksWTPartPickerResultTableView extends WTPartResultTableView {

	@Override
	public List getOOTBTableViews(String uiComponentId, Locale locale) throws WTException {
	  // Columns appear in insertion order, so here name follows number directly and version and
	  // orgid come near the end.
	  Vector cols = new Vector();    

	  cols.add(TableColumnDefinition.newTableColumnDefinition("statusFamily_General",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("statusFamily_Share",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("statusFamily_Change",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("type_icon",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("smallThumbnail",false));
	  
	  cols.add(TableColumnDefinition.newTableColumnDefinition("number",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("name",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("infoPageAction",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("nmActions",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("state",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("containerName",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("version",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("orgid",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("thePersistInfo.modifyStamp",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("thePersistInfo.createStamp",false));
	  cols.add(TableColumnDefinition.newTableColumnDefinition("oemPreference",false));
	  
	  // Both labels are read from the search client resource bundle under WTPART keys, so they are
	  // changed by editing that bundle.
	  String tableViewName = getViewResourceEntryKey("com.lorlevik.windchill.enterprise.search.client.searchClientResource", "WTPART_TABLEVIEW_NAME");
	  String desc = getViewResourceEntryKey("com.lorlevik.windchill.enterprise.search.client.searchClientResource", "WTPART_TABLEVIEW_DESC");
	  TableViewDescriptor td = TableViewDescriptor.newTableViewDescriptor(tableViewName, uiComponentId, true, true, cols, null, true, desc);
	  List sortCols = new ArrayList();
	  // Sorting names the number column added above and orders it from lowest to highest.
	  SortColumnDescriptor inc = new SortColumnDescriptor();
	  inc.setColumnId("number");
	  inc.setOrder("ASCENDING");
	  sortCols.add(inc);
	  // WTPropertyVetoException is checked and not declared by this method, so it is rethrown as a
	  // WTException with the veto kept as its cause.
	  try
	  {
	    td.setColumnSortOrder(sortCols);
	  }
	  catch (WTPropertyVetoException e)
	  {
	    throw new WTException(e);
	  }
	  // When no exception is thrown, callers receive exactly one view.
	  List tvList = new ArrayList();
	  tvList.add(td);
	  return tvList;
	}
}
