/*
 * Routes web annotation lookups to one injected processor and store metadata lookups to another,
 * adding no logic of its own. Both setters must be called before the matching getter: an unset
 * processor makes that getter throw NullPointerException.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.XmlObject;

public class DefaultXmlObjectAnnotationProcessor implements XmlObjectAnnotationProcessor {

    private XmlObjectWebAnnotationProcessor xmlObjectWebAnnotationProcessor;

    private XmlObjectStoreAnnotationProcessor xmlObjectStoreAnnotationProcessor;

    public void setXmlObjectStoreAnnotationProcessor(
            XmlObjectStoreAnnotationProcessor xmlObjectStoreAnnotationProcessor) {
        this.xmlObjectStoreAnnotationProcessor = xmlObjectStoreAnnotationProcessor;
    }

    public void setXmlObjectWebAnnotationProcessor(XmlObjectWebAnnotationProcessor xmlObjectWebAnnotationProcessor) {
        this.xmlObjectWebAnnotationProcessor = xmlObjectWebAnnotationProcessor;
    }

    @Override
    public XmlObjectWebAnnotationInfo getXmlObjectWebAnnotationInfo(Class<?> clazz) {
        return xmlObjectWebAnnotationProcessor.getXmlObjectWebAnnotationInfo(clazz);
    }

    @Override
    public XmlObjectStoreMetadata getXmlObjectStoreMetadata(Class<? extends XmlObject> clazz) {
        return xmlObjectStoreAnnotationProcessor.getXmlObjectStoreMetadata(clazz);
    }

}
