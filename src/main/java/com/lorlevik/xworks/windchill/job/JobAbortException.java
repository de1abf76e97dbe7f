/*
 * JobException subtype that CompoundStepJobTemplate throws to end a job instead of rescheduling
 * it; each constructor passes its arguments straight to the superclass.
 */
package com.lorlevik.xworks.windchill.job;

public class JobAbortException extends JobException {
	private static final long serialVersionUID = 3255280331400406479L;
	
	public JobAbortException(){
		super();
	}
	public JobAbortException(String message, Throwable cause){
		super(message, cause);
	}
	
	public JobAbortException(String message){
		super(message);
	}
	
	public JobAbortException(Throwable cause){
		super(cause);
	}
	
}
