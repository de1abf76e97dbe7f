/*
 * Queues a job run and returns its id; retrieveJobExecution and restartJob take that id back.
 */
package com.lorlevik.xworks.windchill.job;

import wt.util.WTException;

public interface JobService {

    public String queueJob(JobExecution job) throws WTException;

    public JobExecution retrieveJobExecution(String jobId) throws WTException;

    public JobExecution restartJob(String jobId) throws WTException;
}
