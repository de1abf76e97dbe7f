/*
 * Combines the web-form and store annotation processor contracts in one type.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

public interface XmlObjectAnnotationProcessor extends XmlObjectWebAnnotationProcessor, XmlObjectStoreAnnotationProcessor {

}
