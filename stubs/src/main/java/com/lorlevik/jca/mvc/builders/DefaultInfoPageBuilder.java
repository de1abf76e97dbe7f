// Stand-in for Windchill's com.lorlevik.jca.mvc.builders.DefaultInfoPageBuilder: the info page of any object: the tab set "infoPageTabSet" and its name, number and state properties.
package com.lorlevik.jca.mvc.builders;

import com.lorlevik.mvc.components.AbstractInfoComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.InfoComponentConfigFactory;
import com.lorlevik.mvc.components.InfoConfig;

import wt.util.WTException;

@ComponentBuilder("infoPage")
public class DefaultInfoPageBuilder extends AbstractInfoComponentBuilder {

	public static final String TAB_SET = "infoPageTabSet";
	public static final String NAV_BAR = "object third nav";

	@Override
	protected InfoConfig buildInfoConfig(ComponentParams params) throws WTException {
		InfoComponentConfigFactory factory = getComponentConfigFactory();
		InfoConfig info = factory.newInfoConfig();
		info.setId("infoPage");
		info.setTabSet(TAB_SET);
		info.setNavBarName(NAV_BAR);
		for (String id : new String[] { "name", "number", "state" }) {
			info.addComponent(factory.newPropertyConfig(id));
		}
		return info;
	}
}
