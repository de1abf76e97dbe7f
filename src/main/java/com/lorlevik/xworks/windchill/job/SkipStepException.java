/*
 * Step exception with no state of its own; each constructor just forwards to the matching
 * StepException constructor.
 */
package com.lorlevik.xworks.windchill.job;

public class SkipStepException extends StepException {

	private static final long serialVersionUID = -6872775434980207817L;

	public SkipStepException() {
		super();
	}

	public SkipStepException(String message, Throwable cause) {
		super(message, cause);
	}

	public SkipStepException(String message) {
		super(message);
	}

	public SkipStepException(Throwable cause) {
		super(cause);
	}
}
