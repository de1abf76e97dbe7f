package com.lorlevik.xworks.xmlobject.attribute;

/**
 * A composite converter uses the first converter whose isSupported returns true.
 */
public interface ConverterMatcher {
	/**
	 * is the converter supported the specific class
	 * 
	 * @param attributeType
	 * @return
	 */
	boolean isSupported(Class attributeType);
}
