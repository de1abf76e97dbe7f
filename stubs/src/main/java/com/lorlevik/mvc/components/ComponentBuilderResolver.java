// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentBuilderResolver: finds the config and data builders of a component id.
package com.lorlevik.mvc.components;

public interface ComponentBuilderResolver {

	ComponentConfigBuilder resolveConfigBuilder(String componentId, ComponentParams params);

	ComponentDataBuilder resolveDataBuilder(String componentId, ComponentParams params);
}
