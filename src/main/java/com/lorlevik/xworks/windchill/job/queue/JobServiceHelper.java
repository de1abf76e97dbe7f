package com.lorlevik.xworks.windchill.job.queue;

import com.lorlevik.xworks.windchill.job.JobService;

/**
 * Helper class for JobService. 
 *
 */
public class JobServiceHelper
{
	// The JobService forwarder for client use.
	public static final JobService service = new JobServiceFwd();
}
