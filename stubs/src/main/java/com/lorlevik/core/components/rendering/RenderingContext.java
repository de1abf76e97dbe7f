// Stand-in for Windchill's com.lorlevik.core.components.rendering.RenderingContext: the form context (name prefix, locale, trail mode) a component is drawn in.
package com.lorlevik.core.components.rendering;

import java.io.Serializable;
import java.util.Locale;

public class RenderingContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private String contextString = "";
	private boolean trail;
	private Locale locale;

	public RenderingContext() {
	}

	public RenderingContext(String contextString) {
		setContextString(contextString);
	}

	/** Prefix of every form field name drawn in this context ("" when none). */
	public String getContextString() {
		return contextString;
	}

	public void setContextString(String contextString) {
		this.contextString = contextString == null ? "" : contextString;
	}

	public boolean isTrail() {
		return trail;
	}

	public void setTrail(boolean trail) {
		this.trail = trail;
	}

	public Locale getLocale() {
		return locale == null ? Locale.getDefault() : locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}
}
