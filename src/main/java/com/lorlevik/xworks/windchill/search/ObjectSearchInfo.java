/*
 * Holds a caller's search criteria, with defaults, for ObjectSearchUtils.executeSearch to copy
 * into the platform's SearchInfo and SearchCriteriaInfo. Most members are plain getters and
 * setters. The list-valued criteria are filled through add methods that reject blank input, and
 * type names are normalised through ObjectTypeUtils and deduplicated. The array accessors turn
 * those lists into the String arrays that executeSearch passes on, and the sort map keeps the
 * order in which sort keys were added.
 */
package com.lorlevik.xworks.windchill.search;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import wt.util.WTException;

public class ObjectSearchInfo implements Serializable {

    private static final long serialVersionUID = 4841420687672893137L;
    
    private String keyword;
    /**
     * Defaults to an empty parenthesised clause; executeSearch calls contains on this value, so it
     * must not be set to null.
     */
    private String whereClause = "()";
    private String andOrOperator = "";
    /**
     * May hold several references separated by commas; executeSearch splits it and resolves each
     * one to a container.
     */
    private String containerRef = "";
    private List<String> excludeRefs = new LinkedList<String>();
    private List<String> targetDataTypes = new LinkedList<String>();
    /**
     * This only requests an index search; executeSearch also needs SearchHelper.isIndexSearch to
     * allow it for the keyword and target types.
     */
    private boolean indexSearch = false;
    private boolean indexServerDown = false;
    private List<String> excludeSubtypes = new LinkedList<String>();
    /**
     * Iteration and version default to LATEST, and executeSearch adjusts both through
     * SearchQueryHelper against the where clause.
     */
    private String iteration = "LATEST";
    private String version = "LATEST";
    private String attributes = "";
    private boolean resultItemUfidType;
    private String archiveWhere = "";
    private String archiveSearchType = "";
    private boolean includeShared = true;
    private boolean showWorkingCopy = false;
    private boolean memberOf = false;
    private String containerType = "";
    private boolean searchInUserOrg;
    private Map<String,String> sortInfoMap = new LinkedHashMap<String,String>();
    /**
     * The locale is read from the current session when this object is created, not when the search
     * runs.
     */
    private Locale locale = SessionUtils.getLocale();
    
    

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

    public String getAndOrOperator() {
        return andOrOperator;
    }

    public void setAndOrOperator(String andOrOperator) {
        this.andOrOperator = andOrOperator;
    }

    public String getContainerRef() {
        return containerRef;
    }

    public void setContainerRef(String containerRef) {
        this.containerRef = containerRef;
    }
    
    public void addExcludeRef(String excludeRef) {
        Assert.notBlank(excludeRef, "excludeRef cannot be blank!");
        this.excludeRefs.add(excludeRef);
    }

    /**
     * Returns the live list, so items added through it skip the blank check in addExcludeRef.
     */
    public List<String> getExcludeRefs() {
        return excludeRefs;
    }
    
    /**
     * Builds a new array on each call, so later changes to the list don't reach it.
     */
    public String[] getExcludeRefArray() {
        return excludeRefs.toArray(new String[excludeRefs.size()]);
    }

    public void addTargetDataType(String targetDataType) throws WTException {
        Assert.notBlank(targetDataType, "targetDataType cannot be blank!");
        // Normalisation happens before the duplicate check, so two spellings that map to the same
        // external name are stored once; a failing lookup surfaces as WTException.
        targetDataType = ObjectTypeUtils.getExternalTypeName(targetDataType);
        if (!targetDataTypes.contains(targetDataType))
            this.targetDataTypes.add(targetDataType);
    }

    public List<String> getTargetDataTypes() {
        return targetDataTypes;
    }
    
    public String[] getTargetDataTypeArray() {
        return targetDataTypes.toArray(new String[targetDataTypes.size()]);
    }

    public boolean isIndexSearch() {
        return indexSearch;
    }

    public void setIndexSearch(boolean indexSearch) {
        this.indexSearch = indexSearch;
    }

    public void addExcludeSubtype(String excludeSubtype) throws WTException {
        Assert.notBlank(excludeSubtype, "excludeSubtype cannot be blank!");
        excludeSubtype = ObjectTypeUtils.getExternalTypeName(excludeSubtype);
        if (!excludeSubtypes.contains(excludeSubtype))
            this.excludeSubtypes.add(excludeSubtype);
    }

    public List<String> getExcludeSubtypes() {
        return excludeSubtypes;
    }

    public String[] getExcludeSubtypeArray() {
        return excludeSubtypes.toArray(new String[excludeSubtypes.size()]);
    }

    public String getIteration() {
        return iteration;
    }

    public void setIteration(String iteration) {
        this.iteration = iteration;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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

    public boolean isIndexServerDown() {
        return indexServerDown;
    }

    public void setIndexServerDown(boolean indexServerDown) {
        this.indexServerDown = indexServerDown;
    }
    
    /**
     * Insertion order sets sort priority in executeSearch; adding an existing key replaces its
     * direction but keeps its original position.
     */
    public void addSortInfo(String attributeLogicalId, String ascOrDesc) {
        sortInfoMap.put(attributeLogicalId, ascOrDesc);
    }
    
    public Map<String,String> getSortInfoMap() {
        return sortInfoMap;
    }
}
