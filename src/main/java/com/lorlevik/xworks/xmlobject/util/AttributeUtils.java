/*
 * Static helpers that read, write and copy attributes on XmlObjects and plain beans. Access goes
 * either through bean properties via Commons BeanUtils PropertyUtils or through the attribute map
 * of a FlexibleAttributeHolder. getValue tries the flexible attribute first and falls back to the
 * bean property. setValue goes the other way: it prefers a bean property and stores a flexible
 * attribute only when no such property exists. The plain-bean helpers wrap reflection failures in
 * ConfigurationException, and cloneObject makes a deep copy by serializing to bytes and reading
 * them back.
 */
package com.lorlevik.xworks.xmlobject.util;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.xmlobject.FlexXmlObject;
import com.lorlevik.xworks.xmlobject.FlexibleAttributeHolder;
import com.lorlevik.xworks.xmlobject.XmlObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

import wt.log4j.LogR;

public class AttributeUtils {
    /**
     * Returned for null values by getAttributeValueAsString, so callers get an empty string
     * instead of null.
     */
    private static final String BLANK_STRING = "";

    private static final Logger log = LogR.getLogger(AttributeUtils.class.getName());

    /**
     * A non-null flexible attribute wins over a bean property of the same name; a null flexible
     * value falls through to the property lookup.
     */
    public static Object getValue(XmlObject xmlObject, String attributeName) {
        Assert.notNull(xmlObject, "XmlObject cannot be null!");
        Object value = null;

        if (xmlObject instanceof FlexibleAttributeHolder) {
            value = ((FlexibleAttributeHolder) xmlObject).getAttribute(attributeName);
        }

        if (value != null) {
            return value;
        }

        try {
            // Missing or unreadable properties are logged, not thrown, so the result is null both
            // for an absent attribute and for a null value.
            value = PropertyUtils.getProperty(xmlObject, attributeName);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            log.error("Cannot get attribute '" + attributeName + "' from XmlObject " + xmlObject);
        }

        return value;
    }

    /**
     * A bean property, when one exists, takes priority; the flexible map is written only when the
     * object has no such property.
     */
    public static void setValue(XmlObject xmlObject, String attributeName, Object newValue) {
        Assert.notNull(xmlObject, "xmlObject cannot be null!");
        Assert.notNull(attributeName, "attributeName cannot be null!");

        boolean isJavaField = false;
        try {
            // A null type means the object has no such bean property, and the value then goes to
            // the flexible holder below.
            Class<?> dataTypeOfProperty = PropertyUtils.getPropertyType(xmlObject, attributeName);

            isJavaField = (dataTypeOfProperty != null);

            if (isJavaField) {
                // Primitive property types are swapped for their wrapper so a boxed value passes
                // the check, e.g. an int property accepts an Integer newValue.
                Class<?> checkType = dataTypeOfProperty.isPrimitive()
                        ? MethodUtils.getPrimitiveWrapper(dataTypeOfProperty) : dataTypeOfProperty;
                // A null newValue skips the type check and is passed straight to setProperty.
                if (newValue != null && !checkType.isAssignableFrom(newValue.getClass())) {
                    throw new ConfigurationException("The data type of attribute " + attributeName
                            + " and type of new value is imcompatible!");
                }
                PropertyUtils.setProperty(xmlObject, attributeName, newValue);
                return;
            }
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // Failures after the property is known are rethrown. Failures while only looking up
            // the type fall through to the flexible holder, because isJavaField is still false.
            if (isJavaField) {
                throw new ConfigurationException(e);
            }
        }

        // An object that is not a holder and has no matching bean property is left unchanged, with
        // no error.
        if (xmlObject instanceof FlexibleAttributeHolder) {
            ((FlexibleAttributeHolder) xmlObject).setAttribute(attributeName, newValue);
        }
    }

    /**
     * Unlike getValue, this picks the flexible attribute by hasAttribute, so an attribute present
     * with a null value yields an empty string and the bean property is not consulted. The check
     * is for FlexXmlObject, so other holders go straight to the bean property.
     */
    public static String getAttributeValueAsString(XmlObject xmlObject, String attributeName) {
        Object value = null;
        if (xmlObject instanceof FlexXmlObject) {
            FlexXmlObject flexXmlObject = (FlexXmlObject) xmlObject;
            if (flexXmlObject.hasAttribute(attributeName)) {
                value = flexXmlObject.getAttribute(attributeName);
                return value != null ? value.toString() : BLANK_STRING;
            }
        }

        // Any reflection failure here is thrown as ConfigurationException rather than logged.
        try {
            Object v = PropertyUtils.getProperty(xmlObject, attributeName);
            return v == null ? BLANK_STRING : v.toString();
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new ConfigurationException("Exception when get attribute " + attributeName + " value from "
                    + xmlObject, e);
        }
    }

