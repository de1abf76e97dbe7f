/*
 * Guard helpers that throw NullPointerException for a null value, or IllegalArgumentException for
 * a null, empty or whitespace-only string, using the caller's message.
 */
package com.lorlevik.xworks.util;

import org.apache.commons.lang.StringUtils;

public class Assert {
	
	public static void notNull(Object value, String message) {
		if(value == null)
			throw new NullPointerException(message);
	}
	
	public static void notBlank(String value, String message) {
		if(StringUtils.isBlank(value))
			throw new IllegalArgumentException(message);
	}

}
