// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.PushButton: a button input with a label and javascript actions.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;

import java.io.PrintWriter;
import java.util.Locale;

public class PushButton extends HTMLGuiComponent {

	private static final long serialVersionUID = 1L;

	public enum ButtonType {
		BUTTON, SUBMIT, RESET
	}

	private ButtonType buttonType = ButtonType.BUTTON;

	public PushButton() {
	}

	public PushButton(String label) {
		setLabel(label);
	}

	public ButtonType getButtonType() {
		return buttonType;
	}

	public void setButtonType(ButtonType buttonType) {
		this.buttonType = buttonType;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) {
		StringBuilder sb = new StringBuilder("<input type=\"");
		sb.append(buttonType.name().toLowerCase(Locale.ENGLISH)).append('"');
		if (getFormName() != null) {
			sb.append(" name=\"").append(encodeHtml(formFieldName(renderContext, getFormName(), "button"))).append('"');
		}
		sb.append(" value=\"").append(encodeHtml(getLabel())).append('"');
		sb.append(getHtmlAttributes());
		if (isReadOnly() || !isEditable() || !isEnabled()) {
			sb.append(" disabled=\"disabled\"");
		}
		sb.append("/>");
		out.write(sb.toString());
	}
}
