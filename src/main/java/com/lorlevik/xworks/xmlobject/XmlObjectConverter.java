package com.lorlevik.xworks.xmlobject;

/**
 * Converts XmlObjects to and from the XML kept in the XML column of the store.
 */
public interface XmlObjectConverter {

	boolean isSupported(XmlObject xmlObject);

	boolean isSupported(String xmlObjectType);

	String toXml(XmlObject xmlObject);

	XmlObject fromXml(String xml);

	/**
	 * Reads the XML into the given template object; the template's identifier is kept.
	 * 
	 * @param xml XML document
	 * @param template object to fill
	 * @return the filled object
	 */
	XmlObject fromXml(String xml, XmlObject template);
}
