// Stand-in for Windchill's com.lorlevik.core.htmlcomp.createtableview.Attribute: a column choice offered when a table view is edited (id, label); TextAttribute is a text column.
package com.lorlevik.core.htmlcomp.createtableview;

import java.io.Serializable;
import java.util.Locale;

public abstract class Attribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String label;
	private final Locale locale;

	protected Attribute(String id, String label, Locale locale) {
		this.id = id;
		this.label = label;
		this.locale = locale;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public Locale getLocale() {
		return locale;
	}

	@Override
	public String toString() {
		return id + "=" + label;
	}

	/** A column showing text. */
	public static class TextAttribute extends Attribute {

		private static final long serialVersionUID = 1L;

		public TextAttribute(String id, String label, Locale locale) {
			super(id, label, locale);
		}
	}
}
