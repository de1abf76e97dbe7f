// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.server.SearchQueryHelper: chooses the iteration and
// version options of a search ("LATEST" unless asked otherwise).
package com.lorlevik.windchill.enterprise.search.server;

import com.lorlevik.core.meta.common.TypeIdentifier;

import wt.inf.container.WTContainerRef;

public class SearchQueryHelper {

	public static final String LATEST = "LATEST";
	public static final String ALL = "ALL";

	public static String getIteration(String iteration, String whereClause) {
		return iteration == null || iteration.trim().isEmpty() ? LATEST : iteration.trim();
	}

	/** The version option; also put into the criteria. */
	public static String getVersion(String version, String whereClause, SearchCriteriaInfo criteriaInfo,
			WTContainerRef containerRef, TypeIdentifier[] types) {
		String result = version == null || version.trim().isEmpty() ? LATEST : version.trim();
		if (criteriaInfo != null) {
			criteriaInfo.setVersion(result);
		}
		return result;
	}
}
