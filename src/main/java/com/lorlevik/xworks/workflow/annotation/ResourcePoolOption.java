package com.lorlevik.xworks.workflow.annotation;

/**
 * USE_OOTB is the default of ResourcePoolConfig.option().
 */
public enum ResourcePoolOption {
	/**
	 * 1)  use the user list returned by the Windchill API 
	 * 
	 */
	USE_OOTB,
	
	/**
	 * 2)  use all users
	 */
	ALL_USER
}
