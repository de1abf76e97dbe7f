/*
 * Chooses the Windchill ScheduleQueue that a whole job, or a single job step, is placed on.
 */
package com.lorlevik.xworks.windchill.job.queue;

import com.lorlevik.xworks.windchill.job.JobExecution;
import com.lorlevik.xworks.windchill.job.StepExecution;

import wt.queue.ScheduleQueue;

/**
 * 队列选择器，根据作业或作业步骤选择作业使用的作业队列
 * 
 */
public interface QueueSelector
	{
	public ScheduleQueue selectQueue(JobExecution jobExecution);
	    
	/**
	 * 根据Step选择作业队列	
	 */
	public ScheduleQueue selectQueue(StepExecution stepExecution);
	}
