package com.lorlevik.xworks.xmlobject;

/**
 * Loads the XmlObject an {@link XmlObjectRef} points to.
 */
public interface XmlObjectRefInflator {

	XmlObject inflate(XmlObjectRef xmlObjectRef);
}
