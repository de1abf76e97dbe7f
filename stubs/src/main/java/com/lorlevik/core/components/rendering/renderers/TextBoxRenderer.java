// Stand-in for Windchill's com.lorlevik.core.components.rendering.renderers.TextBoxRenderer: draws a TextBox as an input element named "<context>___<name>___textbox".
package com.lorlevik.core.components.rendering.renderers;

import com.lorlevik.core.components.rendering.AbstractRenderer;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.TextBox;

import java.io.PrintWriter;

public class TextBoxRenderer extends AbstractRenderer<TextBox> {

	private static final long serialVersionUID = 1L;

	public TextBoxRenderer() {
		super(TextBox.class);
	}

	/** "&lt;context&gt;___&lt;name&gt;___textbox" (+"___old"), optionally encoded for an HTML attribute. */
	public String getValueForNameAttribute(RenderingContext renderContext, TextBox textBox, boolean old,
			boolean encodeForHTML) throws RenderingException {
		String compName = getComponentName(textBox, renderContext);
		if (compName == null) {
			throw new RenderingException("You must provide a name to the TextBox");
		}
		String name = renderContext.getContextString() + "___" + compName + "___textbox" + (old ? "___old" : "");
		return encodeForHTML ? encode(name) : name;
	}

	/** Hook to add javascript actions before the text box is drawn; none by default. */
	public void buildJavaScriptActions(TextBox textBox) {
	}

	@Override
	protected void renderObject(TextBox textBox, PrintWriter out, RenderingContext renderContext)
			throws RenderingException {
		buildJavaScriptActions(textBox);
		String type = textBox.isHidden() || textBox.isValueHidden() ? "hidden" : textBox.getInputType();
		StringBuilder sb = new StringBuilder("<input type=\"").append(encode(type == null ? "text" : type)).append('"');
		sb.append(" name=\"").append(getValueForNameAttribute(renderContext, textBox, false, true)).append('"');
		sb.append(" value=\"").append(encode(textBox.getValue())).append('"');
		if (textBox.getWidth() > 0) {
			sb.append(" size=\"").append(textBox.getWidth()).append('"');
		}
		if (textBox.getMaxLength() > 0) {
			sb.append(" maxlength=\"").append(textBox.getMaxLength()).append('"');
		}
		sb.append(textBox.getHtmlAttributes()).append(textBox.getStateAttributes()).append("/>");
		write(out, sb.toString());
		textBox.writeHiddenFields(out, renderContext);
	}
}
