/*
 * Renders a resolved action as a hyperlink for the ACTION_LINK component type. It chooses the
 * tooltip the same way as the icon variant. It then writes an anchor whose href does nothing,
 * whose onclick runs the script built by the base class, and whose visible text is the label.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ActionLinkFactory extends BaseActionComponentFactory{
	private static final Logger logger=Logger.getLogger(ActionLinkFactory.class);

	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.ACTION_LINK==componentType;
	}

	@Override
	protected GuiComponent createActionComponent(AttributeGuiComponentBuildContext buildContext, String labelText,
			NmAction action, String onclick) {
		String tooltip = "";
		// The annotation's tooltip key wins when set; if the resolved message is blank, the
		// action's own tooltip is used.
		if (!(WebFormAttributeInfo.NONE_MESSAGE.equals(buildContext.getWebFormAttribute().tooltip()))) {
			tooltip = getMessageSourceManager().getMessage(buildContext.getWebFormAttribute().tooltip());
		}
		if (StringUtils.isBlank(tooltip)) {
			tooltip = action.getToolTip();
		}
		StringBuilder sb=new StringBuilder();
		// A javascript:void(0) href keeps the browser from navigating, so only the onclick script
		// acts on a click.
		sb.append("<a href=\"javascript:void(0)\"");
		sb.append(" title=\""+tooltip+"\"");
		sb.append(" onclick=\""+onclick+"\">");
		// The label is used twice: as the visible link text and as the label of the returned
		// component.
		sb.append(labelText);
		sb.append("</a>");
		TextDisplayComponent textDisplay=new TextDisplayComponent(labelText,sb.toString());
		textDisplay.setCheckXSS(false);
		return textDisplay;
	}

}
