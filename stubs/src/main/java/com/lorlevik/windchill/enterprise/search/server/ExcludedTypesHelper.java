// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.server.ExcludedTypesHelper: adds the subtypes a site
// excludes from searches of a type (none are configured in the stand-in, so the given list is kept).
package com.lorlevik.windchill.enterprise.search.server;

import com.lorlevik.core.meta.common.TypeIdentifier;

public class ExcludedTypesHelper {

	public static TypeIdentifier[] addExcludedSubTypes(String typeId, TypeIdentifier[] targetTypes, String containerRef,
			TypeIdentifier[] excludedTypes) {
		return excludedTypes == null ? new TypeIdentifier[0] : excludedTypes;
	}
}
