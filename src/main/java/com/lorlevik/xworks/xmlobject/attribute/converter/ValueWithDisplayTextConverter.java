/*
 * Converts ValueWithDisplayText pairs. Reading rebuilds the pair from value1 and value2. Writing
 * passes a combined text of both parts, then the value and the display text.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.attribute.ValueWithDisplayText;

import org.apache.commons.lang.StringUtils;

public class ValueWithDisplayTextConverter implements AttributeConverter {

    @Override
    public boolean isSupported( Class type ) {
        return ValueWithDisplayText.class.isAssignableFrom(type);
    }

    @Override
    public Object fromString( StringValues stringValues, Class<?> toType ) {
        if (stringValues == null) {
            return null;
        }
        // value only decides emptiness: a blank value gives an empty pair even when value1 and
        // value2 hold text.
        if (StringUtils.isBlank(stringValues.getValue())) {
            return new ValueWithDisplayText("", "");
        }
        return new ValueWithDisplayText(stringValues.getValue1(), stringValues.getValue2());
    }

    @Override
    public StringValues toString( Object obj ) {
        if (obj == null) {
            return new StringValues();
        }
        ValueWithDisplayText v = (ValueWithDisplayText) obj;
        // Joins the two parts with a fixed separator; a null part appears as "null" through string
        // concatenation.
        String value = v.getValue() + "$$$~~~$$$" + v.getDisplayText();
        return new StringValues(value, v.getValue(), v.getDisplayText());
    }

}
