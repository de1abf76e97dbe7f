package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.XmlObjectLink;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectLinkMarker;

/**
 * Describes a field that holds linked XmlObjects: its link marker annotation, link class, parent
 * and child roles, and which AttributeType the field is classified as.
 */
public interface XmlObjectLinkMarkerAttribute extends ClassAttributeInfo {
	
	public static enum AttributeType {
		LIST,
		SET,
		MAP,
		XML_OBJECT
	}

	XmlObjectLinkMarker getXmlObjectLinkMarker();

	Class<? extends XmlObjectLink> getXmlObjectLinkClass();
	
	String getParentRole();
	
	String getChildRole();
	
	AttributeType getAttributeType();
	
}
