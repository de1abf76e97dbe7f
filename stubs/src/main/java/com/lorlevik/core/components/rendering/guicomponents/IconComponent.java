// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.IconComponent: an image (icon path) with a tooltip.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;

import java.io.PrintWriter;

public class IconComponent extends HTMLGuiComponent {

	private static final long serialVersionUID = 1L;

	private String src;

	public IconComponent() {
	}

	public IconComponent(String src) {
		this.src = src;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) {
		out.write("<img src=\"" + encodeHtml(src) + "\" alt=\"" + encodeHtml(getTooltip()) + "\"" + getHtmlAttributes() + "/>");
	}
}
