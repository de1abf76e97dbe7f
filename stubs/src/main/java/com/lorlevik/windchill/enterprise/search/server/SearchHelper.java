// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.server.SearchHelper: turns search type names and
// container oids into identifiers and references.
package com.lorlevik.windchill.enterprise.search.server;

import com.lorlevik.core.meta.common.TypeIdentifier;
import com.lorlevik.core.meta.common.impl.WCTypeIdentifier;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.inf.container.WTContainer;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;

public class SearchHelper {

	/** One identifier per type name ("wt.part.WTPart", "WCTYPE|wt.part.WTPart|com.x.MyPart"). */
	public static TypeIdentifier[] getTargetDataTypes(Enumeration<?> typeNames, String containerRef) {
		List<TypeIdentifier> result = new ArrayList<TypeIdentifier>();
		while (typeNames.hasMoreElements()) {
			Object name = typeNames.nextElement();
			if (name != null && !name.toString().trim().isEmpty()) {
				result.add(new WCTypeIdentifier(name.toString().trim()));
			}
		}
		return result.toArray(new TypeIdentifier[result.size()]);
	}

	/** A keyword search (there is a keyword and something to search). */
	public static boolean isIndexSearch(String keyword, TypeIdentifier[] targetTypes) {
		return keyword != null && !keyword.trim().isEmpty() && targetTypes != null && targetTypes.length > 0;
	}

	/** The container reference of an "OR:wt.pdmlink.PDMLinkProduct:123" oid, or null when blank. */
	public static WTContainerRef getWTContainerRefFromOid(String oid, boolean useReadView) throws WTException {
		if (oid == null || oid.trim().isEmpty() || oid.contains(",")) {
			return null;
		}
		WTReference reference = new ReferenceFactory().getReference(oid.trim());
		Object container = reference.getObject();
		return container instanceof WTContainer ? WTContainerRef.newWTContainerRef((WTContainer) container) : null;
	}
}
