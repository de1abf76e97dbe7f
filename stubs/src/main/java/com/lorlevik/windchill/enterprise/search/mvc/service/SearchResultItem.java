// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.mvc.service.SearchResultItem: one hit of a search;
// the item is a WTReference of the object found.
package com.lorlevik.windchill.enterprise.search.mvc.service;

import java.io.Serializable;

public class SearchResultItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Object item;

	public SearchResultItem(Object item) {
		this.item = item;
	}

	public Object getItem() {
		return item;
	}
}
