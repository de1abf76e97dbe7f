// Stand-in for Windchill's com.lorlevik.mvc.util.ClientMessageSource: looks up localized UI texts by key.
package com.lorlevik.mvc.util;

public interface ClientMessageSource {

	String getMessage(String key);

	String getMessage(String key, Object[] args);
}
