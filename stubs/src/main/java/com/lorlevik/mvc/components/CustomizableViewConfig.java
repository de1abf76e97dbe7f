// Stand-in for Windchill's com.lorlevik.mvc.components.CustomizableViewConfig: a component config whose JSP view can be replaced.
package com.lorlevik.mvc.components;

public interface CustomizableViewConfig extends ComponentConfig {

	String getView();

	void setView(String view);
}
