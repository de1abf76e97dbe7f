/*
 * Routes each request to the converter chosen by the resolver, which must be set first. toXml and
 * the template form of fromXml resolve by object, while the type form resolves by type string.
 * Resolver failures propagate, such as ListBasedXmlObjectConverterResolver's
 * ConfigurationException.
 */
package com.lorlevik.xworks.xmlobject.converter;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectConverter;
import com.lorlevik.xworks.xmlobject.XmlObjectConverterManager;

public class DefaultXmlObjectConverterManager implements XmlObjectConverterManager {
    XmlObjectConverterResolver converterResovler;
    
    public void setConverterResovler(XmlObjectConverterResolver converterResovler) {
        this.converterResovler = converterResovler;
    }

    @Override
    public String toXml(XmlObject xmlObj) {
        XmlObjectConverter converter = converterResovler.resolve(xmlObj);
        return converter.toXml(xmlObj);
    }

    @Override
    public XmlObject fromXml(String xmlDom, String xmlObjectType) {
        XmlObjectConverter converter = converterResovler.resolve(xmlObjectType);
        return converter.fromXml(xmlDom);
    }

    @Override
    public XmlObject fromXml(String xmlDom, XmlObject xmlObject) {
        XmlObjectConverter converter = converterResovler.resolve(xmlObject);
        // The template is passed on so the converter can unmarshal into it, as
        // BaseXstreamXmlObjectConverter does.
        return converter.fromXml(xmlDom, xmlObject);
    }

}
