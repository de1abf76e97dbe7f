// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.ScreenDefinitionReadView: a screen (CREATE, EDIT, VIEW ...) a layout is used for.
package com.lorlevik.core.lwc.common.view;

import com.lorlevik.core.lwc.common.ScreenDefinitionName;

public class ScreenDefinitionReadView extends PropertyHolderReadView {

	private static final long serialVersionUID = 1L;

	public ScreenDefinitionReadView(ScreenDefinitionName screen) {
		super(screen.name());
	}

	public ScreenDefinitionName getScreenDefinitionName() {
		return ScreenDefinitionName.valueOf(getName());
	}
}
