package com.lorlevik.xworks.xmlobject;

/**
 * Reads and writes one attribute of an object (a Java bean property or a flexible attribute).
 */
public interface AttributeAccessor {

	Object getValue(Object target, String attributeName);

	void setValue(Object target, String attributeName, Object value);
}
