/*
 * Annotation-free view of a server validator: a ready validator instance and its option.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.xmlobject.attribute.validator.AttributeValueValidator;

public interface ServerAttributeValueValidatorInfo {
    AttributeValueValidator validator();

    String option();
}
