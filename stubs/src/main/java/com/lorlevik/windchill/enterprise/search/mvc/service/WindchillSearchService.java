// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.mvc.service.WindchillSearchService: searches the
// stored objects of the target types by keyword (number/name), where clause, containers, excluded objects and
// iteration/version choice, sorted as asked; each hit is a WTReference (VR: for iterations).
package com.lorlevik.windchill.enterprise.search.mvc.service;

import com.lorlevik.core.meta.common.AttributeTypeIdentifier;
import com.lorlevik.core.meta.common.TypeIdentifier;
import com.lorlevik.windchill.enterprise.search.server.SearchCriteriaInfo;
import com.lorlevik.windchill.enterprise.search.server.SearchInfo;
import com.lorlevik.windchill.enterprise.search.server.SearchQueryHelper;
import com.lorlevik.windchill.enterprise.search.server.SearchSortInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import wt.enterprise.StoredObjects;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.fc.ReferenceFactory;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainerRef;
import wt.query.PropertyPath;
import wt.query.QueryException;
import wt.type.Typed;
import wt.type.TypedUtility;
import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.VersionControlHelper;
import wt.vc.Versioned;
import wt.vc.wip.WorkInProgressHelper;
import wt.vc.wip.Workable;

public class WindchillSearchService {

	public SearchResult search(SearchInfo info) throws WTException {
		SearchCriteriaInfo criteria = info.getCriteriaInfo() == null ? new SearchCriteriaInfo() : info.getCriteriaInfo();
		Set<String> excludedRefs = new HashSet<String>();
		if (criteria.getExcludeRefs() != null) {
			for (String ref : criteria.getExcludeRefs()) {
				excludedRefs.add(ref);
			}
		}
		ReferenceFactory referenceFactory = new ReferenceFactory();
		Set<Persistable> hits = new LinkedHashSet<Persistable>();
		for (TypeIdentifier type : info.getTargetDataTypes()) {
			String typeName = persistedName(type.getTypename());
			Class<?> typeClass;
			try {
				typeClass = Class.forName(typeName.split("\\|")[0]);
			} catch (ClassNotFoundException e) {
				throw new WTException(e, "Unknown search type " + type.getTypename());
			}
			for (Object candidate : StoredObjects.all(typeClass)) {
				Persistable object = (Persistable) candidate;
				if (isOfType(object, typeName) && !isExcludedType(object, info.getExcludeSubtypes())
						&& matchesKeyword(object, criteria.getKeyword())
						&& WhereClause.matches(criteria.getWhereClause(), object) && inContainers(object, criteria)
						&& matchesIteration(object, criteria, info.isShowWorkingCopy())
						&& !excluded(object, excludedRefs, referenceFactory)) {
					hits.add(object);
				}
			}
		}
		List<Persistable> sorted = new ArrayList<Persistable>(hits);
		sort(sorted, info.getSortInfo());
		List<SearchResultItem> items = new ArrayList<SearchResultItem>();
		for (Persistable hit : sorted) {
			items.add(new SearchResultItem(referenceFactory.getReference(hit)));
		}
		return new SearchResult(items);
	}

	private static String persistedName(String typeName) {
		String name = typeName.startsWith("WCTYPE|") ? typeName.substring("WCTYPE|".length()) : typeName;
		return name.trim();
	}

	private static String persistedType(Object object) throws WTException {
		if (object instanceof Typed) {
			String type = TypedUtility.getPersistedType((Typed) object);
			if (type != null) {
				return type;
			}
		}
		return object.getClass().getName();
	}

	/** The object is of the type or one of its subtypes. */
	private static boolean isOfType(Object object, String typeName) throws WTException {
		if (!typeName.contains("|")) {
			return true;
		}
		String type = persistedType(object);
		return type.equals(typeName) || type.startsWith(typeName + "|");
	}

	private static boolean isExcludedType(Object object, TypeIdentifier[] excluded) throws WTException {
		if (excluded == null || excluded.length == 0) {
			return false;
		}
		String type = persistedType(object);
		for (TypeIdentifier exclude : excluded) {
			String name = persistedName(exclude.getTypename());
			if (type.equals(name) || type.endsWith("|" + exclude.getName())) {
				return true;
			}
		}
		return false;
	}

