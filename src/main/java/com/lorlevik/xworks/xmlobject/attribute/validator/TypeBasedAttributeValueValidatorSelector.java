/*
 * Composite validator that runs each registered validator supporting the context and merges their
 * results into one DefaultValidationResult. List order sets the order of calls and merges. When no
 * registered validator supports the context, a fresh result comes back with nothing merged.
 */
package com.lorlevik.xworks.xmlobject.attribute.validator;

import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;

import java.util.LinkedList;
import java.util.List;

public class TypeBasedAttributeValueValidatorSelector implements AttributeValueValidator {
    private List<AttributeValueValidator> validators = new LinkedList<AttributeValueValidator>();

    public void setAttributeValueValidators(List<AttributeValueValidator> validators) {
        // addAll appends to the existing list, so calling this twice keeps both sets, and a
        // validator listed twice runs twice.
        this.validators.addAll(validators);
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public boolean isSupported(AttributeValueValidation validationContext) {
        return true;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public ValidationResult validateStringValues(AttributeValueValidation validationContext) {
        DefaultValidationResult validationResult = new DefaultValidationResult();
        for (AttributeValueValidator validator : validators) {
            // Example: for an int attribute, DefaultAttributeValueValidator and
            // PrimitiveTypeNumberValidator both pass this check and their results are merged.
            // NumberRangeValidator is skipped.
            if (validator.isSupported(validationContext)) {
                validationResult.mergeResult(validator.validateStringValues(validationContext));
            }
        }
        return validationResult;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public ValidationResult validateValueObject(AttributeValueValidation validationContext) {
        DefaultValidationResult validationResult = new DefaultValidationResult();
        for (AttributeValueValidator validator : validators) {
            if (validator.isSupported(validationContext)) {
                validationResult.mergeResult(validator.validateValueObject(validationContext));
            }
        }
        return validationResult;
    }

}
