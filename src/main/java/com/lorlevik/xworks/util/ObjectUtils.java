package com.lorlevik.xworks.util;

import com.lorlevik.xworks.ConfigurationException;

/**
 * Utility methods for creating object instances.
 */
public class ObjectUtils {

    /**
     * Creates a new instances of Object.
     * 
     * @param type
     *            The class name of the object to be created.
     * @return Object The newly created object.
     */
    public static <T> Object createNewInstance(String type) {
        try {
            // The cast is unchecked and T is not verified at runtime. The class is resolved with
            // this class's loader.
            Class<T> clazz = (Class<T>) Class.forName(type);
            // Needs an accessible no-argument constructor. Load, access and constructor failures
            // all surface as ConfigurationException.
            T instance = clazz.newInstance();
            return instance;
        } catch (Exception e) {
            throw new ConfigurationException("Cannot create instance of type : " + type, e);
        }
    }

    /**
     * Creates a new instances of Object.
     * 
     * @param clazz
     *            The type of object to be created.
     * @return The newly created object.
     */
    public static <T> T createNewInstance(Class<? extends T> clazz) {
        try {
            // Any failure, including a missing no-argument constructor, becomes
            // ConfigurationException.
            T instance = clazz.newInstance();
            return instance;
        } catch (Exception e) {
            throw new ConfigurationException("Cannot create instance of type : " + clazz, e);
        }
    }

}
