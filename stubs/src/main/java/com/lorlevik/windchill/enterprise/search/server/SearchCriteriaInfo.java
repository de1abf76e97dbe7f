// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.server.SearchCriteriaInfo: the criteria of a search
// (keyword, where clause, containers, excluded objects, iteration and version choice).
package com.lorlevik.windchill.enterprise.search.server;

import java.io.Serializable;

import wt.inf.container.WTContainerRef;

public class SearchCriteriaInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String keyword;
	private String whereClause;
	private WTContainerRef[] containerRefs;
	private boolean memberOf;
	private String containerType;
	private boolean searchInUserOrg;
	private String[] excludeRefs;
	private String iteration = SearchQueryHelper.LATEST;
	private String version = SearchQueryHelper.LATEST;
	private String archiveWhere;
	private String archiveSearchType;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getWhereClause() {
		return whereClause;
	}

	public void setWhereClause(String whereClause) {
		this.whereClause = whereClause;
	}

	public WTContainerRef[] getContainerRefs() {
		return containerRefs;
	}

	public void setContainerRefs(WTContainerRef[] containerRefs) {
		this.containerRefs = containerRefs;
	}

	public boolean isMemberOf() {
		return memberOf;
	}

	public void setMemberOf(boolean memberOf) {
		this.memberOf = memberOf;
	}

	public String getContainerType() {
		return containerType;
	}

	public void setContainerType(String containerType) {
		this.containerType = containerType;
	}

	public boolean isSearchInUserOrg() {
		return searchInUserOrg;
	}

	public void setSearchInUserOrg(boolean searchInUserOrg) {
		this.searchInUserOrg = searchInUserOrg;
	}

	public String[] getExcludeRefs() {
		return excludeRefs;
	}

	public void setExcludeRefs(String[] excludeRefs) {
		this.excludeRefs = excludeRefs;
	}

	/** "LATEST" (default) or "ALL". */
	public String getIteration() {
		return iteration;
	}

	public void setIteration(String iteration) {
		this.iteration = iteration;
	}

	/** "LATEST" (default), "ALL" or a version label. */
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getArchiveWhere() {
		return archiveWhere;
	}

	public void setArchiveWhere(String archiveWhere) {
		this.archiveWhere = archiveWhere;
	}

	public String getArchiveSearchType() {
		return archiveSearchType;
	}

	public void setArchiveSearchType(String archiveSearchType) {
		this.archiveSearchType = archiveSearchType;
	}
}
