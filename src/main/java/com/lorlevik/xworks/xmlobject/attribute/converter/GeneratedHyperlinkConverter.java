/*
 * Maps GeneratedHyperlink attributes: reading yields a new GeneratedHyperlink, and writing stores
 * the object's toString text, or an empty StringValues for null.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.GeneratedHyperlink;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

public class GeneratedHyperlinkConverter implements AttributeConverter {

    @Override
    public boolean isSupported( Class type ) {
        return GeneratedHyperlink.class.isAssignableFrom(type);
    }

    @Override
    public Object fromString( StringValues stringValues, Class<?> toType ) {
        // The input is never read, not even checked for null.
        return new GeneratedHyperlink();
    }

    @Override
    public StringValues toString( Object obj ) {
        if (obj == null) {
            return new StringValues();
        }
        return new StringValues(obj.toString());
    }

}
