package com.lorlevik.xworks.util;

import org.apache.commons.lang.StringUtils;

public class Assert {
	
	public static void notNull(Object hand, String message) {
		if(hand == null)
			throw new NullPointerException(message);
	}
	
	public static void notBlank(String hand, String message) {
		if(StringUtils.isBlank(hand))
			throw new IllegalArgumentException(message);
	}

}
