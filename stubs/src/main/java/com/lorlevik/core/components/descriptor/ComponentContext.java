// Stand-in for Windchill's com.lorlevik.core.components.descriptor.ComponentContext: the context (a descriptor or a model context) a component is handled in.
package com.lorlevik.core.components.descriptor;

public interface ComponentContext {
}
