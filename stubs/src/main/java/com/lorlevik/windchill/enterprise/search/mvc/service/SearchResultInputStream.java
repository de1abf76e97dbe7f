// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.mvc.service.SearchResultInputStream: reads the hits
// of a search one by one (null at the end).
package com.lorlevik.windchill.enterprise.search.mvc.service;

import java.util.ArrayList;
import java.util.List;

public class SearchResultInputStream {

	private final List<SearchResultItem> items;
	private int position;

	public SearchResultInputStream(List<SearchResultItem> items) {
		this.items = new ArrayList<SearchResultItem>(items);
	}

	public SearchResultItem read() {
		return position < items.size() ? items.get(position++) : null;
	}

	public int size() {
		return items.size();
	}

	public void close() {
		position = items.size();
	}
}
