/*
 * The no-op client validator: its type is NONE and its expression is blank. Its error message is
 * the annotation's default message, built anew on each call.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import wt.util.LocalizableMessage;
import wt.util.WTMessage;

/**
 * AttributeClientValidatorInfo default implementation.
 */
public class DefaultAttributeClientValidatorInfo implements AttributeClientValidatorInfo {
    public AttributeClientValidatorType type() {
        return AttributeClientValidatorType.NONE;
    }

    public String value() {
        return BLANK_STRING;
    }

    public LocalizableMessage errorMessage() {
        return new WTMessage(
                "com.lorlevik.xworks.xmlobject.annotation.annotationResource",
                "INVALID_INPUT",
                null
        );
    }
}
