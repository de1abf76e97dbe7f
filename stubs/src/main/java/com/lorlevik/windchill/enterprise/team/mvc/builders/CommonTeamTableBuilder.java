// Stand-in for Windchill's com.lorlevik.windchill.enterprise.team.mvc.builders.CommonTeamTableBuilder: the team table
// of an object, a tree of roles and their participants (data: a TeamTreeHandler).
package com.lorlevik.windchill.enterprise.team.mvc.builders;

import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TreeConfig;
import com.lorlevik.windchill.enterprise.team.dataUtilities.TeamTreeHandler;

import wt.util.WTException;

public class CommonTeamTableBuilder extends AbstractComponentBuilder {

	/** Prefix of the request attributes this builder reads (e.g. CLASS_CONTEXT + "treeActionModel"). */
	public static final String CLASS_CONTEXT = CommonTeamTableBuilder.class.getName() + ".";

	public static final String TABLE_ID = "enterpriseUI.team.commonTeam";

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		ComponentConfigFactory factory = getComponentConfigFactory();
		TreeConfig tree = factory.newTreeConfig();
		tree.setId(TABLE_ID);
		tree.setLabel("Team");
		tree.setNodeColumn("name");
		tree.setExpansionLevel("full");
		tree.addComponent(factory.newColumnConfig("name", "Role / Participant", false));
		tree.addComponent(factory.newColumnConfig("email", "E-mail", false));
		return tree;
	}

	@Override
	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws WTException {
		return new TeamTreeHandler();
	}
}
