// Stand-in for Windchill's com.lorlevik.core.components.rendering.renderers.TextAreaRenderer: draws a TextArea as a textarea element named "<context>___<name>___textarea".
package com.lorlevik.core.components.rendering.renderers;

import com.lorlevik.core.components.rendering.AbstractRenderer;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.TextArea;

import java.io.PrintWriter;

public class TextAreaRenderer extends AbstractRenderer<TextArea> {

	private static final long serialVersionUID = 1L;

	public TextAreaRenderer() {
		super(TextArea.class);
	}

	/** "&lt;context&gt;___&lt;name&gt;___textarea" (+"___old"), encoded for an HTML attribute. */
	public String getValueForNameAttribute(RenderingContext renderContext, TextArea textArea, boolean old)
			throws RenderingException {
		String compName = getComponentName(textArea, renderContext);
		if (compName == null) {
			throw new RenderingException("You must provide a name to the TextArea");
		}
		return encode(renderContext.getContextString() + "___" + compName + "___textarea" + (old ? "___old" : ""));
	}

	/** Hook to add javascript actions before the text area is drawn; none by default. */
	public void buildJavaScriptActions(TextArea textArea) {
	}

	@Override
	protected void renderObject(TextArea textArea, PrintWriter out, RenderingContext renderContext)
			throws RenderingException {
		buildJavaScriptActions(textArea);
		StringBuilder sb = new StringBuilder("<textarea");
		sb.append(" name=\"").append(getValueForNameAttribute(renderContext, textArea, false)).append('"');
		if (textArea.getWidth() > 0) {
			sb.append(" cols=\"").append(textArea.getWidth()).append('"');
		}
		if (textArea.getHeight() > 0) {
			sb.append(" rows=\"").append(textArea.getHeight()).append('"');
		}
		if (textArea.getMaxLength() > 0) {
			sb.append(" maxlength=\"").append(textArea.getMaxLength()).append('"');
		}
		if (textArea.isHidden()) {
			sb.append(" style=\"display:none\"");
		}
		sb.append(textArea.getHtmlAttributes()).append(textArea.getStateAttributes()).append('>');
		sb.append(encode(textArea.getValue())).append("</textarea>");
		write(out, sb.toString());
		textArea.writeHiddenFields(out, renderContext);
	}
}
