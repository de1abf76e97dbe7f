// Stand-in for Windchill's com.lorlevik.netmarkets.workflow.mvc.builders.SetupParticipantsTableBuilder: the set-up-participants tree table of a work item (roles and their principals, SetupParticipantsTreeHandler).
package com.lorlevik.netmarkets.workflow.mvc.builders;

import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TreeConfig;
import com.lorlevik.netmarkets.workflow.mvc.treeHandler.SetupParticipantsTreeHandler;

import wt.util.WTException;

@ComponentBuilder("workflow.setupParticipantsComponent")
public class SetupParticipantsTableBuilder extends AbstractComponentBuilder {

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		ComponentConfigFactory factory = getComponentConfigFactory();
		TreeConfig tree = factory.newTreeConfig();
		tree.setId("workflow.setupParticipantsComponent");
		tree.setLabel("Set Up Participants");
		tree.setNodeColumn("name");
		tree.setExpansionLevel("full");
		tree.setActionModel("setup participants table actions");
		tree.addComponent(factory.newColumnConfig("name", false));
		tree.addComponent(factory.newColumnConfig("descriptionOnSetupParticipants", false));
		tree.addComponent(factory.newColumnConfig("addUsersToRole", false));
		return tree;
	}

	@Override
	public SetupParticipantsTreeHandler buildComponentData(ComponentConfig config, ComponentParams params) throws WTException {
		return new SetupParticipantsTreeHandler();
	}
}
