package com.lorlevik.xworks.xmlobject.attribute;

public interface AttributeConverter extends ConverterMatcher {
	/**
	 * Separates the parts of one multi-field input; the date-time patterns and the attachment text
	 * depend on this exact string.
	 */
	public static final String MULTI_VALUE_DELIMITER = "$$$~~~$$$";

	/**
	 * Convert the StringValues to attribute Value
	 * 
	 * @param stringValues
	 * @param toType
	 * @return
	 */
	Object fromString(StringValues stringValues, Class<?> toType);

	/**
	 * Convert the attribute value to StringValues
	 * 
	 * @param obj
	 * @return
	 */
	StringValues toString(Object obj);
}
