/*
 * Subclass of JobException, so a catch of JobException also catches it; its constructors only
 * forward message and cause.
 */
package com.lorlevik.xworks.windchill.job;

public class JobRestartException extends JobException {

	private static final long serialVersionUID = -5180813941637290576L;

	public JobRestartException() {
		super();
	}

	public JobRestartException(String message, Throwable cause) {
		super(message, cause);
	}

	public JobRestartException(String message) {
		super(message);
	}

	public JobRestartException(Throwable cause) {
		super(cause);
	}
}
