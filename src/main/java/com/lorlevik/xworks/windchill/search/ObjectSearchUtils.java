/*
 * Runs a platform search from an ObjectSearchInfo and returns the hits as a refreshed
 * WTCollection. The first executeSearch translates the bean into SearchInfo and
 * SearchCriteriaInfo: it resolves containers, narrows types for folder searches, merges excluded
 * subtypes, decides on index use and builds sort info. It then hands off to the second overload,
 * which streams results from WindchillSearchService, turns each item into a reference, groups
 * object and version references and refreshes the combined collection through CollectionsManager.
 */
package com.lorlevik.xworks.windchill.search;

import com.infoengine.object.factory.Element;
import com.lorlevik.core.components.util.OidHelper;
import com.lorlevik.core.meta.common.AttributeTypeIdentifier;
import com.lorlevik.core.meta.common.TypeIdentifier;
import com.lorlevik.netmarkets.search.SearchWebConstants;
import com.lorlevik.windchill.connected.plm.restcore.IdentityUtils;
import com.lorlevik.windchill.enterprise.search.mvc.service.SearchResultInputStream;
import com.lorlevik.windchill.enterprise.search.mvc.service.SearchResultItem;
import com.lorlevik.windchill.enterprise.search.mvc.service.WindchillSearchService;
import com.lorlevik.windchill.enterprise.search.server.ExcludedTypesHelper;
import com.lorlevik.windchill.enterprise.search.server.SearchConstants;
import com.lorlevik.windchill.enterprise.search.server.SearchCriteriaInfo;
import com.lorlevik.windchill.enterprise.search.server.SearchHelper;
import com.lorlevik.windchill.enterprise.search.server.SearchInfo;
import com.lorlevik.windchill.enterprise.search.server.SearchQueryHelper;
import com.lorlevik.windchill.enterprise.search.server.SearchSortInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

import wt.fc.ObjectReference;
import wt.fc.WTReference;
import wt.fc.collections.CollectionsManager;
import wt.fc.collections.RefreshSpec;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.folder.FolderEntry;
import wt.inf.container.WTContainer;
import wt.inf.container.WTContainerRef;
import wt.services.ServiceFactory;
import wt.util.WTRuntimeException;
import wt.vc.VersionReference;

public class ObjectSearchUtils {

