/*
 * Contract for getting the web annotation info of a given class.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

public interface XmlObjectWebAnnotationProcessor {
	 public XmlObjectWebAnnotationInfo getXmlObjectWebAnnotationInfo(Class<?> xmlObjectClass);
}
