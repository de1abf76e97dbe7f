package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

/**
 * Configures how the participators of a role can be chosen from the
 * resource pool on the task page.
 * 
 * @see ActivityNodeDef
 *
 * 
 */
public @interface ResourcePoolConfig {

	/**
	 * role
	 * @return
	 */
	String role(); 

	/**
	 * option 
	 * @return
	 * @see com.lorlevik.xworks.workflow.annotation.ResourcePoolOption
	 */
	ResourcePoolOption option() default ResourcePoolOption.USE_OOTB; 

	/**
	 * description for config
	 * @return
	 */
	ResourceBundleKey description() default @ResourceBundleKey; 
}
