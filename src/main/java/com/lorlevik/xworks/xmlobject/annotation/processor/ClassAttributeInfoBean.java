/*
 * Implements ClassAttributeInfo over a reflected field that is made accessible at construction.
 * getFieldValue and setFieldValue read and write that field on a given object and turn reflection
 * failures into ConfigurationException. setFieldValue returns the value it replaced.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.ConfigurationException;

import java.lang.reflect.Field;

class ClassAttributeInfoBean implements ClassAttributeInfo {

    private String attributeName;

    private Field attributeField;

    ClassAttributeInfoBean(String attributeName, Field attributeField) {
        this.attributeName = attributeName;
        this.attributeField = attributeField;
        // Done once here so that later reads and writes reach private fields too; get and set
        // calls would otherwise throw IllegalAccessException.
        this.attributeField.setAccessible(true);
    }

    @Override
    public String getAttributeName() {
        return attributeName;
    }

    @Override
    public Field getAttributeField() {
        return attributeField;
    }

    @Override
    public Object getFieldValue(Object object) {
        try {
            return attributeField.get(object);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            throw new ConfigurationException("Cannot get field " + attributeField + " value of " + object, e);
        }
    }

    @Override
    public Object setFieldValue(Object object, Object value) {
        try {
            // Read first so the previous value can be returned. A failed read throws from
            // getFieldValue before any write happens.
            Object oldValue = getFieldValue(object);
            attributeField.set(object, value);
            return oldValue;
        } catch (IllegalArgumentException | IllegalAccessException e) {
            throw new ConfigurationException("Cannot set field " + attributeField + " value of " + object, e);
        }
    }

    @Override
    public String toString() {
        return "ClassAttributeInfoBean [attributeName=" + attributeName + ", attributeField=" + attributeField + "]";
    }
}
