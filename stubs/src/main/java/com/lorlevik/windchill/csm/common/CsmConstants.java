// Stand-in for Windchill's com.lorlevik.windchill.csm.common.CsmConstants: constants of the classification module.
package com.lorlevik.windchill.csm.common;

public class CsmConstants {

	/** Namespace of the classification nodes (LWCSTRUCT type definitions). */
	public static final String NAMESPACE = "com.lorlevik.csm.default_clf_namespace";
}
