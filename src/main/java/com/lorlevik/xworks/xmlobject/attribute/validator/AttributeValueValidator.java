package com.lorlevik.xworks.xmlobject.attribute.validator;

import com.lorlevik.xworks.validation.ValidationResult;

/**
 * Attribute value validator
 *
 */
public interface AttributeValueValidator {
    /**
     * Whether this validator can validate the attribute of the given context.
     * @param validationContext {@link AttributeValueValidation}
     * @return boolean
     */
    boolean isSupported(AttributeValueValidation validationContext);
    
    /**
     * Validate given string value of attribute Not all attributes allowed to use
     * this validator method because some type attribute cannot easily convert to
     * String
     * 
     * @param validationContext {@link AttributeValueValidation}
     * @return {@link ValidationResult}
     */
    ValidationResult validateStringValues(AttributeValueValidation validationContext);

    /**
     * validate given value object of attribute.
     * 
     * @param validationContext {@link AttributeValueValidation}
     * @return {@link ValidationResult}
     */
    ValidationResult validateValueObject(AttributeValueValidation validationContext);
}
