/*
 * Serializes XmlObject trees to XML and back through an injected XStream, which must be set before
 * any conversion. Both isSupported overloads accept everything, so in a first-match converter list
 * it takes every request that reaches it.
 */
package com.lorlevik.xworks.xmlobject.converter;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectConverter;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.thoughtworks.xstream.XStream;

/**
 * An XStream based converter for an XmlObject and all its sub-elements.
 * 
 *
 */

public class BaseXstreamXmlObjectConverter implements XmlObjectConverter {
    private XStream xstream;

    public void setXstream(XStream xstream) {
        this.xstream = xstream;
    }

    @Override
    public boolean isSupported(XmlObject xmlObject) {
        return true;
    }

    @Override
    public boolean isSupported(String xmlObjectType) {
        return true;
    }

    @Override
    public String toXml(XmlObject xmlObj) {
        return xstream.toXML(xmlObj);
    }

    @Override
    public XmlObject fromXml(String xmlDoc) {
        return (XmlObject) xstream.fromXML(xmlDoc);
    }

    @Override
    public XmlObject fromXml(String xmlDoc, XmlObject template) {
        XmlObjectIdentifier oid = template.getIdentifier();
        // The template's identifier is captured before unmarshalling and restored afterwards, so
        // it wins over whatever the XML sets. A null identifier keeps the parsed result.
        XmlObject xmlObj = (XmlObject) xstream.fromXML(xmlDoc, template);
        if (null != oid) {
            xmlObj.setIdentifier(oid);
        }
        return xmlObj;
    }
}
