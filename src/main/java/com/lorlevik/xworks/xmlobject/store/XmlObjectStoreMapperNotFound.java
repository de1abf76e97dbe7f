/*
 * Configuration error raised when no store mapper can be found. Each constructor only passes its
 * arguments on to ConfigurationException.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.ConfigurationException;

public class XmlObjectStoreMapperNotFound extends ConfigurationException {
	
	/**
	 * Fixed serialization version for serialized instances of this exception.
	 */
	private static final long serialVersionUID = -8569688266514952070L;
	
	public XmlObjectStoreMapperNotFound() {
	}
	
	public XmlObjectStoreMapperNotFound(String message) {
		super(message);
	}
	
	/**
	 * Forwards the suppression and writable-stack-trace flags unchanged to the superclass
	 * constructor.
	 */
	public XmlObjectStoreMapperNotFound(String message, Throwable cause, boolean enableSuppression,
            boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
	
	public XmlObjectStoreMapperNotFound(String message, Throwable cause) {
		super(message, cause);
	}
	
	public XmlObjectStoreMapperNotFound(Throwable cause) {
		super(cause);
	}
}
