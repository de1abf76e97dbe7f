/*
 * Turns a String type identifier held by the attribute into an icon with a tooltip, looking both
 * up through the wt icon delegate classes. A null value or HIDE mode yields an empty, unnamed text
 * component. A non-String value is rejected as a configuration error. Any lookup failure is logged
 * and shown as a fixed error text, so the form still renders.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.IconComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.meta.common.impl.WCTypeIdentifier;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import java.beans.PropertyVetoException;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

import wt.clients.util.IconCache;
import wt.fc.IconDelegate;
import wt.fc.IconDelegateFactory;
import wt.util.WTException;

public class TypeIconFactory extends AbstractGuiComponentFactory {
	
	private static final Logger  logger = Logger.getLogger(TypeIconFactory.class);

	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return componentType == GuiComponentType.TYPE_ICON;
	}

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext contextInfo) {
		// This empty text has no form element name and is the result whenever the icon branch
		// below is skipped.
		TextDisplayComponent text = new TextDisplayComponent("", "");
		
		Object value = contextInfo.getAttributeValue(); 
		if(value != null && contextInfo.getDisplayMode() != DisplayMode.HIDE){
			// The type check runs only for non-null, visible values, so a non-String attribute
			// raises no error while its value is null or hidden.
			if(!(value instanceof String))
				throw new ConfigurationException("GuiComponentType.TYPE_ICON only supports String attribute!");
			String type = (String)value;

			IconDelegateFactory incoFactory = IconDelegateFactory.getInstance();
			try {
				WCTypeIdentifier ti = new WCTypeIdentifier(type);
				IconDelegate iconDelegate = incoFactory.getIconDelegate(ti);
				String iconResource = IconCache.getIconResource(iconDelegate, false);
				String tooltip = IconDelegateFactory.getIconTooltip(iconDelegate);
				
				IconComponent icon = new IconComponent(iconResource);
				icon.setTooltip(tooltip);
				return icon;
			} catch (WTException | PropertyVetoException | IllegalAccessException
					| InvocationTargetException e) {
				// The failing type string is logged with the stack trace, and the page then shows
				// a placeholder text where the icon would be.
				logger.error("Exception when try to get icon of " + type, e);
				text = new TextDisplayComponent("", "--ERROR on Server Side--");
				return text;
			}
		}
		
		return text;
	}

}
