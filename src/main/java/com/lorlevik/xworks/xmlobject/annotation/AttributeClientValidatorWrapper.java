/*
 * Adapts an AttributeClientValidator annotation to the AttributeClientValidatorInfo interface, so
 * validators declared by annotation and those built in code are read the same way. Type and value
 * pass straight through, while the annotation's bundle and key are turned into a message.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

import wt.util.LocalizableMessage;
import wt.util.WTMessage;

/**
 * Annotation {@link AttributeClientValidator} wrapper
 */
public class AttributeClientValidatorWrapper implements AttributeClientValidatorInfo {
    private AttributeClientValidator attributeValidator;

    public AttributeClientValidatorWrapper(AttributeClientValidator attributeValidator) {
        Assert.notNull(attributeValidator, "AttributeValidator cannot be null!");

        this.attributeValidator = attributeValidator;
    }

    public AttributeClientValidatorType type() {
        return attributeValidator.type();
    }

    public String value() {
        return attributeValidator.value();
    }

    public LocalizableMessage errorMessage() {
        // Builds a new message from the annotation's bundle and key on each call, with no message
        // arguments.
        return new WTMessage(
                attributeValidator.errorMessage().resourceBundle(),
                attributeValidator.errorMessage().key(),
                null
        );
    }
}
