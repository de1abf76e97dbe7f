// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.server.SearchSortInfo: sort attributes of a search
// with their order ("ASC"/"DESC"), applied in that order.
package com.lorlevik.windchill.enterprise.search.server;

import com.lorlevik.core.meta.common.AttributeTypeIdentifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchSortInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AttributeTypeIdentifier> sortby = new ArrayList<AttributeTypeIdentifier>();
	private List<String> sorted = new ArrayList<String>();
	private boolean sortAtIndex;

	public List<AttributeTypeIdentifier> getSortby() {
		return sortby;
	}

	public void setSortby(List<AttributeTypeIdentifier> sortby) {
		this.sortby = sortby;
	}

	/** "ASC" or "DESC" for each sort attribute. */
	public List<String> getSorted() {
		return sorted;
	}

	public void setSorted(List<String> sorted) {
		this.sorted = sorted;
	}

	public boolean isSortAtIndex() {
		return sortAtIndex;
	}

	public void setSortAtIndex(boolean sortAtIndex) {
		this.sortAtIndex = sortAtIndex;
	}
}
