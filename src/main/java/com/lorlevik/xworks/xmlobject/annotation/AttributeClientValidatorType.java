package com.lorlevik.xworks.xmlobject.annotation;

/**
 * Attribute client side Validator Type
 */
public enum AttributeClientValidatorType {
    /**
     * do nothing
     */
    NONE,

    /**
     * use regular expression to validate
     */
    REGEXP,

    /**
     * invoke global javascript function to  validate
     */
    JAVASCRIPT_FUNCTION,

    /**
     * use anonymous function to validate
     */
    JAVASCRIPT_CODE,
}
