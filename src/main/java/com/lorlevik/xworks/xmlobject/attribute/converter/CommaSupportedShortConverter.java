/*
 * XStream short converter that returns null for blank or whitespace input and removes every comma,
 * so 1,000 parses as 1000.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.thoughtworks.xstream.converters.basic.ShortConverter;

import org.apache.commons.lang.StringUtils;

public class CommaSupportedShortConverter extends ShortConverter {

	@Override
	public Object fromString(String shortValue) {
		if (StringUtils.isBlank(shortValue))
			return null;
		return super.fromString(shortValue.replaceAll(",", ""));
	}

}
