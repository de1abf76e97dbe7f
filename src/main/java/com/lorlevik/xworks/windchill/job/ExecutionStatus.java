package com.lorlevik.xworks.windchill.job;

/**
 * An enumeration indicates the status of an execution.
 */
public enum ExecutionStatus {
	/**
	 * status to indicate the execution has been prepared and is ready to execute.
	 */
	READY,
	
    /**
     * status to tell that this execution is running now.
     * 
     */
	EXECUTING,
	
	/**
	 * status to tell that this execution is executed successfully
	 */
	COMPLETED,
	
	/**
	 * status to indicate the execution has failed.
	 * 
	 */
	FAILED,
	
	/**
	 * status to tell that this execution is aborted
	 */
	ABORTED,
    
    /**
     * status to indicate that this execution is stopped but may be restarted later.
     * 
     */
	SUSPENDED,
	
	/**
	 * status to indicate the job is pending for its next execution
	 */
	PENDING,
	
	/**
	 * step status to indicate the current step should be skipped
	 */
	SKIP_STEP
}
