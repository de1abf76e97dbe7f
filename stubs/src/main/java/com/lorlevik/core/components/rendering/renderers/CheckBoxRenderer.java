// Stand-in for Windchill's com.lorlevik.core.components.rendering.renderers.CheckBoxRenderer: draws a CheckBox as a checkbox input named "<context>___<name>___checkbox" and, when it can be changed, a hidden "..___old" field that tells the request the box was shown.
package com.lorlevik.core.components.rendering.renderers;

import com.lorlevik.core.components.rendering.AbstractRenderer;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.CheckBox;

import java.io.PrintWriter;

public class CheckBoxRenderer extends AbstractRenderer<CheckBox> {

	private static final long serialVersionUID = 1L;

	public CheckBoxRenderer() {
		super(CheckBox.class);
	}

	/** The whole name attribute: name="&lt;context&gt;___&lt;name&gt;___checkbox" (+"___old"). */
	protected String getNameStringWithContext(String contextStr, String nameString, boolean old) {
		return "name=\"" + encode(contextStr + "___" + nameString + "___checkbox" + (old ? "___old" : "")) + "\"";
	}

	@Override
	protected void renderObject(CheckBox box, PrintWriter out, RenderingContext renderContext) throws RenderingException {
		StringBuilder sb = new StringBuilder("<input type=\"checkbox\"");
		String name = getComponentName(box, renderContext);
		if (name != null) {
			sb.append(' ').append(getNameStringWithContext(renderContext.getContextString(), name, false));
		}
		if (box.getRenderExtra() != null && box.getRenderExtra().length() > 0) {
			sb.append(' ').append(box.getRenderExtra());
		}
		if (box.isChecked()) {
			sb.append(" checked=\"checked\"");
		}
		if (box.isReadOnly() || !box.isEditable() || !box.isEnabled()) {
			sb.append(" disabled=\"disabled\"");
		}
		sb.append(box.getHtmlAttributes()).append("/>");
		if (name != null && box.isEditable() && box.isEnabled() && !box.isReadOnly()) {
			sb.append("<input type=\"hidden\" ").append(getNameStringWithContext(renderContext.getContextString(), name, true))
					.append(" value=\"").append(box.isChecked()).append("\"/>");
		}
		write(out, sb.toString());
		box.writeHiddenFields(out, renderContext);
	}
}
