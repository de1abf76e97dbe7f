/*
 * Describes a named class attribute backed by a reflected field, with get and set access to its
 * value.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import java.lang.reflect.Field;

public interface ClassAttributeInfo {
    String getAttributeName();

    Field getAttributeField();

    Object getFieldValue(Object object);

    Object setFieldValue(Object object, Object value);
}
