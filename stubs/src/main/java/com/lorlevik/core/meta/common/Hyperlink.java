// Stand-in for Windchill's com.lorlevik.core.meta.common.Hyperlink: a URL with a label (the value of a URL attribute).
package com.lorlevik.core.meta.common;

import java.io.Serializable;

public class Hyperlink implements Serializable, Comparable<Hyperlink> {

	private static final long serialVersionUID = 1L;

	private final String link;
	private final String label;

	public Hyperlink(String link, String label) {
		this.link = link;
		this.label = label;
	}

	public String getLink() {
		return link;
	}

	public String getLabel() {
		return label;
	}

	@Override
	public int compareTo(Hyperlink other) {
		return String.valueOf(link).compareTo(String.valueOf(other.link));
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Hyperlink)) {
			return false;
		}
		Hyperlink other = (Hyperlink) obj;
		return String.valueOf(link).equals(String.valueOf(other.link))
				&& String.valueOf(label).equals(String.valueOf(other.label));
	}

	@Override
	public int hashCode() {
		return String.valueOf(link).hashCode() * 31 + String.valueOf(label).hashCode();
	}

	@Override
	public String toString() {
		return link;
	}
}
