package com.lorlevik.xworks.windchill.job;

/**
 * Suspend Job. This is a signal indicating that this job needs some conditions to transit its state e.g.
 * step requirement.
 *
 */
public class JobSuspendedException extends JobException {

	private static final long serialVersionUID = -8856711426951614097L;

	/**
	 * The step the job waits on. It is null only after the no-argument constructor.
	 */
	private String stepName;

	public JobSuspendedException() {
	}

	public JobSuspendedException(String stepName, String message, Throwable cause) {
		super(message, cause);
		this.setStepName(stepName);
	}

	public JobSuspendedException(String stepName, String message) {
		super(message);
		this.setStepName(stepName);
	}

	public JobSuspendedException(String stepName, Throwable cause) {
		super(cause);
		this.setStepName(stepName);
	}

	public String getStepName() {
		return stepName;
	}

	/**
	 * Rejects null, so the step-taking constructors always record a step name.
	 */
	public void setStepName(String stepName) {
		if (stepName == null)
			throw new NullPointerException("Step name cannot be null!");
		this.stepName = stepName;
	}
}
