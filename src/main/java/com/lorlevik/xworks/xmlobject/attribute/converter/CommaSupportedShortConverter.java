package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.thoughtworks.xstream.converters.basic.LongConverter;

import org.apache.commons.lang.StringUtils;

public class CommaSupportedShortConverter extends LongConverter {

	@Override
	public Object fromString(String shortValue) {
		if (StringUtils.isBlank(shortValue))
			return null;
		return super.fromString(shortValue.replaceAll(",", ""));
	}

}
