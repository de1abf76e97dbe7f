/*
 * Queues step executions and later acts on or fetches each one by the id that queueStep returns.
 */
package com.lorlevik.xworks.windchill.job;

import java.sql.Timestamp;

import wt.util.WTException;

public interface StepService {

	public String queueStep(StepExecution stepExecution) throws WTException;

	/**
	 * The separated-step template queues each step ten years ahead, then uses rescheduleStep to
	 * move only the first to about ten seconds from now.
	 */
	public String queueStep(StepExecution stepExecution, Timestamp targetTime) throws WTException;

	public JobExecution completeJobStep(String stepId, String jobId) throws WTException;

	public StepExecution pendingStep(String stepId, boolean pause) throws WTException;

	public JobExecution skipJobStep(String stepId, String jobId) throws WTException;

	public void rescheduleStep(String stepId, Timestamp newBookingTime) throws WTException;

	public StepExecution retrieveStepExecution(String stepId) throws StepNotExistException, WTException;
}
