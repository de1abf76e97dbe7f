// Stand-in for Windchill's com.lorlevik.core.lwc.common.AttributeTemplateFlavor: the kind of a type definition (object type or classification node).
package com.lorlevik.core.lwc.common;

public enum AttributeTemplateFlavor {
	/** An object (soft) type. */
	LWCTYPE,
	/** A classification node. */
	LWCSTRUCT
}
