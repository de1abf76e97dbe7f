package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Define the client side validator for the annotation attribute
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AttributeClientValidator {
    /**
     * the validator type, default is {@link AttributeClientValidatorType#NONE}
     */
    AttributeClientValidatorType type() default AttributeClientValidatorType.NONE;

    /**
     * the validator expression.
     * if {@link #type} is {@link AttributeClientValidatorType#REGEXP} it is the regular expression
     * if {@link #type} is {@link AttributeClientValidatorType#JAVASCRIPT_FUNCTION} it is a globe javascript function
     * if {@link #type} is {@link AttributeClientValidatorType#JAVASCRIPT_CODE} it is a piece of javascript code
     */
    String value() default "";

    /**
     * the error message if value is incorrect
     */
    ResourceBundleKey errorMessage() default @ResourceBundleKey(
            resourceBundle = "com.lorlevik.xworks.xmlobject.annotation.annotationResource",
            key = "INVALID_INPUT"
    );
}
