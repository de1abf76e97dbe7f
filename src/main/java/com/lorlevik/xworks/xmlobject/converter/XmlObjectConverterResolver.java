package com.lorlevik.xworks.xmlobject.converter;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectConverter;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;

/**
 * Selects a converter by type name, instance or identifier. The list-based implementation throws
 * ConfigurationException rather than returning null when nothing matches.
 */
public interface XmlObjectConverterResolver {
    /**
     * Get a XmlObjectConverter belong to specific family
     * @param xmlObjectType
     * @return XmlObjectConverter
     */
    XmlObjectConverter resolve(String xmlObjectType);
    
    /**
     * Get a XmlObjectConverter belong to specific family
     * @param xmlObject
     * @return XmlObjectConverter
     */
    XmlObjectConverter resolve(XmlObject xmlObject);
    
    /**
     * Get a XmlObjectConverter belong to specific family
     * @param xmlOid
     * @return XmlObjectConverter
     */
    XmlObjectConverter resolve(XmlObjectIdentifier xmlOid);

}
