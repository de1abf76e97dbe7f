// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmLocaleBean: the locale of a request.
package com.lorlevik.netmarkets.util.beans;

import java.io.Serializable;
import java.util.Locale;

public class NmLocaleBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private Locale locale;

	public Locale getLocale() {
		return locale == null ? Locale.getDefault() : locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}
}
