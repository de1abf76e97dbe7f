package com.lorlevik.xworks.xmlobject;

/**
 * Picks the {@link XmlObjectConverter} for a type or an object and converts with it.
 */
public interface XmlObjectConverterManager {

	String toXml(XmlObject xmlObject);

	XmlObject fromXml(String xml, String xmlObjectType);

	XmlObject fromXml(String xml, XmlObject template);
}
