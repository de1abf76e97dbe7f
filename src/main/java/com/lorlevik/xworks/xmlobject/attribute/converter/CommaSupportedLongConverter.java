/*
 * XStream long converter that returns null for blank input and strips all commas, so 12,345,678
 * parses as 12345678.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.thoughtworks.xstream.converters.basic.LongConverter;

import org.apache.commons.lang.StringUtils;

public class CommaSupportedLongConverter extends LongConverter {
	@Override
	public Object fromString(String longValue) {
		if(StringUtils.isBlank(longValue)) {
			return null;
		}
		return super.fromString(longValue.replaceAll(",", ""));
	}
}
