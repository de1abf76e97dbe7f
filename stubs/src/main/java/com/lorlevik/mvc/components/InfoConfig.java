// Stand-in for Windchill's com.lorlevik.mvc.components.InfoConfig: configuration of an object info page (properties, tab set, nav bar).
package com.lorlevik.mvc.components;

public interface InfoConfig extends CustomizableViewConfig {

	String getTabSet();

	void setTabSet(String tabSet);

	String getNavBarName();

	void setNavBarName(String navBarName);

	boolean isHideAddNewTab();

	void setHideAddNewTab(boolean hideAddNewTab);
}
