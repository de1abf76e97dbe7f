/*
 * Job executor built from an ordered list of steps, with getStep looking one up by name.
 */
package com.lorlevik.xworks.windchill.job;

import java.util.List;

public interface MultiStepJobExecutor extends JobExecutor {

	List<StepExecutor> getSteps();
	
	@Override
	void execute(JobExecution jobExecution) throws JobException;
	
	StepExecutor getStep(String stepName);

}
