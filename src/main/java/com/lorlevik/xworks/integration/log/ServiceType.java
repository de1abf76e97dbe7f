package com.lorlevik.xworks.integration.log;

/**
 * <code>ServiceType</code> is an enumeration to define the service whether 
 * a service provider service or a service consumer service.
 * 
 *
 */
public enum ServiceType {

	/**
	 * Only PROVIDER calls record the caller's principal and remote address.
	 */
	PROVIDER,	// Service Provider
	CONSUMER	// Service Consumer
	
}
