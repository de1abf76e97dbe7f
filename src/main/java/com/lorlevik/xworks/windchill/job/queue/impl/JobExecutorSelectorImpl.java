/*
 * Chooses a JobExecutor from an injected list, either the first that accepts a JobExecution or the
 * first whose job name equals a given name. List order decides when several match, and no match
 * throws UnsupportedOperationException.
 */
package com.lorlevik.xworks.windchill.job.queue.impl;

import com.lorlevik.xworks.windchill.job.JobExecution;
import com.lorlevik.xworks.windchill.job.JobExecutor;
import com.lorlevik.xworks.windchill.job.queue.JobExecutorSelector;

import java.util.List;

public class JobExecutorSelectorImpl implements JobExecutorSelector 
{
    private List<JobExecutor> jobExecutors;
    
    public void setJobExecutors(List<JobExecutor> jobs){this.jobExecutors = jobs;}

	@Override
	public JobExecutor selectJobExecutor(JobExecution job) {
		for(JobExecutor je : this.jobExecutors)
		{
			if(je.isAcceptable(job))
				return je;
		}
		 throw new UnsupportedOperationException("Cannot found a JobExecutor to handle the JobExecution " + job);
	}
	
	@Override
	public JobExecutor getJobExecutor(String name) {
		for(JobExecutor je : this.jobExecutors)
		{
			// Calling equals on name means a null name throws NullPointerException, while an
			// executor whose job name is null simply does not match.
			if(name.equals(je.getJobName()))
				return je;
		}
		 throw new UnsupportedOperationException("Cannot found a JobExecutor by name " + name);
	}
}
