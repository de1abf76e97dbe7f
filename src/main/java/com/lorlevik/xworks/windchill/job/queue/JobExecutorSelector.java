/*
 * Chooses the JobExecutor that runs a given JobExecution, or finds one by job name.
 */
package com.lorlevik.xworks.windchill.job.queue;

import com.lorlevik.xworks.windchill.job.JobExecution;
import com.lorlevik.xworks.windchill.job.JobExecutor;

public interface JobExecutorSelector {

	public JobExecutor selectJobExecutor(JobExecution jobExecution);
	
	public JobExecutor getJobExecutor(String jobName);
}
