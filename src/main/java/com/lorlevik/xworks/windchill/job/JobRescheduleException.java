/*
 * Job failure that asks for the job to be run again after delaySeconds, which defaults to 300 and
 * is never below 30.
 */
package com.lorlevik.xworks.windchill.job;

/**
 * Reschedule Job and re-execute. This exceptions occurs when some exceptions occur.
 *
 */
public class JobRescheduleException extends JobException {

	private static final long serialVersionUID = -5833617796181276739L;

	public static final int MIN_DELAY_SECONDS = 30;

	public static final int DEFAULT_DELAY_SECONDS = 300;

	private int delaySeconds = DEFAULT_DELAY_SECONDS;

	public int getDelaySeconds() {
		return delaySeconds;
	}

	/**
	 * Accepts 30 itself but throws IllegalArgumentException for 29 or less, so new
	 * JobRescheduleException(10, msg) fails while being built.
	 */
	public void setDelaySeconds(int delaySeconds) {

		if (delaySeconds < MIN_DELAY_SECONDS)
			throw new IllegalArgumentException("Delay seconds must be greater than " + MIN_DELAY_SECONDS);
		this.delaySeconds = delaySeconds;
	}

	public JobRescheduleException() {

		super();
		setDelaySeconds(DEFAULT_DELAY_SECONDS);
	}

	/**
	 * Does not call setDelaySeconds, so the delay stays at the field default of 300.
	 */
	public JobRescheduleException(String message, Throwable cause) {

		super(message, cause);
	}

	public JobRescheduleException(int delaySeconds, String message) {

		super(message);
		setDelaySeconds(delaySeconds);
	}

	public JobRescheduleException(int delaySeconds, Throwable cause) {

		super(cause);
		setDelaySeconds(delaySeconds);
	}

}
