/*
 * Checked exception for store failures, built on WTException.
 */
package com.lorlevik.xworks.xmlobject.store;

import wt.util.WTException;

public class XmlObjectStoreException extends WTException {

	private static final long serialVersionUID = 5374276563122914176L;

	public XmlObjectStoreException() {
	}
	
	public XmlObjectStoreException(String message, Throwable cause){
		// The superclass constructor takes the cause first and the message second, the opposite of
		// this constructor's order.
		super(cause, message);
	}

	public XmlObjectStoreException(String message) {
		super(message);
	}
	
	public XmlObjectStoreException(Throwable cause) {
		super(cause);
	}
}
