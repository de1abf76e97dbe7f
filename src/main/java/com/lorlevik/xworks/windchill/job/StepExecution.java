/*
 * Holds one step of a job: its id, parent job id and name, step name, completed and skipped flags,
 * status, failures, timestamps and start count.
 */
package com.lorlevik.xworks.windchill.job;

import java.sql.Timestamp;
import java.util.List;

import wt.util.Evolvable;

/**
 * Holds the StepExecution attributes
 *
 */
public interface StepExecution extends Evolvable {

	public String getStepId();

	public void setStepId(String stepId);

	public String getParentJobName();

	public String getParentJobId();

	public void setParentJobId(String parentJobId);

	public void setParentJobName(String jobName);

	public JobExecution getJobExecution();

	public void setJobExecution(JobExecution jobExecution);

	public String getStepName();

	public void setStepName(String stepName);

	/**
	 * 判断当前步骤是否完成
	 * 
	 * @return true if completed else false
	 */
	public boolean isCompleted();

	public void setCompleted(boolean completed);

	/**
	 * 判断当前步骤是否被标记为跳过
	 * 
	 * @return true if skipped else false
	 */
	public boolean isSkipped();

	public void setSkipped(boolean skipped);

	/**
	 * The separated-step template suspends the job on PENDING and reschedules the step on READY,
	 * EXECUTING or SKIP_STEP. While the job has not recorded the step as completed or skipped, it
	 * treats any other status as an illegal state.
	 */
	public ExecutionStatus getStatus();

	public void setStatus(ExecutionStatus status);

	public List<Throwable> getFailureExceptions();

	public Timestamp getCreatedTime();

	public Timestamp getStartTime();

	public Timestamp getCompleteTime();

	public void setCreateTime(Timestamp createTime);

	public void setStartTime(Timestamp startTime);

	public void setCompleteTime(Timestamp completeTime);

	public int getStartCount();

	public void setStartCount(int startCount);

	public void markCompleted();

}
