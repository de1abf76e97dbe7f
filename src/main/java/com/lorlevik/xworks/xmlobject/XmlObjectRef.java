package com.lorlevik.xworks.xmlobject;

import java.io.Serializable;

/**
 * Reference to an {@link XmlObject} or a Windchill object by type (Java class name) and id.
 */
public interface XmlObjectRef extends Serializable {

	String getType();

	long getId();
}
