/*
 * Raised by StepService.retrieveStepExecution for an unknown step id; the separated-step template
 * catches it, queues a new step execution and suspends the job.
 */
package com.lorlevik.xworks.windchill.job;

public class StepNotExistException extends StepException {

	private static final long serialVersionUID = -3909892726748790165L;

	public StepNotExistException() {
		super();
	}

	public StepNotExistException(String message, Throwable cause) {
		super(message, cause);
	}

	public StepNotExistException(String message) {
		super(message);
	}

	public StepNotExistException(Throwable cause) {
		super(cause);
	}
}
