/*
 * Sends a build request to the first factory in the configured list whose isSupported accepts the
 * context's GUI type. The list order therefore decides which factory wins when several support a
 * type.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import java.util.List;

public class CompositeGuiComponentFactory implements GuiComponentFactory
{
	
	/**
	 * Must be set before make is called; a null list makes the loop in make throw a
	 * NullPointerException.
	 */
	private List<GuiComponentFactory> guiComponentFactories;

	public void setGuiComponentFactories(List<GuiComponentFactory> guiComponentFactories)
	{
		this.guiComponentFactories = guiComponentFactories;
	}

	@Override
	public boolean isSupported(GuiComponentType componentType)
	{
		// Accepts every type; whether a type can really be built is only known in make, which
		// throws a ConfigurationException when no delegate matches.
		return true;
	}

	@Override
	public GuiComponent make(AttributeGuiComponentBuildContext contextInfo)
	{
		for (GuiComponentFactory factory : guiComponentFactories)
		{
			if (factory.isSupported(contextInfo.getGuiType()))
			{
				return factory.make(contextInfo);
			}
		}
		throw new ConfigurationException("Cannot found a GuiComponentFactory for "
				+ contextInfo.getAttributeName() + " on " + contextInfo.getContextObject());
	}

}
