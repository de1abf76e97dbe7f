/*
 * Abstract base for executors that run a named, ordered list of StepExecutor objects. It holds the
 * job name, a restartable flag and the step list, all set through setters. Steps are found by
 * name, and restart delegates to JobExecution.reset.
 */
package com.lorlevik.xworks.windchill.job;

import java.util.List;

import org.apache.log4j.Logger;

import wt.log4j.LogR;

public abstract class BaseMultiStepJobTemplate implements MultiStepJobExecutor {
    public static final String CLASS_NAME = BaseMultiStepJobTemplate.class.getName();
    private static final Logger logger = LogR.getLogger(CLASS_NAME);
    
    private String name;
    private boolean restartable = false;
    
    protected List<StepExecutor> steps;
    
    public BaseMultiStepJobTemplate(){
    }
    
    @Override
    public String getJobName() {
        return name;
    }
    
    public void setJobName(String name) {
        this.name = name;
    }
    
    public void setSteps(List<StepExecutor> steps){
        this.steps = steps;
    }
    
    @Override
    public List<StepExecutor> getSteps() {
        return steps;
    }
    
    @Override
    public boolean isRestartable(){
        return restartable;
    }
    
    public void setRestartable(boolean restartable){
        this.restartable = restartable;
    }
    
    /**
     * A linear scan where the first step with an equal name wins. An unknown name is logged and
     * raises IllegalArgumentException. A null step list, or a null name with a non-empty list,
     * ends in a NullPointerException.
     */
    public StepExecutor getStep(String name) {
        for(StepExecutor step : steps){
            if(name.equals(step.getStepName())){
                return step;
            }
        }
        logger.error("Cannot get Step by name:" + name);
        throw new IllegalArgumentException("Cannot get Step by name:" + name);
    }
    
    public void restart(JobExecution jobExecution){
        // Only clears the execution's state through reset; no step is run here.
        jobExecution.reset();
    }
}
