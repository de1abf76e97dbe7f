/*
 * Checked exception that carries the ValidationResult behind a failed validation so callers can
 * inspect its status and messages.
 */
package com.lorlevik.xworks.validation;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.windchill.util.SessionUtils;

public class ValidationException extends Exception {

	private static final long serialVersionUID = -1583906349342652903L;
	
	private ValidationResult validationResult;
	
	public static ValidationException toValidationException(ValidationResult validationResult) {
		Assert.notNull(validationResult, "ValidationResult cannot be null");
		// Entries are joined with "," between them and localized with the locale from
		// SessionUtils.getLocale().
		final String message = validationResult.getLocalizedMessage( SessionUtils.getLocale(), ",");
		return new ValidationException(validationResult, message);
	}


	/**
	 * No detail message is passed, so getMessage() returns null for exceptions built this way.
	 */
	public ValidationException(ValidationResult validationResult) {
		Assert.notNull(validationResult, "ValidationResult cannot be null");
		this.validationResult = validationResult;
	}

	public ValidationException(ValidationResult validationResult, String message) {
		// The call to super must come first in a constructor, so the null check on the result runs
		// only after the message is set.
		super(message);
		Assert.notNull(validationResult, "ValidationResult cannot be null");
		this.validationResult = validationResult;
	}


	public void setValidationResult(ValidationResult validationResult) {
		this.validationResult = validationResult;
	}

	public ValidationResult getValidationResult() {
		return this.validationResult;
	}

}
