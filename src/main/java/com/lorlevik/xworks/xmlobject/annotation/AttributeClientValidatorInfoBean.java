/*
 * Holds client-side validator settings built in code rather than read from an annotation. The
 * accessors return the type and expression fixed at construction. They also return an optional
 * error message; without one, errorMessage builds the same resource-bundle message the annotation
 * declares as its default.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import wt.util.LocalizableMessage;
import wt.util.WTMessage;

/**
 * implement interface {@link AttributeClientValidatorInfo}
 */
public class AttributeClientValidatorInfoBean implements AttributeClientValidatorInfo {
    private AttributeClientValidatorType type;

    private String value;
    /**
     * Stays null when the two-argument constructor is used, and errorMessage then falls back to
     * the default message.
     */
    private LocalizableMessage errorMessage;

    public AttributeClientValidatorInfoBean(AttributeClientValidatorType type, String value) {
        this.type = type;
        this.value = value;
    }

    public AttributeClientValidatorInfoBean(AttributeClientValidatorType type, String value, LocalizableMessage errorMessage) {
        this.type = type;
        this.value = value;
        this.errorMessage = errorMessage;
    }

    public AttributeClientValidatorType type() {
        return type;
    }

    public String value() {
        return value;
    }

    public LocalizableMessage errorMessage() {
        // A new message object is built on every call while no message was supplied.
        if (errorMessage == null) {
            return new WTMessage(
                    "com.lorlevik.xworks.xmlobject.annotation.annotationResource",
                    "INVALID_INPUT",
                    null
            );
        }

        return errorMessage;
    }
}
