// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.mvc.service.SearchResult: the hits of a search.
package com.lorlevik.windchill.enterprise.search.mvc.service;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {

	private final List<SearchResultItem> items;

	public SearchResult(List<SearchResultItem> items) {
		this.items = new ArrayList<SearchResultItem>(items);
	}

	public SearchResultInputStream getInputStream() {
		return new SearchResultInputStream(items);
	}

	public int getTotalCount() {
		return items.size();
	}
}