	private static boolean matchesKeyword(Object object, String keyword) {
		if (keyword == null || keyword.trim().isEmpty()) {
			return true;
		}
		String pattern = keyword.trim();
		if (!pattern.contains("*") && !pattern.contains("%")) {
			pattern = "*" + pattern + "*";
		}
		for (String attribute : new String[] { "number", "name" }) {
			Object value = read(object, attribute);
			if (value != null && WhereClause.wildcardMatch(value.toString(), pattern)) {
				return true;
			}
		}
		return false;
	}

	private static boolean inContainers(Object object, SearchCriteriaInfo criteria) {
		WTContainerRef[] containers = criteria.getContainerRefs();
		if (containers == null || containers.length == 0) {
			return true;
		}
		if (!(object instanceof WTContained) || ((WTContained) object).getContainerReference() == null) {
			return false;
		}
		Object key = ((WTContained) object).getContainerReference().getKey();
		for (WTContainerRef container : containers) {
			if (container != null && container.getKey() != null && container.getKey().equals(key)) {
				return true;
			}
		}
		return false;
	}

	private static boolean matchesIteration(Object object, SearchCriteriaInfo criteria, boolean showWorkingCopy)
			throws WTException {
		if (!(object instanceof Iterated)) {
			return true;
		}
		Iterated iteration = (Iterated) object;
		if (iteration instanceof Workable && WorkInProgressHelper.isWorkingCopy((Workable) iteration)) {
			return showWorkingCopy;
		}
		if (!SearchQueryHelper.ALL.equalsIgnoreCase(criteria.getIteration()) && !iteration.isLatestIteration()) {
			return false;
		}
		String version = criteria.getVersion();
		if (version == null || SearchQueryHelper.ALL.equalsIgnoreCase(version) || !(iteration instanceof Versioned)) {
			return true;
		}
		if (SearchQueryHelper.LATEST.equalsIgnoreCase(version)) {
			QueryResult versions = VersionControlHelper.service.allVersionsOf(iteration.getMaster());
			return !versions.hasMoreElements()
					|| ((Iterated) versions.nextElement()).getBranchIdentifier() == iteration.getBranchIdentifier();
		}
		return version.equalsIgnoreCase(((Versioned) iteration).getVersionIdentifier().getValue());
	}

	private static boolean excluded(Persistable object, Set<String> excludedRefs, ReferenceFactory factory)
			throws WTException {
		if (excludedRefs.isEmpty()) {
			return false;
		}
		if (object.getPersistInfo().getObjectIdentifier() != null
				&& excludedRefs.contains("OR:" + object.getPersistInfo().getObjectIdentifier().getStringValue())) {
			return true;
		}
		return excludedRefs.contains(factory.getReferenceString(object));
	}

	private static void sort(List<Persistable> objects, SearchSortInfo sortInfo) {
		if (sortInfo == null || sortInfo.getSortby() == null || sortInfo.getSortby().isEmpty()) {
			return;
		}
		final List<AttributeTypeIdentifier> attributes = sortInfo.getSortby();
		final List<String> orders = sortInfo.getSorted();
		Collections.sort(objects, new Comparator<Persistable>() {
			@Override
			@SuppressWarnings({ "unchecked", "rawtypes" })
			public int compare(Persistable a, Persistable b) {
				for (int i = 0; i < attributes.size(); i++) {
					if (attributes.get(i) == null) {
						continue;
					}
					Object va = read(a, attributes.get(i).getAttributeName());
					Object vb = read(b, attributes.get(i).getAttributeName());
					int cmp;
					if (va == null || vb == null) {
						cmp = va == vb ? 0 : (va == null ? -1 : 1);
					} else if (va instanceof Comparable && va.getClass().isInstance(vb)) {
						cmp = ((Comparable) va).compareTo(vb);
					} else {
						cmp = va.toString().compareTo(vb.toString());
					}
					boolean descending = orders != null && i < orders.size() && "DESC".equalsIgnoreCase(orders.get(i));
					if (cmp != 0) {
						return descending ? -cmp : cmp;
					}
				}
				return 0;
			}
		});
	}

	private static Object read(Object object, String path) {
		try {
			return PropertyPath.read(object, path);
		} catch (QueryException e) {
			return null;
		}
	}
}
