/*
 * Checked exception for step failures, outside the JobException hierarchy; its constructors only
 * forward message and cause to Exception.
 */
package com.lorlevik.xworks.windchill.job;

public class StepException extends Exception {

	private static final long serialVersionUID = -2265409613826290114L;

	public StepException() {
		super();
	}

	public StepException(String message, Throwable cause) {
		super(message, cause);
	}

	public StepException(String message) {
		super(message);
	}

	public StepException(Throwable cause) {
		super(cause);
	}
}
