/*
 * Setter contract for being handed an XmlObjectWebAnnotationProcessor instance.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

public interface XmlObjectWebAnnotationProcessorAware {
	public void setXmlObjectWebAnnotationProcessor(XmlObjectWebAnnotationProcessor xmlObjectWebAnnotationProcessor);
}
