// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentConfigBuilder: builds the config of a component.
package com.lorlevik.mvc.components;

import wt.util.WTException;

public interface ComponentConfigBuilder {

	ComponentConfig buildComponentConfig(ComponentParams params) throws WTException;
}
