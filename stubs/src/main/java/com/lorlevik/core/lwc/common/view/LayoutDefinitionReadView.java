// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.LayoutDefinitionReadView: a layout of a type: the screens it serves and its attribute groups.
package com.lorlevik.core.lwc.common.view;

import com.lorlevik.core.lwc.common.ScreenDefinitionName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LayoutDefinitionReadView extends PropertyHolderReadView {

	private static final long serialVersionUID = 1L;

	private final List<ScreenDefinitionReadView> screens = new ArrayList<ScreenDefinitionReadView>();
	private final List<GroupDefinitionReadView> groups = new ArrayList<GroupDefinitionReadView>();

	public LayoutDefinitionReadView(String name) {
		super(name);
	}

	public Collection<ScreenDefinitionReadView> getAllScreens() {
		return new ArrayList<ScreenDefinitionReadView>(screens);
	}

	public Collection<GroupDefinitionReadView> getAllGroups() {
		return new ArrayList<GroupDefinitionReadView>(groups);
	}

	public ScreenDefinitionReadView addScreen(ScreenDefinitionName screen) {
		ScreenDefinitionReadView view = new ScreenDefinitionReadView(screen);
		screens.add(view);
		return view;
	}

	public GroupDefinitionReadView addGroup(GroupDefinitionReadView group) {
		groups.add(group);
		return group;
	}
}
