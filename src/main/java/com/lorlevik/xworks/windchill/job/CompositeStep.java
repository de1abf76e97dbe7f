package com.lorlevik.xworks.windchill.job;

/**
 * A composite step is a container of other steps.
 * 
 */
public interface CompositeStep extends StepExecutor {

}
