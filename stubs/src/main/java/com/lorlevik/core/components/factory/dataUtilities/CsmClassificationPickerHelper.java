// Stand-in for Windchill's com.lorlevik.core.components.factory.dataUtilities.CsmClassificationPickerHelper: texts for the classification picker.
package com.lorlevik.core.components.factory.dataUtilities;

import java.util.Locale;

public class CsmClassificationPickerHelper {

	public static final String PATH_SEPARATOR = " > ";

	/**
	 * The path of a classification node from its root: the root node name (the "nn=" part of the node oid)
	 * followed by the node, when they differ.
	 */
	public static String getFullHierarchyOfClassificationNode(String nodeOid, String nodeInternalName, Locale locale) {
		String root = null;
		if (nodeOid != null) {
			int start = nodeOid.indexOf("nn=");
			if (start >= 0) {
				int end = nodeOid.indexOf('~', start);
				root = end < 0 ? nodeOid.substring(start + 3) : nodeOid.substring(start + 3, end);
			}
		}
		if (root == null || root.length() == 0 || root.equals(nodeInternalName)) {
			return nodeInternalName;
		}
		return root + PATH_SEPARATOR + nodeInternalName;
	}
}
