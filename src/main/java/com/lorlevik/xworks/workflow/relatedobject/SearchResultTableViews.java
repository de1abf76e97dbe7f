/*
 * Defines the search-result table view: its label and default view name come from the
 * "search_result" resource entry, and its rows sort by version and then by number, both ascending.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.htmlcomp.tableview.SortColumnDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import wt.util.WTMessage;

final class SearchResultTableViews extends BaseObjectTableViews {
	private static final String RESOURCE = relatedObjectResource.class.getName();

    @Override
    public String getLabel(Locale locale) {
        return WTMessage.getLocalizedMessage(RESOURCE, "search_result", null, locale);
    }

    @Override
    public String getOOTBActiveViewName() {
        return this.getViewResourceEntryKey(RESOURCE, "search_result");
    }

	@Override
	protected List<SortColumnDescriptor> getSortColumns() {
		// List order sets sort priority: rows are ordered by version first, and number breaks ties
		// between equal versions.
		List<SortColumnDescriptor> sortColumns = new ArrayList<SortColumnDescriptor>();
		SortColumnDescriptor sortColumn = new SortColumnDescriptor();
		sortColumn.setColumnId("version");
		sortColumn.setOrder("ASCENDING");
		sortColumns.add(sortColumn);

		sortColumn = new SortColumnDescriptor();
		sortColumn.setColumnId("number");
		sortColumn.setOrder("ASCENDING");
		sortColumns.add(sortColumn);
		return sortColumns;
	}

}
