// Stand-in for Windchill's com.lorlevik.core.htmlcomp.tableview.ConfigurableTable: what a table offers to the table-view machinery (object types, out-of-the-box views, special columns, wizard steps).
package com.lorlevik.core.htmlcomp.tableview;

import java.util.List;
import java.util.Locale;

import wt.util.WTException;

public interface ConfigurableTable {

	/** The object classes listed in the table. */
	@SuppressWarnings("rawtypes")
	Class[] getClassTypes();

	/** The system views of the table (TableViewDescriptor list). */
	@SuppressWarnings("rawtypes")
	List getOOTBTableViews(String tableId, Locale locale) throws WTException;

	/** Name of the view active when the user has chosen none. */
	String getOOTBActiveViewName();

	String getLabel(Locale locale);

	/** Columns that are not object attributes (createtableview.Attribute list). */
	@SuppressWarnings("rawtypes")
	List getSpecialTableColumnsAttrDefinition(Locale locale);

	boolean isColumnLocked(String columnId);

	String getDefaultSortColumn();

	boolean isDefaultSortingAscending();

	boolean isAttributeValidForColumnStep(String attributeKey);

	boolean showChooseItemTypesStep();

	boolean showFilteringStep();
}
