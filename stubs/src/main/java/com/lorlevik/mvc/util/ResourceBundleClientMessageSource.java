// Stand-in for Windchill's com.lorlevik.mvc.util.ResourceBundleClientMessageSource: UI texts from one resource bundle in the session locale.
package com.lorlevik.mvc.util;

import java.util.Locale;

import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTMessage;

public class ResourceBundleClientMessageSource implements ClientMessageSource {

	private final String resourceBundle;

	public ResourceBundleClientMessageSource(String resourceBundle) {
		this.resourceBundle = resourceBundle;
	}

	public String getResourceBundle() {
		return resourceBundle;
	}

	public String getMessage(String key) {
		return getMessage(key, null);
	}

	public String getMessage(String key, Object[] args) {
		return WTMessage.getLocalizedMessage(resourceBundle, key, args, currentLocale());
	}

	static Locale currentLocale() {
		try {
			Locale locale = SessionHelper.getLocale();
			return locale == null ? Locale.getDefault() : locale;
		} catch (WTException e) {
			return Locale.getDefault();
		}
	}
}