	public static WTCollection executeSearch(ObjectSearchInfo searchBean) throws Exception {
		SearchInfo searchInfo = new SearchInfo();
		SearchCriteriaInfo criteriaInfo = new SearchCriteriaInfo();
		searchInfo.setCriteriaInfo(criteriaInfo);
		searchInfo.setIndexServerDown(searchBean.isIndexServerDown());
		searchInfo.setSearchInSubFolders(SearchConstants.SEARCH_IN_SUBFOLDER);
		
		String keyword = searchBean.getKeyword();
		// A blank keyword becomes null and the criteria keyword stays unset, so isIndexSearch
		// below sees null.
		if (StringUtils.isNotBlank(keyword)) 
			criteriaInfo.setKeyword(keyword);
		else
			keyword = null;
		String whereClause = searchBean.getWhereClause();
		criteriaInfo.setWhereClause(whereClause);
		searchInfo.setAndOrOperator(searchBean.getAndOrOperator());
		
		String strContainerRef = searchBean.getContainerRef();
		if(strContainerRef != null && strContainerRef.length() > 0) {
			// Each comma-separated reference is resolved to its object, which must be a
			// WTContainer or the cast fails.
			String[] containerRefArray = strContainerRef.split(",");
			// With more than one container the string is cleared, so the later type lookups and
			// getWTContainerRefFromOid get an empty string: a,b becomes empty while a single a
			// stays a.
			if(containerRefArray.length > 1) { 
				strContainerRef ="";
			}				
			// group container
			List<WTContainerRef> containerList = new ArrayList<WTContainerRef>();
			for(String containerRef : containerRefArray) {
				WTReference ref = IdentityUtils.toWTReference(containerRef);
				WTContainerRef wtContainerRef = WTContainerRef.newWTContainerRef((WTContainer)ref.getObject());  		
				containerList.add(wtContainerRef);
			}
			if(containerList.isEmpty()) {
				strContainerRef = "";
			} else {
				criteriaInfo.setContainerRefs(containerList.toArray(new WTContainerRef[containerList.size()]));
			}
		}
		criteriaInfo.setMemberOf(searchBean.isMemberOf());
		criteriaInfo.setContainerType(searchBean.getContainerType());
		criteriaInfo.setSearchInUserOrg(searchBean.isSearchInUserOrg());
		
		
		searchInfo.setComponentId("");
		searchInfo.setOrInObjRefIndex("false");
		
		String strExcludeRefs[] = searchBean.getExcludeRefArray();
		criteriaInfo.setExcludeRefs(strExcludeRefs);
		
		boolean isFolderSearch=false;
        // A where clause mentioning folder.id marks a folder search, which makes
        // filteredSearchTypes drop types that are not folder entries.
        if (whereClause.contains("folder.id"))
            isFolderSearch=true;

        String searchTypeArray[] = searchBean.getTargetDataTypeArray();
		Vector<String> v = filteredSearchTypes(searchTypeArray, isFolderSearch);
		TypeIdentifier targetTypes[] = SearchHelper.getTargetDataTypes(v.elements(), strContainerRef);
        searchInfo.setTargetDataTypes(targetTypes);
		
		// The index is used only when SearchHelper allows it for this keyword and these types and
		// the bean also asks for it.
		boolean tempIndexSearch = SearchHelper.isIndexSearch(keyword, targetTypes);
		searchInfo.setWarnIndexServerDown(false);
		searchInfo.setIndexSearch(tempIndexSearch && searchBean.isIndexSearch());
        
		// The same filtering runs again to build the attribute type context, which is also passed
		// to getVersion.
		Vector<String> atiContextList = filteredSearchTypes(searchBean.getTargetDataTypeArray(), isFolderSearch);
		TypeIdentifier [] atiContext = SearchHelper.getTargetDataTypes(atiContextList.elements(), strContainerRef);
		searchInfo.setAttributeTypeContext(atiContext);

		TypeIdentifier excludeSubtypesIds[] = null;
        String[] excludeSubtypesArray = searchBean.getExcludeSubtypeArray();
        Vector <String> vExcludeType=new Vector<String>();
        Collections.addAll(vExcludeType, excludeSubtypesArray);        
        Enumeration excludeSubtypesEnum=vExcludeType.elements();
        
        // Caller-given subtypes are converted only when there are any; otherwise
        // ExcludedTypesHelper starts from null when it adds exclusions for PART_TYPE_ID.
        if (excludeSubtypesEnum.hasMoreElements()) {
            excludeSubtypesIds = SearchHelper.getTargetDataTypes(excludeSubtypesEnum, strContainerRef);
        }
        
        excludeSubtypesIds = ExcludedTypesHelper.addExcludedSubTypes(SearchConstants.PART_TYPE_ID, targetTypes, strContainerRef, excludeSubtypesIds);
        
        // setExcludeSubtypes is skipped when the merged result is null or empty.
        if (excludeSubtypesIds != null && excludeSubtypesIds.length > 0) {
            searchInfo.setExcludeSubtypes(excludeSubtypesIds);
        }
        
        String iteration = searchBean.getIteration();
        String version = searchBean.getVersion();
        iteration = SearchQueryHelper.getIteration(iteration, whereClause);
        criteriaInfo.setIteration(iteration);
        
        WTContainerRef objContainerRef = SearchHelper.getWTContainerRefFromOid(strContainerRef, false);
        version = SearchQueryHelper.getVersion(version, whereClause, criteriaInfo, objContainerRef, atiContext);
           
        searchInfo.setAttributes(searchBean.getAttributes());
        searchInfo.setResultItemUfidType(searchBean.isResultItemUfidType());
        criteriaInfo.setArchiveWhere(searchBean.getArchiveWhere());
        criteriaInfo.setArchiveSearchType(searchBean.getArchiveSearchType());    
        searchInfo.getHmGenSearchAttr().put(SearchWebConstants.PAGE_OFFSET,0);        
        
        searchInfo.setIncludeShared(searchBean.isIncludeShared());
        searchInfo.setShowWorkingCopy(searchBean.isShowWorkingCopy());

        searchInfo.setLocale(searchBean.getLocale());
        
        /*
         *  Handle sort info 
         */
        Map<String,String> sortInfoMap = searchBean.getSortInfoMap();
        if (!sortInfoMap.isEmpty()) {
            SearchSortInfo sortInfo = new SearchSortInfo();
            List<AttributeTypeIdentifier> sortByList = new ArrayList<AttributeTypeIdentifier>();
            sortInfo.setSortby(sortByList);
            List<String> sortOrder = new ArrayList<String>();
            sortInfo.setSorted(sortOrder);
            searchInfo.setSortInfo(sortInfo);
            // Sorting at the index follows the decision made by setIndexSearch above, so this has
            // to run after it.
            sortInfo.setSortAtIndex(searchInfo.isIndexSearch());
            // Map order becomes sort priority, and the two lists stay aligned by index: a with
            // ASC, then b with DESC, gives sortby [a, b] and sorted [ASC, DESC].
            for (Map.Entry<String,String> entry : sortInfoMap.entrySet()) {
                AttributeTypeIdentifier masterRefATI = (AttributeTypeIdentifier)SearchConstants.FACTORY.get(entry.getKey());                                
                sortByList.add(masterRefATI);
                sortOrder.add(entry.getValue());
            }
        }
        
        WTCollection result = executeSearch(searchInfo);
        
		return result;
		
	}

