/*
 * Validator that reports itself unsupported for every context, so a selector that checks
 * isSupported first never calls its validate methods.
 */
package com.lorlevik.xworks.xmlobject.attribute.validator;

import com.lorlevik.xworks.validation.ValidationResult;

public class NumberRangeValidator implements AttributeValueValidator {

    @Override
    public boolean isSupported(AttributeValueValidation validationContext) {
        return false;
    }
    
    /**
     *    {@inheritDoc}
     */
    @Override
    public ValidationResult validateStringValues(AttributeValueValidation validationContext) {
        // Both validate methods return null instead of a result object.
        return null;
    }
    
    /**
     *    {@inheritDoc}
     */
    @Override
    public ValidationResult validateValueObject(AttributeValueValidation validationContext) {
        return null;
    }

}
