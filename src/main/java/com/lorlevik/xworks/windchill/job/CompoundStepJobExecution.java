package com.lorlevik.xworks.windchill.job;

/**
 * This type of job consists of several steps.
 * 
 */
public interface CompoundStepJobExecution extends JobExecution {
    boolean isStepCompleted(String stepName);
    /**
     * The template treats a null result as no execution yet and creates one.
     */
    StepExecution getStepExecution(String name);
    void addStep(StepExecution stepExecution);
}
