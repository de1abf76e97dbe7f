/*
 * Receives a job's status changes; notifyEvent declares Throwable, so callers must handle any kind
 * of failure.
 */
package com.lorlevik.xworks.windchill.job;

import wt.util.Evolvable;

public interface JobExecutionListener extends Evolvable {
	String getName();

	void notifyEvent(ExecutionStatus state, JobExecution jobExecution) throws Throwable;

}
