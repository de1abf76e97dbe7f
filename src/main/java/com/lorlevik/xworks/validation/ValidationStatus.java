package com.lorlevik.xworks.validation;

/**
 * Enum describing possible outcomes of some evaluation logic.
 * 
 * Used by {@link ValidationResult} to set the result of validation logic.
 * 
 *
 */
public enum ValidationStatus {
    /** Corresponds to a failure of validation */
    FAILURE,
    /** Corresponds to a failure of validation that is not fatal */
    NON_FATAL_ERROR,
    /** Corresponds to a success of validation */
    SUCCESS
}
