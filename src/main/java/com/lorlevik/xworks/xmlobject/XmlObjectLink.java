package com.lorlevik.xworks.xmlobject;

/**
 * A stored link between a parent and a child (XmlObjects or Windchill objects), each end with its role.
 */
public interface XmlObjectLink extends XmlObject {

	XmlObjectRef getParent();

	String getParentRole();

	XmlObjectRef getChild();

	String getChildRole();
}
