/*
 * No-op modifier: beforeBuild does nothing and afterBuild returns the built component unchanged,
 * so default components pass through as built.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.core.components.rendering.GuiComponent;

public class DefaultAttributeGuiComponentModifier implements AttributeGuiComponentModifier {

	@Override
	public void beforeBuild(GuiComponentBuildContext context) {
	}
	
	@Override
	public Object afterBuild(GuiComponentBuildContext context, GuiComponent guiComponent) {
		return guiComponent;
	}

}