	public static WTCollection executeSearch(SearchInfo info) throws Exception {
		SearchResultInputStream stream = new WindchillSearchService().search(info).getInputStream();
		WTCollection orObjects = new WTArrayList(32, 1);
		WTCollection vrObjects = new WTArrayList(32, 2);
		// read returns null at the end of the stream, which ends the loop.
		for (SearchResultItem item = stream.read(); item != null; item = stream.read()) {
			WTReference ref = null;
			// An item arrives as a UFID string, a reference or an Element; any other kind leaves
			// ref null, so it is dropped.
			if (item.getItem() instanceof String) {
				String ufid = (String) item.getItem();
				String obid = OidHelper.getObidFromUfid(ufid);
				ref = IdentityUtils.toWTReference(obid);
			} else if (item.getItem() instanceof WTReference) {
				ref = (WTReference) item.getItem();
			} else if (item.getItem() instanceof Element) {
				Element e = (Element) item.getItem();
				ref = OidHelper.getWTReference(e);
			}
			if (ref instanceof ObjectReference) {
				orObjects.add(ref);
			} else if (ref instanceof VersionReference) {
				vrObjects.add(ref);
			}
		}
		
		// the larger group of references comes first in the combined collection
		WTCollection objects;
		// On a tie, version references lead: 5 object and 3 version references take the first
		// branch with capacity 8, while 3 and 3 take the second.
		if (orObjects.size() > vrObjects.size()) {
			objects = new WTArrayList(orObjects.size() + vrObjects.size(), 1);
			objects.addAll(orObjects);
			objects.addAll(vrObjects.persistableCollection());
		} else {
			objects = new WTArrayList(orObjects.size() + vrObjects.size(), 2);
			objects.addAll(vrObjects);
			objects.addAll(orObjects.persistableCollection());
		}
		
		RefreshSpec refSpec = new RefreshSpec();
		refSpec.setStaleAction(8);
		refSpec.setDeleteAction(1);
		refSpec.setLinkAction(512);
		
		// The collection is replaced by what CollectionsManager returns for refSpec.
		objects = ((CollectionsManager)ServiceFactory.getService(CollectionsManager.class)).refresh(objects, refSpec);
		return objects;
	}
	
	/**
	 * Without a folder search the types pass through unchanged. In a folder search, an entry
	 * containing WCTYPE is cut to its second |-separated part and loaded as a class. Only
	 * FolderEntry subtypes are kept, and an unknown class raises WTRuntimeException.
	 */
	private static Vector<String> filteredSearchTypes(String[] search_type_array, boolean isFolderSearch) {
        Vector<String> results = new Vector<String>();
        if (isFolderSearch == true) {
            for (String s : search_type_array) {
                if (s.contains("WCTYPE")) {
                    String[] split = s.split("\\|");
                    s = split[1];
                }
                try {
                    Class c = Class.forName(s);
                    if (FolderEntry.class.isAssignableFrom(c)) {
                        results.add(s);
                    }
                } catch (ClassNotFoundException e) {
                    throw new WTRuntimeException(e);
                }
            }
        } else {
            results.addAll(Arrays.asList(search_type_array));
        }
        return results;
    }
	
}
