package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.WorkflowTransitionTrigger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A transition configuration is used by workflow to call arbitrary number of
 * WorkflowTransitionTriggers at a particular event, e.g. completion of work
 * item.
 * 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TransitionTriggerConfig {
	/**
	 * Start of a process
	 */
	public static final String TRANSITION_START = "START";
	
	/**
	 * Disablement of a process
	 */
	public static final String TRANSITION_DISABLE = "DISABLE";
	
	/**
	 * Enablement of a process
	 */
	public static final String TRANSITION_ENABLE = "ENABLE";
	
	/**
	 * Suspension of a process
	 */
	public static final String TRANSITION_SUSPEND = "SUSPEND";
	
	/**
	 * Resumption of a process
	 */
	public static final String TRANSITION_RESUME = "RESUME";
	
	/**
	 * Skipping of a process
	 */
	public static final String TRANSITION_SKIP = "SKIP";
	
	/**
	 * Completion of a process
	 */
	public static final String TRANSITION_COMPLETE = "COMPLETE";
	
	/**
	 * Termination of a process
	 */
	public static final String TRANSITION_TERMINATE = "TERMINATE";
	
	/**
	 * Abortion of a process
	 */
	public static final String TRANSITION_ABORT = "ABORT";
	
	/**
	 * Reset process
	 */
	public static final String TRANSITION_RESET = "RESET";

    /**
     * A plain String, so any value compiles. Use the TRANSITION_ constants above; when this is
     * omitted it is COMPLETE.
     */
    String transition() default TRANSITION_COMPLETE;
    
    /**
     * Empty by default. Each entry is a class, not an instance.
     */
    Class<? extends WorkflowTransitionTrigger>[] transitionTriggers() default {};

}
