// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.UrlDisplayComponent: a hyperlink (link already encoded by the caller) with a text, target and tooltip.
package com.lorlevik.core.components.rendering.guicomponents;

import com.lorlevik.core.components.rendering.RenderingContext;

import java.io.PrintWriter;

public class UrlDisplayComponent extends AttributeGuiComponent {

	private static final long serialVersionUID = 1L;

	private String link;
	private String labelForTheLink;
	private String target;
	private boolean nonPureHTMLLink;

	public UrlDisplayComponent() {
	}

	public String getLink() {
		return link;
	}

	/** The href, written as given (callers encode it for the attribute). */
	public void setLink(String link) {
		this.link = link;
	}

	public String getLabelForTheLink() {
		return labelForTheLink;
	}

	public void setLabelForTheLink(String labelForTheLink) {
		this.labelForTheLink = labelForTheLink;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getToolTip() {
		return getTooltip();
	}

	public void setToolTip(String toolTip) {
		setTooltip(toolTip);
	}

	public boolean isNonPureHTMLLink() {
		return nonPureHTMLLink;
	}

	public void setNonPureHTMLLink(boolean nonPureHTMLLink) {
		this.nonPureHTMLLink = nonPureHTMLLink;
	}

	@Override
	protected void renderHtml(PrintWriter out, RenderingContext renderContext) {
		String text = labelForTheLink != null ? labelForTheLink : (link == null ? "" : link);
		StringBuilder sb = new StringBuilder("<a href=\"").append(link == null ? "" : link).append('"');
		if (target != null && target.length() > 0) {
			sb.append(" target=\"").append(encodeHtml(target)).append('"');
		}
		sb.append(getHtmlAttributes()).append('>').append(encodeHtml(text)).append("</a>");
		out.write(sb.toString());
	}
}
