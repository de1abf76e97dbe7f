package com.lorlevik.xworks.integration.log;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <code>TransactionAuditLog</code> is annotation to define target method 
 * need to record log.
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
public @interface TransactionAuditLog {

	// The service type of the annotated service, convenience for user to mark whether a consume service or a provide service.
	ServiceType serviceType();
	// A short name of the service, just for convenience of memorize
	String serviceName();
	// The application name who provides this service
	String providerName();
	// The application name who uses this service
	String consumerName();
	
}
