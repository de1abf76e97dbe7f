/*
 * Mutable holder that carries one attribute's metadata, its string form, its object value and an
 * option string to the validators. Callers fill it through the setters before passing it on, and
 * any property left unset reads back as null.
 */
package com.lorlevik.xworks.xmlobject.attribute.validator;

import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

public class DefaultAttributeValueValidation implements AttributeValueValidation {
    
    /**
     * Field names match their type names, so the bare names assigned in the setters below refer to
     * these fields.
     */
    private WebFormAttributeInfo WebFormAttributeInfo;
    
    private StringValues StringValues;
    
    private Object attributeValue;
    
    private String option;

    @Override
    public WebFormAttributeInfo getWebFormAttributeInfo() {
        return WebFormAttributeInfo;
    }
    
    public void setWebFormAttributeInfo(WebFormAttributeInfo webFormAttributeInfo) {
        WebFormAttributeInfo = webFormAttributeInfo;
    }

    @Override
    public StringValues getStringValues() {
        return StringValues;
    }
    
    public void setStringValues(StringValues stringValues) {
        StringValues = stringValues;
    }

    @Override
    public Object getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(Object attributeValue) {
        this.attributeValue = attributeValue;
    }

    @Override
    public String getOption() {
        return option;
    }
    
    public void setOption(String option) {
        this.option = option;
    }
}
