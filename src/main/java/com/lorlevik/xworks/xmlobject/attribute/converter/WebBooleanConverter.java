package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;

import org.apache.commons.lang.StringUtils;

/**
 * This class influences both Boolean and boolean. It considers the primitive and
 * wrapper boolean types as 2-value; a blank value converts to null.
 * <p>
 * When persisting the boolean to XML it will either be the string <code>true</code> or
 * <code>false</code>.
 * </p>
 */
public class WebBooleanConverter implements AttributeConverter {

    @Override
    public boolean isSupported( Class type ) {
        return type.equals(boolean.class) || type.equals(Boolean.class);
    }

    @Override
    public Object fromString( StringValues stringValues, Class toType ) {
        // Only value is read. A null StringValues or blank text gives null, and any other text is
        // decided by the XStream true/false converter.
        if (stringValues != null && !StringUtils.isBlank(stringValues.getValue()))
            return BooleanConverter.TRUE_FALSE.fromString(stringValues.getValue());
        return null;
    }

    @Override
    public StringValues toString( Object obj ) {
        if (obj == null) {
            return new StringValues();
        } else {
            // Only "true" or "false" is written, and only to value.
            return new StringValues(BooleanConverter.TRUE_FALSE.toString(obj));
        }
    }

}
