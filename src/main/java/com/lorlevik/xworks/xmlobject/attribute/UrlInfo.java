package com.lorlevik.xworks.xmlobject.attribute;

import com.lorlevik.core.meta.common.Hyperlink;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * A URL with its label as an attribute value; converts to the Windchill URL attribute value.
 */
public class UrlInfo implements Serializable {

	private static final long serialVersionUID = -3302190254186049411L;

	private String link;

	private String label;

	public UrlInfo() {
	}

	public UrlInfo(String link, String label) {
		this.link = link;
		this.label = label;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @return the Windchill hyperlink (link, label); the label defaults to the link
	 */
	public Hyperlink toHyperlink() {
		return new Hyperlink(link, StringUtils.defaultIfEmpty(label, link));
	}

	@Override
	public String toString() {
		return StringUtils.defaultString(link);
	}
}
