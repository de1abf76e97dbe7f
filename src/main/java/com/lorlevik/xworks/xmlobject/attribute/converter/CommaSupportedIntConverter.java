/*
 * XStream int converter that returns null for blank input and strips every comma first, so 1,234
 * parses as 1234.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.thoughtworks.xstream.converters.basic.IntConverter;

import org.apache.commons.lang.StringUtils;

public class CommaSupportedIntConverter extends IntConverter {
	@Override
	public Object fromString(String intValue) {
		if(StringUtils.isBlank(intValue)) {
			return null;
		}
		return super.fromString(intValue.replaceAll(",", ""));
	}
}
