// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.server.SearchConstants: search constants and the
// factory that turns type/attribute names into identifiers.
package com.lorlevik.windchill.enterprise.search.server;

import com.lorlevik.core.meta.common.AttributeTypeIdentifier;
import com.lorlevik.core.meta.common.impl.WCTypeIdentifier;

public class SearchConstants {

	public static final boolean SEARCH_IN_SUBFOLDER = true;

	public static final String PART_TYPE_ID = "WCTYPE|wt.part.WTPart";

	public static final IdentifierFactory FACTORY = new IdentifierFactory();

	/** Makes identifiers from names: "WCTYPE|wt.vc.Iterated~MBA|masterReference.key.id" gives an attribute, else a type. */
	public static class IdentifierFactory {

		public Object get(String name) {
			int tilde = name.indexOf('~');
			if (tilde < 0) {
				return new WCTypeIdentifier(name);
			}
			String attribute = name.substring(tilde + 1);
			if (attribute.startsWith("MBA|") || attribute.startsWith("IBA|")) {
				attribute = attribute.substring(4);
			}
			return new AttributeTypeIdentifier(attribute, new WCTypeIdentifier(name.substring(0, tilde)));
		}
	}
}
