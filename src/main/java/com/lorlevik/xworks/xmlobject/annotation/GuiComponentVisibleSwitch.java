package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

/**
 * Decides per build context whether a component is rendered. Switches are referred to by class, as
 * in DefaultHtmlWrapperInfo.
 */
public interface GuiComponentVisibleSwitch
{
	/**
	 * Check if the gui component is visible.
	 * 
	 * @param buildContext context of the gui component being built
	 * @return true if it is visible
	 */
	boolean isVisible(AttributeGuiComponentBuildContext buildContext);

	/**
	 * Ignores the context and always shows the component. As a member of an interface, this class
	 * is implicitly public and static.
	 */
	public static class DefaultGuiComponentVisible implements GuiComponentVisibleSwitch
	{

		@Override
		public boolean isVisible(AttributeGuiComponentBuildContext buildContext)
		{
			return true;
		}

	}
}
