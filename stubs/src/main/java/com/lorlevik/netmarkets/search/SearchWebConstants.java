// Stand-in for Windchill's com.lorlevik.netmarkets.search.SearchWebConstants: names of search request/criteria entries.
package com.lorlevik.netmarkets.search;

public interface SearchWebConstants {

	String PAGE_OFFSET = "pageOffset";
	String PAGE_LIMIT = "pageLimit";
	String SEARCH_KEYWORD = "keyword";
	String SEARCH_TYPES = "searchTypes";
}
