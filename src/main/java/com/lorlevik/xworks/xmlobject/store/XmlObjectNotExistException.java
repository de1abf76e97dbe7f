/*
 * A store exception that also carries the identifier of the object concerned, so a handler can
 * tell which object the failure refers to. Every constructor except the no-argument one sets the
 * identifier. The setter fills it in later, for example after using the no-argument constructor.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;

public class XmlObjectNotExistException extends XmlObjectStoreException {

	private static final long serialVersionUID = 464577034635857119L;
	
	private XmlObjectIdentifier oid;
	
	public XmlObjectNotExistException() {
	}
	
	public XmlObjectNotExistException(XmlObjectIdentifier oid, String message, Throwable cause){
		super(message, cause);
		this.oid = oid;
	}

	public XmlObjectNotExistException(XmlObjectIdentifier oid, String message) {
		super(message);
		this.oid = oid;
	}
	
	public XmlObjectNotExistException(XmlObjectIdentifier oid, Throwable cause) {
		super(cause);
		this.oid = oid;
	}
	
	public XmlObjectIdentifier getXmlObjectIdentifier() {
		return oid;
	}
	
	public void setXmlObjectIdentifier(XmlObjectIdentifier oid) {
		this.oid = oid;
	}
}
