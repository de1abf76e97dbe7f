/*
 * Describes one run of a job: its id and name, an ExecutionStatus, created, start and finish
 * timestamps, a start count, gathered failure exceptions and attached listeners, plus a
 * per-listener notified flag looked up by a string. StepTemplate copies its id and name into each
 * new step execution.
 */
package com.lorlevik.xworks.windchill.job;

import java.sql.Timestamp;
import java.util.List;

import wt.util.Evolvable;

public interface JobExecution extends Evolvable {
	String getJobId();

	void setJobId(String jobId);

	String getName();

	void setName(String name);

	ExecutionStatus getStatus();

	void setStatus(ExecutionStatus status);

	Timestamp getCreatedTime();

	Timestamp getStartTime();

	void setStartTime(Timestamp startTime);

	Timestamp getFinishTime();

	void setFinishTime(Timestamp finishTime);

	void markCompleted();

	int getStartCount();

	void setStartCount(int startCount);

	List<Throwable> getFailureExceptions();

	void reset();

	List<JobExecutionListener> getListeners();

	void addListener(JobExecutionListener jobEventListener);

	boolean isListenerNotified(String jobEventListener);

	void markListenerNotified(String jobEventListener);

}
