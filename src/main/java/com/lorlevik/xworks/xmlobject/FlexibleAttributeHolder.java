package com.lorlevik.xworks.xmlobject;

/**
 * An object that keeps attributes by name besides its Java properties.
 */
public interface FlexibleAttributeHolder {

	Object getAttribute(String attributeName);

	void setAttribute(String attributeName, Object value);
}
