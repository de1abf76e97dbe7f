// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaInfoConfig: JCA info page config (properties, tab set, nav bar).
package com.lorlevik.jca.mvc.components;

import com.lorlevik.mvc.components.InfoConfig;

public class JcaInfoConfig extends AbstractJcaComponentConfig implements InfoConfig {

	private String tabSet;
	private String navBarName;
	private boolean hideAddNewTab;

	public String getTabSet() {
		return tabSet;
	}

	public void setTabSet(String tabSet) {
		this.tabSet = tabSet;
	}

	public String getNavBarName() {
		return navBarName;
	}

	public void setNavBarName(String navBarName) {
		this.navBarName = navBarName;
	}

	public boolean isHideAddNewTab() {
		return hideAddNewTab;
	}

	public void setHideAddNewTab(boolean hideAddNewTab) {
		this.hideAddNewTab = hideAddNewTab;
	}
}
