/*
 * Contract for obtaining the storage metadata of a given XmlObject class.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.XmlObject;

public interface XmlObjectStoreAnnotationProcessor {

	public XmlObjectStoreMetadata getXmlObjectStoreMetadata(Class<? extends XmlObject> xmlObjectClass);
	
}
