/*
 * Renders a resolved action as a clickable icon image for the ACTION_ICON component type. The base
 * class resolves the NmAction and builds the onclick script, then calls createActionComponent
 * here. This method picks a tooltip, builds an img tag from the base URL and the action's icon
 * path, and wraps the tag in a text display so it is emitted as markup. A WTException is logged
 * and yields the inherited error component.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.windchill.enterprise.attachments.dataUtilities.AttachmentsDataUtilityHelper;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.util.HTMLEncoder;
import wt.util.WTException;

public class ActionIconFactory extends BaseActionComponentFactory {
	private static final Logger logger = Logger.getLogger(ActionIconFactory.class);

	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.ACTION_ICON == componentType;
	}

	@Override
	protected GuiComponent createActionComponent(AttributeGuiComponentBuildContext buildContext, String labelText, NmAction action, String onclick) {
		try {
			String tooltip = "";
			// The annotation's tooltip key takes priority when it is set; a blank resolved message
			// falls through to the action's own tooltip.
			if (!(WebFormAttributeInfo.NONE_MESSAGE.equals(buildContext.getWebFormAttribute().tooltip()))) {
				tooltip = getMessageSourceManager().getMessage(buildContext.getWebFormAttribute().tooltip());
			}
			if (StringUtils.isBlank(tooltip)) {
				tooltip = action.getToolTip();
			}

			String baseUrl = AttachmentsDataUtilityHelper.getBaseURL();
			StringBuilder sb = new StringBuilder();
			sb.append("<img src=\"");
			// The icon path is joined to the base URL with a single slash, so base "B" and icon
			// "i/x.png" give "B/i/x.png".
			sb.append(baseUrl + "/" + action.getIcon());
			// Only the tooltip is HTML-attribute encoded here; the onclick script is inserted
			// exactly as the base class built it.
			sb.append("\" onclick=\"" + onclick + "\" style=\"cursor:pointer;\" title=\"" + HTMLEncoder.encodeForHTMLAttribute(tooltip) + "\"");
			sb.append("></img>");
			TextDisplayComponent textDisplay = new TextDisplayComponent(labelText, sb.toString());
			// The component's XSS check is turned off for the generated img markup.
			textDisplay.setCheckXSS(false);
			return textDisplay;
		} catch (WTException e) {
			logger.error("", e);
			return ERROR_ON_SERVER_SIDE;
		}
	}

}
