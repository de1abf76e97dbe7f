// Stand-in for Windchill's com.lorlevik.core.meta.common.DefinitionIdentifier: identifies a definition (type, attribute, enumeration) by name.
package com.lorlevik.core.meta.common;

public interface DefinitionIdentifier extends ElementIdentifier {

	String getName();
}
