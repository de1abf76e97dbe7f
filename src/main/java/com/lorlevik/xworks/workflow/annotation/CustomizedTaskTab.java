package com.lorlevik.xworks.workflow.annotation;

/**
 * Customizes the tabs shown on the task page.
 * 
 *
 */
public @interface CustomizedTaskTab {

    boolean enabled() default false;
	
	TaskTab[] tabs() default {};
}
