/*
 * Renders an attribute as a push button when its component type is ACTION_BUTTON. The base action
 * factory supplies the label, action and onclick script; this class picks the tooltip, names the
 * button after the form element and disables it in read-only mode.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.PushButton;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ActionButtonFactory extends BaseActionComponentFactory {
	private static final Logger logger = Logger.getLogger(ActionButtonFactory.class);

	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.ACTION_BUTTON == componentType;
	}

	@Override
	protected GuiComponent createActionComponent(
			AttributeGuiComponentBuildContext buildContext, String labelText,
			NmAction action, String onclick) {
		// The tooltip from the annotation wins; if it is NONE_MESSAGE or resolves to blank text,
		// the action's own tooltip is used instead.
		String tooltip = "";
		if (!WebFormAttributeInfo.NONE_MESSAGE.equals(buildContext.getWebFormAttribute().tooltip())) {
			tooltip = getMessageSourceManager().getMessage(buildContext.getWebFormAttribute().tooltip());
		}
		if (StringUtils.isBlank(tooltip)) {
			tooltip = action.getToolTip();
		}
		PushButton button = new PushButton(labelText);
		button.setButtonType(PushButton.ButtonType.BUTTON);
		button.setName(buildContext.getFormElementName());
		button.setTooltip(tooltip);
		// The onclick handler is attached only when a non-blank script was supplied.
		if(StringUtils.isNotBlank(onclick)) {
			button.addJsAction("onclick", onclick);
		}
		// In READ_ONLY mode the button is both marked read-only and disabled, so it is shown but
		// cannot be used.
		if(buildContext.getDisplayMode() == DisplayMode.READ_ONLY) {
			button.setReadOnly(true);
			button.setEnabled(false);
		}
		return button;
	}
}
