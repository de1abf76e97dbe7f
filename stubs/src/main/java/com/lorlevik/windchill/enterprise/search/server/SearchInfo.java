// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.server.SearchInfo: what to search for (types,
// criteria, sort, options), given to WindchillSearchService.
package com.lorlevik.windchill.enterprise.search.server;

import com.lorlevik.core.meta.common.TypeIdentifier;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

public class SearchInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private SearchCriteriaInfo criteriaInfo = new SearchCriteriaInfo();
	private SearchSortInfo sortInfo;
	private TypeIdentifier[] targetDataTypes = new TypeIdentifier[0];
	private TypeIdentifier[] attributeTypeContext = new TypeIdentifier[0];
	private TypeIdentifier[] excludeSubtypes = new TypeIdentifier[0];
	private boolean indexServerDown;
	private boolean warnIndexServerDown;
	private boolean indexSearch;
	private boolean searchInSubFolders = true;
	private String andOrOperator = "";
	private String componentId = "";
	private String orInObjRefIndex = "false";
	private String attributes = "";
	private boolean resultItemUfidType;
	private boolean includeShared = true;
	private boolean showWorkingCopy;
	private Locale locale = Locale.getDefault();
	private final HashMap<String, Object> hmGenSearchAttr = new HashMap<String, Object>();

	public SearchCriteriaInfo getCriteriaInfo() {
		return criteriaInfo;
	}

	public void setCriteriaInfo(SearchCriteriaInfo criteriaInfo) {
		this.criteriaInfo = criteriaInfo;
	}

	public SearchSortInfo getSortInfo() {
		return sortInfo;
	}

	public void setSortInfo(SearchSortInfo sortInfo) {
		this.sortInfo = sortInfo;
	}

	public TypeIdentifier[] getTargetDataTypes() {
		return targetDataTypes;
	}

	public void setTargetDataTypes(TypeIdentifier[] targetDataTypes) {
		this.targetDataTypes = targetDataTypes == null ? new TypeIdentifier[0] : targetDataTypes;
	}

	public TypeIdentifier[] getAttributeTypeContext() {
		return attributeTypeContext;
	}

	public void setAttributeTypeContext(TypeIdentifier[] attributeTypeContext) {
		this.attributeTypeContext = attributeTypeContext;
	}

	public TypeIdentifier[] getExcludeSubtypes() {
		return excludeSubtypes;
	}

	public void setExcludeSubtypes(TypeIdentifier[] excludeSubtypes) {
		this.excludeSubtypes = excludeSubtypes == null ? new TypeIdentifier[0] : excludeSubtypes;
	}

	public boolean isIndexServerDown() {
		return indexServerDown;
	}

	public void setIndexServerDown(boolean indexServerDown) {
		this.indexServerDown = indexServerDown;
	}

	public boolean isWarnIndexServerDown() {
		return warnIndexServerDown;
	}

	public void setWarnIndexServerDown(boolean warnIndexServerDown) {
		this.warnIndexServerDown = warnIndexServerDown;
	}

	public boolean isIndexSearch() {
		return indexSearch;
	}

	public void setIndexSearch(boolean indexSearch) {
		this.indexSearch = indexSearch;
	}

	public boolean isSearchInSubFolders() {
		return searchInSubFolders;
	}

	public void setSearchInSubFolders(boolean searchInSubFolders) {
		this.searchInSubFolders = searchInSubFolders;
	}

	public String getAndOrOperator() {
		return andOrOperator;
	}

	public void setAndOrOperator(String andOrOperator) {
		this.andOrOperator = andOrOperator;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public String getOrInObjRefIndex() {
		return orInObjRefIndex;
	}

	public void setOrInObjRefIndex(String orInObjRefIndex) {
		this.orInObjRefIndex = orInObjRefIndex;
	}

	public String getAttributes() {
		return attributes;
	}

	public void setAttributes(String attributes) {
		this.attributes = attributes;
	}

	public boolean isResultItemUfidType() {
		return resultItemUfidType;
	}

	public void setResultItemUfidType(boolean resultItemUfidType) {
		this.resultItemUfidType = resultItemUfidType;
	}

	public boolean isIncludeShared() {
		return includeShared;
	}

	public void setIncludeShared(boolean includeShared) {
		this.includeShared = includeShared;
	}

	public boolean isShowWorkingCopy() {
		return showWorkingCopy;
	}

	public void setShowWorkingCopy(boolean showWorkingCopy) {
		this.showWorkingCopy = showWorkingCopy;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/** General search attributes (e.g. the page offset). */
	public HashMap<String, Object> getHmGenSearchAttr() {
		return hmGenSearchAttr;
	}
}
