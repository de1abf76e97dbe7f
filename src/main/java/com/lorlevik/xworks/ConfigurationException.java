package com.lorlevik.xworks;

/**
 * Thrown when XWorks finds a fault in its configuration: a missing or wrong
 * setting, resource, bean or class.
 */
public class ConfigurationException extends XWorksRuntimeException {

	private static final long serialVersionUID = -3154843326719262474L;

	public ConfigurationException() {
	}

	public ConfigurationException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public ConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ConfigurationException(String message) {
		super(message);
	}

	public ConfigurationException(Throwable cause) {
		super(cause);
	}
}
