/*
 * Names one action for a task tab by object type and name.
 */
package com.lorlevik.xworks.workflow.annotation;

public @interface ActionComponent {
	
	public String objectType();
	
	public String name();

}
