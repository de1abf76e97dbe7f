/*
 * Renders a TEXT attribute as an XSS-checked text component named after the form element, or as
 * the inherited blank text when the mode is HIDE; no input control is produced in any mode.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

public class TextDisplayFactory extends AbstractGuiComponentFactory {

	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return componentType == GuiComponentType.TEXT;
	}

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext contextInfo) {
		if(contextInfo.getDisplayMode() == DisplayMode.HIDE){
			return createBlankText(contextInfo);
		}else{
			String text = getTextToDisplay(contextInfo);
			// A null from getTextToDisplay is replaced with an empty string, so the component is
			// always given non-null text.
			if(text == null)
				text = "";
			TextDisplayComponent gui = new TextDisplayComponent( "", text);
			gui.setName(contextInfo.getFormElementName());
			gui.setCheckXSS(true);
			
			return gui;
		}
	}

}
