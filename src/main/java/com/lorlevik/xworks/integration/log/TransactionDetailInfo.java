package com.lorlevik.xworks.integration.log;

import java.io.Serializable;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * <code>TransactionDetailInfo</code> holds the details of one audited service call: the parameters passed,
 * and the result returned or the exception thrown (kept as its stack trace text, readable without the exception's
 * class). Kept in the XML content of its {@link TransactionAuditRecord}.
 */
public class TransactionDetailInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object[] parameters;

	private Object resultObject;

	private String exception;

	public Object[] getParameters() {
		return parameters;
	}

	public void setParameters(Object[] parameters) {
		this.parameters = parameters;
	}

	public Object getResultObject() {
		return resultObject;
	}

	public void setResultObject(Object resultObject) {
		this.resultObject = resultObject;
	}

	public String getException() {
		return exception;
	}

	public void setException(Throwable exception) {
		this.exception = exception == null ? null : ExceptionUtils.getStackTrace(exception);
	}

}
