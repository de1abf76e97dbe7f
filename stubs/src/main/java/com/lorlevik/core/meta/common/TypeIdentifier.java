// Stand-in for Windchill's com.lorlevik.core.meta.common.TypeIdentifier: identifies a type; the type name may be external ("WCTYPE|wt.part.WTPart|com.x.MyPart") and getName() is its last (internal) segment.
package com.lorlevik.core.meta.common;

public interface TypeIdentifier extends DefinitionIdentifier {

	String getTypename();
}
