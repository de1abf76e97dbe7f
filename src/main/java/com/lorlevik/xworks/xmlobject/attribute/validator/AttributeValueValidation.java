package com.lorlevik.xworks.xmlobject.attribute.validator;

import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

/**
 * Validation context for attribute value. 
 *
 */
public interface AttributeValueValidation {
    
    /**
     * 
     * @return {@link WebFormAttributeInfo}
     */
    WebFormAttributeInfo getWebFormAttributeInfo();
    
    /**
     * 
     * @return {@link StringValues}
     */
    StringValues getStringValues();
    
    /**
     * 
     * @return {@link Object}
     */
    Object getAttributeValue();
    
    /**
     * 
     * @return {@link String}
     */
    String getOption();
}
