package com.lorlevik.xworks.validation;

import com.lorlevik.xworks.ConfigurationException;

import java.util.List;

import wt.util.WTException;

/**
 * Composition of ObjectValidators.
 * 
 */
public class CompositeObjectValidator<T> implements ObjectValidator<T> {

    private List<ObjectValidator<T>> validators;

    /**
     * @param validators the validators
     */
    public void setValidators(List<ObjectValidator<T>> validators) {
        this.validators = validators;
    }

    /**
     * Apply validation rules specified by validators in order on the given target object.
     * 
     * @see ObjectValidator#validate(Object)
     * 
     * @param target	the object to validate
     * @return	the result of calling {@link ValidationResult#mergeResult(ValidationResult)} on all the
     * ValidationResults returned from each ObjectValidator
     * @throws WTException if a severe error occurs
     */
    public ValidationResult validate(T target) throws WTException {
        // Null or empty lists are configuration errors, so prevResult is never null on return.
        if (validators == null)
            throw new ConfigurationException("validators is null!");
        if (validators.isEmpty())
            throw new ConfigurationException("validators is empty!");
        ValidationResult prevResult = null;
        for (ObjectValidator<T> validator : validators) {
            ValidationResult result  = validator.validate(target);
            // Each result absorbs the one before it, so the worst status wins (FAILURE, then
            // NON_FATAL_ERROR, then SUCCESS). For validators A, B, C the messages end up ordered
            // C, B, A, and the last validator's result object is the one returned.
            if (prevResult != null) {
                result.mergeResult(prevResult);
            }
            prevResult = result;
        }
        return prevResult;
    }

}
