/*
 * Validator that accepts every context and returns a fresh DefaultValidationResult from both
 * validate methods, whatever the values hold.
 */
package com.lorlevik.xworks.xmlobject.attribute.validator;

import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;

public class DefaultAttributeValueValidator implements AttributeValueValidator {

    @Override
    public boolean isSupported(AttributeValueValidation validationContext) {
        // Returning true means a selector that checks isSupported always runs this validator.
        return true;
    }
    
    /**
     *    {@inheritDoc}
     */
    @Override
    public ValidationResult validateStringValues(AttributeValueValidation validationContext) {
        return new DefaultValidationResult();
    }
    
    /**
     *    {@inheritDoc}
     */
    @Override
    public ValidationResult validateValueObject(AttributeValueValidation validationContext) {
        return new DefaultValidationResult();
    }
}
