package com.lorlevik.xworks.xmlobject.annotation;

import wt.util.LocalizableMessage;

/**
 * for annotation {@link AttributeClientValidator}
 */
public interface AttributeClientValidatorInfo {
    /**
     * Same value as the annotation's default value(), so an unset expression reads the same from
     * the annotation, the wrapper or the default info.
     */
    String BLANK_STRING = "";

    /**
     * see {@link AttributeClientValidator#type()}
     */
    AttributeClientValidatorType type();

    /**
     * see {@link AttributeClientValidator#value()}
     */
    String value();

    /**
     * see {@link AttributeClientValidator#errorMessage()}
     */
    LocalizableMessage errorMessage();
}
