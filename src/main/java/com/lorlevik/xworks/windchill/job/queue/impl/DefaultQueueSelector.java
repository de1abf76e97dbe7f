/*
 * Picks a ScheduleQueue for a job or step by cycling through the configured queue names in turn,
 * ignoring the job or step passed in. Each name is resolved through QueueHelper.manager on first
 * use and then served from a map keyed by name.
 */
package com.lorlevik.xworks.windchill.job.queue.impl;

import com.lorlevik.xworks.windchill.job.JobExecution;
import com.lorlevik.xworks.windchill.job.StepExecution;
import com.lorlevik.xworks.windchill.job.queue.QueueSelector;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import wt.queue.QueueHelper;
import wt.queue.ScheduleQueue;
import wt.util.WTException;

public class DefaultQueueSelector implements QueueSelector 
{
	private List<String> queueNames;
	
	private ConcurrentHashMap<String,ScheduleQueue> cachedQueue = new ConcurrentHashMap<String,ScheduleQueue>();
	/**
	 * Shared counter advanced on every selection; its value modulo the list size picks the name.
	 */
	private AtomicInteger count = new AtomicInteger(0);
	
	public void setQueueNames(List<String> queueNames) {
		this.queueNames = queueNames;
	}

	@Override
	public ScheduleQueue selectQueue(JobExecution job) {
		
		return getRandomQueue();
	}


	@Override
	public ScheduleQueue selectQueue(StepExecution step) {
	
		return getRandomQueue();
	}
	
	// Round-robin over the configured queue names, caching each resolved queue
	private ScheduleQueue getRandomQueue()
	{
		 // With three names the counter goes 1, 2, 3, 4, giving indexes 1, 2, 0, 1, so the first
		 // pick is the second name. An empty list fails here with division by zero.
		 int ind = Math.abs(this.count.incrementAndGet()) % queueNames.size();
		 String qn = queueNames.get(ind);
		 ScheduleQueue result = cachedQueue.get(qn);
		 if(result == null)
		 {
			 result = getQueue(qn);
			 cachedQueue.put(qn, result);
		 }
		 return result;
	}
	
	private ScheduleQueue getQueue(String queueName)
	{
		try {
			ScheduleQueue queue = (ScheduleQueue) QueueHelper.manager.getQueue(queueName, ScheduleQueue.class);
			return queue;
		} catch (WTException e) {
			// A failed lookup becomes an unchecked exception and nothing is cached for that name,
			// so the next turn on it tries again.
			throw new IllegalArgumentException("Cannot get ScheduleQueue by name:" + queueName,e);
		}
	}
}
