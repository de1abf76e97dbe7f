/*
 * Intercepts AOP method calls so that only methods annotated with TransactionAuditLog are routed
 * through ServiceInvocationUtils for auditing.
 */
package com.lorlevik.xworks.integration.log;

import java.lang.reflect.Method;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * <code>TransactionAuditLogInterceptor</code> is the method interceptor to record transaction audit log information.
 * 
 *
 */
public class TransactionAuditLogInterceptor implements MethodInterceptor {

	@SuppressWarnings("unchecked")
	public Object invoke(MethodInvocation invocation) throws Throwable {
		
		Method method = invocation.getMethod();
		TransactionAuditLog annotation = method.getAnnotation(TransactionAuditLog.class);
		// Unannotated methods skip the audit path entirely, so their exceptions propagate exactly
		// as proceed throws them.
		if (annotation == null) {
			return invocation.proceed();
		}
		
		return ServiceInvocationUtils.invokeServiceMethod(invocation);
	}

}