    public static Object getAttributeValue(Object target, String attributeName) {
        try {
            return PropertyUtils.getProperty(target, attributeName);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new ConfigurationException("Exception when get attribute " + attributeName + " value from " + target,
                    e);
        }
    }

    public static void setAttributeValue(Object target, String attributeName, Object value) {
        try {
            PropertyUtils.setProperty(target, attributeName, value);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new ConfigurationException("Exception when set attribute " + attributeName + " value to " + target, e);
        }
    }

    public static void setNestedAttribute(Object target, String attributeName, Object value) {
        try {
            // attributeName may be a dotted path such as "a.b", resolved one level at a time by
            // PropertyUtils.
            PropertyUtils.setNestedProperty(target, attributeName, value);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new ConfigurationException("Exception when set value to attribute:" + attributeName, e);
        }
    }

    public static Object getNestedAttribute(Object target, String attributeName) {
        Object value = null;
        try {
            value = PropertyUtils.getNestedProperty(target, attributeName);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new ConfigurationException("Exception when get attribute:" + attributeName + " from " + target, e);
        }

        return value;
    }

    /**
     * Stops at the first attribute that fails; values copied before it stay on the target.
     */
    public static void copyAttributes(Object source, Object target, String... attributeNames) {
        for (String attributeName : attributeNames) {
            try {
                Object value = PropertyUtils.getProperty(source, attributeName);
                PropertyUtils.setProperty(target, attributeName, value);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                throw new ConfigurationException("Exception when copy attribute " + attributeName + " from " + source
                        + " to " + target, e);
            }
        }
    }

    public static void copyAttributes(Object source, Object target, Collection<String> attributeNames) {
        for (String attributeName : attributeNames) {
            try {
                Object value = PropertyUtils.getProperty(source, attributeName);
                PropertyUtils.setProperty(target, attributeName, value);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                throw new ConfigurationException("Exception when copy attribute " + attributeName + " from " + source
                        + " to " + target, e);
            }
        }
    }

    public static void copyFlexAttributes(Object source, Object target, String... attributeNames) {
        Assert.notNull(source, "Source object cannot be null");
        Assert.notNull(target, "Target object cannot be null");

        // Both objects must be holders, otherwise nothing is copied. A name the source lacks is
        // set on the target with whatever getAttribute returns for it.
        if ((source instanceof FlexibleAttributeHolder) && (target instanceof FlexibleAttributeHolder)) {
            for (String attributeName : attributeNames) {
                Object value = ((FlexibleAttributeHolder) source).getAttribute(attributeName);
                ((FlexibleAttributeHolder) target).setAttribute(attributeName, value);
            }
        } else {
            throw new IllegalArgumentException("Source object or target Object must be a FlexibleAttributeHolder!");
        }
    }

    public static void copyFlexAttributes(Object source, Object target, Collection<String> attributeNames) {
        Assert.notNull(source, "Source object cannot be null");
        Assert.notNull(target, "Target object cannot be null");

        if ((source instanceof FlexibleAttributeHolder) && (target instanceof FlexibleAttributeHolder)) {
            for (String attributeName : attributeNames) {
                Object value = ((FlexibleAttributeHolder) source).getAttribute(attributeName);
                ((FlexibleAttributeHolder) target).setAttribute(attributeName, value);
            }
        } else {
            throw new IllegalArgumentException("Source object or target Object must be a FlexibleAttributeHolder!");
        }
    }

    /**
     * Every object reachable from source must be Serializable, or writeObject fails with an
     * IOException that becomes a ConfigurationException.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T cloneObject(T source) {
        if (source == null) {
            return null;
        }

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(source);
            // Closing the object stream flushes its buffered bytes into bos before toByteArray
            // reads them.
            oos.close();
            bos.close();

            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            T clone = (T) ois.readObject();
            ois.close();
            bis.close();
            return clone;
        } catch (IOException | ClassNotFoundException e) {
            throw new ConfigurationException(e);
        }
    }

    public static void main(String[] args) throws IllegalAccessException, InvocationTargetException,
            NoSuchMethodException {
    }

}
