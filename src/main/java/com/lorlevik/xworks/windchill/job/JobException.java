/*
 * Checked exception for job failures; its four constructors just forward message and cause to
 * Exception.
 */
package com.lorlevik.xworks.windchill.job;

public class JobException extends Exception {

	private static final long serialVersionUID = 4417290360512968313L;

	public JobException() {
		super();
	}

	public JobException(String message, Throwable cause) {
		super(message, cause);
	}

	public JobException(String message) {
		super(message);
	}

	public JobException(Throwable cause) {
		super(cause);
	}
}
