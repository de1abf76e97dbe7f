/*
 * Resolves message text for the client side. The message can be named by a bundle key, bundle
 * info, an explicit bundle name and key, or a LocalizableMessage; the overloads that take args
 * pass extra message arguments.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleInfo;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import wt.util.LocalizableMessage;

/**
 * 
 * 客户端/前台/浏览器端消息源管理
 *
 */
public interface ClientMessageSourceManager {

	
	String getMessage(ResourceBundleKey bundleKey);
	
	String getMessage(final ResourceBundleInfo rbInfo);
	
	String getMessage(ResourceBundleKey bundleKey, Object[] args);
	
	String getMessage(final ResourceBundleInfo rbInfo, final Object[] args);
	
	String getMessage(final String resourceBundle, final String key);
	
	String getMessage(final String resourceBundle, final String key, final Object[] args);
	
	String getMessage(final LocalizableMessage message);
}
