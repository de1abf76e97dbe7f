/*
 * Converts between String[] and the list part of StringValues, dropping null and empty entries in
 * both directions.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class StringArrayConverter implements AttributeConverter {

    public StringArrayConverter() {
    }

    @Override
    public boolean isSupported( Class type ) {
        return String[].class.equals(type);
    }

    @Override
    public Object fromString( StringValues stringValues, Class<?> toType ) {
        List<String> valueList = stringValues.getValues();
        List<String> result = new ArrayList<String>();
        // Skips null and "" entries but keeps whitespace-only ones, because isNotEmpty does not
        // trim: ["a", "", " "] gives {"a", " "}.
        for (String v : valueList) {
            if (StringUtils.isNotEmpty(v)) {
                result.add(v);
            }
        }
        String[] stringArray = new String[result.size()];
        result.toArray(stringArray);
        return stringArray;
    }

    @Override
    public StringValues toString( Object obj ) {
        StringValues stringValues = new StringValues();

        if (obj == null) {
            return stringValues;
        }

        // Kept entries are added to the list that the new StringValues returns from getValues.
        List<String> valueList = stringValues.getValues();
        String[] values = (String[]) obj;
        for (String v : values) {
            if (StringUtils.isNotEmpty(v)) {
                valueList.add(v);
            }
        }

        // value also gets the first kept entry; an array holding only empty entries leaves value
        // unset.
        if (valueList.size() > 0) {
            stringValues.setValue(valueList.get(0));
        }
        return stringValues;
    }
}
