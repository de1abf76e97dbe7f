// Stand-in for Windchill's com.lorlevik.core.components.rendering.renderers.LabelRenderer: draws a Label as a label element with its text escaped.
package com.lorlevik.core.components.rendering.renderers;

import com.lorlevik.core.components.rendering.AbstractRenderer;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.guicomponents.Label;

import java.io.PrintWriter;

public class LabelRenderer extends AbstractRenderer<Object> {

	private static final long serialVersionUID = 1L;

	public LabelRenderer() {
		super(Label.class);
	}

	@Override
	protected void renderObject(Object o, PrintWriter out, RenderingContext renderContext) throws RenderingException {
		Label label = (Label) o;
		StringBuilder sb = new StringBuilder("<label");
		if (label.getLabelForElementId() != null && label.getLabelForElementId().length() > 0) {
			sb.append(" for=\"").append(encode(label.getLabelForElementId())).append('"');
		}
		String classes = label.getStyleClasses();
		if (classes.length() > 0) {
			sb.append(' ').append(classes);
		}
		sb.append(label.getHtmlAttributes()).append('>').append(encode(label.getLabelText())).append("</label>");
		write(out, sb.toString());
	}
}
