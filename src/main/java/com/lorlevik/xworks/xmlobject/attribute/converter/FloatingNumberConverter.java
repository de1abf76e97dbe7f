/*
 * Converts FloatingNumber values, matched by exact class.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.FloatingNumber;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

import org.apache.commons.lang.StringUtils;

public class FloatingNumberConverter implements AttributeConverter {

	@Override
	public boolean isSupported(Class type) {
		return FloatingNumber.class == type;
	}

	/**
	 * Reads value1, not value. It trims the text and removes every comma before
	 * FloatingNumber.valueOf, so " 1,234.5 " is passed as 1234.5. Null input returns null.
	 */
	@Override
	public Object fromString(StringValues stringValues, Class<?> toType) {
		if (stringValues == null) {
			return null;
		}
		String value = StringUtils.trimToEmpty(stringValues.getValue1());
		value = StringUtils.remove(value, ',');
		return FloatingNumber.valueOf(value);
	}

	/**
	 * A null object gives an empty StringValues. Otherwise toString fills both value and value1,
	 * so the text is where fromString reads it back.
	 */
	@Override
	public StringValues toString(Object obj) {
		StringValues values = new StringValues();
		if (obj != null) {
			values.setValue(obj.toString());
			values.setValue1(obj.toString());
		}
		return values;
	}

}
