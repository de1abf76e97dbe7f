/*
 * Base step executor: subclasses supply execute, and newStepExecution builds the execution record
 * for a step through an overridable factory method.
 */
package com.lorlevik.xworks.windchill.job;

import java.sql.Timestamp;

public abstract class StepTemplate implements StepExecutor {

	protected String name;

	/**
	 * Starts at 1 from StepExecutor, meaning one run; setExecutionLimit keeps it at 1 or more.
	 */
	protected int executionLimit = DEFAULT_EXECUTION_LIMIT;

	public void setStepName(String name) {
		if (name == null)
			throw new NullPointerException("Step name cannot be null!");
		this.name = name;
	}

	@Override
	public String getStepName() {
		return name;
	}

	@Override
	abstract public void execute(StepExecution stepExecution) throws JobException, StepException, Exception;

	/**
	 * Stamps the creation time, READY status, this step's name and the parent job's id and name
	 * onto whatever createStepExecutionInstance returns.
	 */
	@Override
	public StepExecution newStepExecution(JobExecution jobExecution) {
		StepExecution execution = createStepExecutionInstance(jobExecution);
		execution.setCreateTime(new Timestamp(System.currentTimeMillis()));
		execution.setStatus(ExecutionStatus.READY);
		execution.setStepName(this.getStepName());
		execution.setParentJobId(jobExecution.getJobId());
		execution.setParentJobName(jobExecution.getName());
		return execution;
	}

	/**
	 * Override to return a different StepExecution type; the default ignores the job and returns a
	 * BaseStepExecution.
	 */
	protected StepExecution createStepExecutionInstance(JobExecution jobExecution) {
		return new BaseStepExecution();
	}

	@Override
	public int getExecutionLimit() {
		return executionLimit;
	}

	public void setExecutionLimit(int executionLimit) {
		if (executionLimit < 1)
			throw new IllegalArgumentException("ExecutionLimit must greate than zero, but " + executionLimit + " given!");
		this.executionLimit = executionLimit;
	}

}
