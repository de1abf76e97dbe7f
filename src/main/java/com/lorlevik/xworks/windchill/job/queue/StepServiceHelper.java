/*
 * Holds one shared StepServiceFwd that callers use as their StepService entry point.
 */
package com.lorlevik.xworks.windchill.job.queue;

import com.lorlevik.xworks.windchill.job.StepService;

public class StepServiceHelper 
{
	public static final StepService service = new StepServiceFwd();
}
