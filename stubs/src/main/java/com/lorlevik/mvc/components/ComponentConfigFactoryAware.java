// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentConfigFactoryAware: receives the config factory from the host.
package com.lorlevik.mvc.components;

public interface ComponentConfigFactoryAware {

	void setComponentConfigFactory(ComponentConfigFactory factory);
}
