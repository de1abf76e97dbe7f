package com.lorlevik.xworks.validation;

import wt.util.WTException;

/**
 * One check on a target; CompositeObjectValidator runs several in order and merges their results.
 */
public interface ObjectValidator<T> {
	
	/**
	 * Apply validation rules on the given target object and return any resulting feedback in the result object.
	 * 
	 * @param target	the object to validate
	 * 
	 * @return	ValidationResult The validation result with any messages added to this object.
	 * @throws	WTException if a severe error occurs.
	 */
	public ValidationResult validate(T target) throws WTException;

}
