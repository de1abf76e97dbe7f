// Stand-in for Windchill's com.lorlevik.core.meta.common.TypeInstanceIdentifier: identifies one instance of a type.
package com.lorlevik.core.meta.common;

public interface TypeInstanceIdentifier extends ElementIdentifier {

	DefinitionIdentifier getDefinitionIdentifier();

	/** True when it names a stored object (not a new one). */
	boolean isInitialized();
}
