/*
 * Wraps an object reference string. Reading builds a WindchillObjectRef from StringValues.value,
 * and writing stores the reference string as a single value. Null becomes null on input and an
 * empty StringValues on output.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.attribute.WindchillObjectRef;
import com.lorlevik.xworks.xmlobject.attribute.WindchillObjectResolver;

public class WindchillObjectRefConverter implements AttributeConverter {

    private WindchillObjectResolver windchillObjectResolver;

    public void setWindchillObjectResolver( WindchillObjectResolver windchillObjectResolver ) {
        this.windchillObjectResolver = windchillObjectResolver;
    }

    @Override
    public boolean isSupported( Class type ) {
        return WindchillObjectRef.class.isAssignableFrom(type);
    }

    @Override
    public Object fromString( StringValues stringValues, Class<?> toType ) {
        if (stringValues == null) {
            return null;
        }
        // Blank text is not checked, so an empty or null value still produces a
        // WindchillObjectRef.
        return new WindchillObjectRef(stringValues.getValue());
    }

    @Override
    public StringValues toString( Object obj ) {
        if (obj == null) {
            return new StringValues();
        }
        WindchillObjectRef objectRef = (WindchillObjectRef) obj;
        return new StringValues(objectRef.getObjectRef());
    }

}
