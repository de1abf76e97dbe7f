/*
 * Resolves message text by resource bundle name. It caches one ResourceBundleClientMessageSource
 * per bundle name and reuses it on later calls. Each key-based overload reduces to a bundle name
 * plus a key and delegates to the cached source. A LocalizableMessage instead localizes itself
 * with the session locale taken from SessionHelper.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleInfo;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import java.util.HashMap;
import java.util.Map;

import wt.session.SessionHelper;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class DefaultClientMessageSourceManager implements ClientMessageSourceManager {

	/**
	 * Cache keyed by bundle name. Entries are never removed, and this class reads and writes it
	 * only while holding the map's own monitor.
	 */
	protected Map<String, ClientMessageSource> messageSources = new HashMap<String, ClientMessageSource>();
	
	private ClientMessageSource getClientMessageSource(String resourceBundle) {
		// The get-then-put runs under one lock, so two threads asking for the same new bundle end
		// up creating and storing a single source. A source is created only on the first request
		// for its bundle.
		synchronized (messageSources) {
			ClientMessageSource clientMessage = messageSources.get(resourceBundle);
			if (clientMessage == null) {
				clientMessage = new ResourceBundleClientMessageSource(resourceBundle);
				messageSources.put(resourceBundle, clientMessage);
			}
			return clientMessage;
		}
	}

	@Override
	public String getMessage(ResourceBundleKey bundleKey) {
		String resourceBundle = bundleKey.resourceBundle();
		return getClientMessageSource(resourceBundle).getMessage(bundleKey.key());
	}

	@Override
	public String getMessage(ResourceBundleInfo rbInfo) {
		String resourceBundle = rbInfo.resourceBundle();
		return getClientMessageSource(resourceBundle).getMessage(rbInfo.key());
	}
	
	@Override
	public String getMessage(ResourceBundleKey bundleKey, Object[] args) {
		String resourceBundle = bundleKey.resourceBundle();
		return getClientMessageSource(resourceBundle).getMessage(bundleKey.key(), args);
	}

	@Override
	public String getMessage(ResourceBundleInfo rbInfo, Object[] args) {
		String resourceBundle = rbInfo.resourceBundle();
		return getClientMessageSource(resourceBundle).getMessage(rbInfo.key(), args);
	}
	
	@Override
	public String getMessage(String resourceBundle, String key) {
		return getClientMessageSource(resourceBundle).getMessage(key);
	}

	@Override
	public String getMessage(String resourceBundle, String key, Object[] args) {
		return getClientMessageSource(resourceBundle).getMessage(key, args);
	}
	
	@Override
	public String getMessage(LocalizableMessage message) {
		try {
			// Uses the session locale rather than any CurrentLocaleResolver. The checked
			// WTException is rethrown as the unchecked WTRuntimeException, so the interface
			// signature declares no checked exceptions.
			String msg = message.getLocalizedMessage(SessionHelper.getLocale());
			return msg;
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

}
