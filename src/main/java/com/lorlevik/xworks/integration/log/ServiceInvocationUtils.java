/*
 * Runs a service method through a MethodInvocation and, when the method carries
 * TransactionAuditLog, wraps the call in an audit record. invokeServiceMethod fills the record
 * from the annotation, from reflection data and, for providers, from the session principal and
 * remote address. It then proceeds, marks the outcome and hands any record to
 * saveTransactionAuditRecord, which stores it inside a Windchill transaction callback. Reflective
 * calls from ServiceInvoker and AOP calls from the interceptor share the same exception handling,
 * so a target's exception reaches the caller unwrapped.
 */
package com.lorlevik.xworks.integration.log;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.TransactionCallback;
import com.lorlevik.xworks.windchill.util.TransactionUtils;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.method.MethodContext;
import wt.session.SessionHelper;
import wt.util.WTException;

/**
 * Service Invocation Utility Class.
 * 
 *
 */
public class ServiceInvocationUtils {
	
	private final static Logger logger = LogR.getLogger(ServiceInvocationUtils.class.getName());
	
	/**
	 * Execute the target <code>MethodInvocation</code>.
	 * 
	 * @param invocation the target method invocation
	 * @return the result of the execution of target method
	 * @throws Throwable
	 */
	@SuppressWarnings("unchecked")
	public static <T> T invokeServiceMethod(MethodInvocation invocation) throws Throwable {
		
		T result = null;
		
		TransactionAuditRecord auditRecord = null;
		
		try {
			Method serviceMethod = invocation.getMethod();
			// Without this annotation auditRecord stays null, so the call still runs with the same
			// exception unwrapping but nothing is recorded or saved.
			TransactionAuditLog anno = serviceMethod.getAnnotation(TransactionAuditLog.class);
			
			if (anno != null) {
				auditRecord = new TransactionAuditRecord();
				TransactionDetailInfo transactionDetail = new TransactionDetailInfo();
				transactionDetail.setParameters(invocation.getArguments());
				auditRecord.setTransactionDetail(transactionDetail);
				
				auditRecord.setServiceType(anno.serviceType().name());
				auditRecord.setServiceName(anno.serviceName());
				auditRecord.setProviderName(anno.providerName());
				auditRecord.setConsumerName(anno.consumerName());
				
				// The start time is taken before proceed and the finish time in finally, so the
				// recorded span covers the target call whether it succeeds or fails.
				auditRecord.setStartTime(new Timestamp(System.currentTimeMillis()));
				auditRecord.setServiceClass(serviceMethod.getDeclaringClass().getName());
				auditRecord.setServiceMethod(serviceMethod.getName());
				
				// set client info
				if (anno.serviceType() == ServiceType.PROVIDER) {
					// A failed principal lookup is only logged, so the record keeps a null client
					// id and the service call still proceeds.
					try {
						auditRecord.setClientId(SessionHelper.getPrincipal().getName());
						if (MethodContext.getContext() != null) {
							MethodContext context = MethodContext.getContext();
							auditRecord.setClientIpAddress(context.mbean.getRemoteAddr());
						}
					} catch (WTException e) {
						logger.error("Exception when get current principal", e);
					}
				}
			}
			
			try {
				// The cast is unchecked because of erasure, so a wrong T fails at the caller's
				// assignment, not here.
				result = (T) invocation.proceed();
			} catch (Throwable e) {
				// only reflection (MethodInvocationWrapper) wraps the target's exception; an AOP proceed() throws it as it is
				throw invocation instanceof MethodInvocationWrapper ? e : new InvocationTargetException(e);
			}
			
			if (auditRecord != null) {
				auditRecord.setStatus("S");
				auditRecord.getTransactionDetail().setResultObject(result);
			}
		} catch (IllegalAccessException e) {
			// Reflection errors from Method.invoke, such as a wrong argument count, become
			// ConfigurationException, and the record is still saved in finally but with no status
			// set.
			throw new ConfigurationException(e);
		} catch (IllegalArgumentException e) {
			throw new ConfigurationException(e);
		} catch (InvocationTargetException e) {
			// For example, a target throwing IllegalStateException arrives here wrapped, is stored
			// as the record's exception with status F, and is rethrown as the original
			// IllegalStateException.
			logger.error("Exception when call service method!", e);
			if (auditRecord != null) {
				auditRecord.setStatus("F");
				auditRecord.getTransactionDetail().setException(e.getTargetException());
			}
			throw e.getTargetException();
		} finally {
			if (auditRecord != null) {
				auditRecord.setFinishTime(new Timestamp(System.currentTimeMillis()));
				// saveTransactionAuditRecord catches and logs every Throwable, so a failed save
				// never replaces the service's result or exception.
				saveTransactionAuditRecord(auditRecord);
			}
		}
		
		return result;
	}

	/**
	 * Save the <code>TransactionAuditRecord</code> to back store.
	 * 
	 * @param auditRecord
	 */
	public static void saveTransactionAuditRecord(
			final TransactionAuditRecord auditRecord) {
		try {
			// save the audit record through a windchill transaction callback
			TransactionUtils.callTransactionCallback(new TransactionCallback<TransactionAuditRecord>(){
				public TransactionAuditRecord executeInTranaction() throws WTException {
					XmlObjectStoreManager storeManager = XWorksHelper.getXmlObjectStoreManager();
					return (TransactionAuditRecord)storeManager.save(auditRecord);
				}});
		} catch (Throwable e) {
			logger.error("Exception when try to save TransactionAuditRecord to database", e);
		}
	}

}
