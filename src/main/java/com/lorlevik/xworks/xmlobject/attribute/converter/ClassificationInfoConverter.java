/*
 * Wraps a single string as a ClassificationInfo and unwraps it again. It matches only that exact
 * class, not subclasses.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.ClassificationInfo;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

public class ClassificationInfoConverter implements AttributeConverter {

    @Override
    public boolean isSupported(Class type) {
        return ClassificationInfo.class.equals(type);
    }

    /**
     * Only the primary value is read; every other StringValues field is ignored.
     */
    @Override
    public Object fromString(StringValues stringValues, Class<?> toType) {
        ClassificationInfo classification = new ClassificationInfo();
        classification.setValue(stringValues.getValue());
        return classification;
    }

    @Override
    public StringValues toString(Object obj) {
        ClassificationInfo classification = (ClassificationInfo) obj;
        return new StringValues(classification.getValue());
    }

}
