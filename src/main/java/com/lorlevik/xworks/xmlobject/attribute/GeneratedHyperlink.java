/*
 * Holds a link computed by code and renders it as an HTML anchor, escaping every part; with no
 * link it renders only the escaped text.
 */
package com.lorlevik.xworks.xmlobject.attribute;

import java.io.Serializable;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * A hyperlink computed by the object (not entered in a form). Its string form is the HTML anchor.
 */
public class GeneratedHyperlink implements Serializable {

	private static final long serialVersionUID = -1791370325766361294L;

	private String label;

	private String link;

	private String tooltip;

	private String target;

	public GeneratedHyperlink() {
	}

	public GeneratedHyperlink(String label, String link) {
		this.label = label;
		this.link = link;
	}

	/**
	 * Tooltip and target are optional, and blank ones are left out of the rendered anchor.
	 */
	public GeneratedHyperlink(String label, String link, String tooltip, String target) {
		this(label, link);
		this.tooltip = tooltip;
		this.target = target;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	/**
	 * @return the HTML anchor, label and attribute values HTML-escaped; empty if there is no link
	 */
	@Override
	public String toString() {
		// The label falls back to the link only when the label is null, so an empty label gives an
		// anchor with no text. For example, label null and link a&b give the text a&amp;b.
		String text = StringEscapeUtils.escapeHtml(StringUtils.defaultString(getLabel(), getLink()));
		if (StringUtils.isBlank(getLink())) {
			// With a blank link only the escaped text is returned, or an empty string when label
			// and link are both null.
			return StringUtils.defaultString(text);
		}
		// Attributes are written in the order href, target, title, each escaped and in double
		// quotes.
		StringBuilder html = new StringBuilder("<a href=\"").append(StringEscapeUtils.escapeHtml(getLink())).append('"');
		if (StringUtils.isNotBlank(getTarget())) {
			html.append(" target=\"").append(StringEscapeUtils.escapeHtml(getTarget())).append('"');
		}
		if (StringUtils.isNotBlank(getTooltip())) {
			html.append(" title=\"").append(StringEscapeUtils.escapeHtml(getTooltip())).append('"');
		}
		return html.append('>').append(text).append("</a>").toString();
	}
}
