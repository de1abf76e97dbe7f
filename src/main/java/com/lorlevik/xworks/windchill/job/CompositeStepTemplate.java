/*
 * Runs its configured sub-steps in list order, passing every one the same StepExecution, so they
 * share one status, start count and completion record.
 */
package com.lorlevik.xworks.windchill.job;

import java.util.List;

public abstract class CompositeStepTemplate extends StepTemplate implements CompositeStep {
    private List<StepExecutor> steps;
    
    public void setSteps(List<StepExecutor> steps){
        this.steps = steps;
    }
    
    @Override
    public void execute(StepExecution stepExecution) throws JobException, StepException, Exception {
        if(steps == null){
            // An empty list does nothing. An exception from any sub-step stops the remaining ones
            // and propagates.
            throw new NullPointerException("sub-steps is null!");
        }
        for(StepExecutor step : steps){
            step.execute(stepExecution);
        }
    }

}
