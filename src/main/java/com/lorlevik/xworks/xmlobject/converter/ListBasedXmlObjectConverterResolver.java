/*
 * Returns the first converter in the injected list whose isSupported accepts the request, scanning
 * in list order, and throws ConfigurationException when none does. List order therefore sets
 * priority, and a converter accepting everything hides every later entry. The list must be set
 * before resolving.
 */
package com.lorlevik.xworks.xmlobject.converter;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectConverter;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;

import java.util.List;

public class ListBasedXmlObjectConverterResolver implements XmlObjectConverterResolver {

    private List<XmlObjectConverter> converters;
    
    /**
     * @param converters the converters to set
     */
    public void setXmlObjectConverters(List<XmlObjectConverter> converters) {
        // The reference is kept as given, so later changes to that list affect lookups.
        this.converters = converters;
    }
    
    @Override
    public XmlObjectConverter resolve(String xmlObjectType) {
        for (XmlObjectConverter converter : converters) {
            if (converter.isSupported(xmlObjectType)) {
                return converter;
            }
        }
        throw new ConfigurationException("Cannot find a XmlObjectConverter for type " + xmlObjectType);
    }

    @Override
    public XmlObjectConverter resolve(XmlObject xmlObject) {
        for (XmlObjectConverter converter : converters) {
            if (converter.isSupported(xmlObject)) {
                return converter;
            }
        }
        
        throw new ConfigurationException("Cannot find a XmlObjectConverter for type " + xmlObject.getIdentifier());
    }

    @Override
    public XmlObjectConverter resolve(XmlObjectIdentifier xmlOid) {
        for (XmlObjectConverter converter : converters) {
            // Identifiers resolve by their type string, giving the same converter as
            // resolve(xmlOid.getType()).
            if (converter.isSupported(xmlOid.getType())) {
                return converter;
            }
        }
        
        throw new ConfigurationException("Cannot find a XmlObjectConverter for type " + xmlOid);
    }
}
