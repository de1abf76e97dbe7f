/*
 * Renders an HTML-typed attribute as a text component whose value is written to the page without
 * XSS checking. In HIDE mode it returns the base class's blank text instead.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

/***
 * Build a html component that will be directly rendered to browser as HTML
 */
public class HtmlFactory extends AbstractGuiComponentFactory {
	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return componentType == GuiComponentType.HTML;
	}


	protected GuiComponent build(AttributeGuiComponentBuildContext contextInfo) {
		if(contextInfo.getDisplayMode()==DisplayMode.HIDE) {
			return createBlankText(contextInfo);
		}
		String text = getTextToDisplay(contextInfo);
		TextDisplayComponent gui = new TextDisplayComponent("", text);
		gui.setName(contextInfo.getFormElementName());
		// With the check off, the text from getTextToDisplay reaches the browser unescaped, so any
		// markup in the value renders as HTML.
		gui.setCheckXSS(false);
		if(contextInfo.getDisplayMode()==DisplayMode.HIDE) {
			gui.setValueHidden(false);
		}
		return gui;
	}
}
