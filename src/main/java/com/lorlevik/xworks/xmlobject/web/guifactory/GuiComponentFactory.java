package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

/****
 * Make GUI Component from a WebFormAttribute definition
 *
 */
public interface GuiComponentFactory {
	/***
	 * if this guiFactory support the given guiComponentType
	 * @param componentType
	 * @return
	 */
	public boolean isSupported(GuiComponentType componentType);
	
	/***
	 * create a GuiComponent from given informations
	 * @param buildContext
	 * @return
	 */
	public GuiComponent make(AttributeGuiComponentBuildContext buildContext);
}
