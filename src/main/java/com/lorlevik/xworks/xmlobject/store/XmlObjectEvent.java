/*
 * An event about an XmlObject, keyed by one of the PRE_ and POST_ names for load, insert, update
 * and delete, built on KeyedEvent. It always carries an identifier. When built from an XmlObject,
 * the object is also the event target. The identifier-only constructor passes a null target
 * instead.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;

import wt.events.KeyedEvent;

public class XmlObjectEvent extends KeyedEvent {
	
	//event names
	public final static String PRE_LOAD      = "PRE_LOAD";
	public final static String POST_LOAD     = "POST_LOAD";
	public final static String PRE_INSERT    = "PRE_INSERT";
	public final static String POST_INSERT   = "POST_INSERT";
	public final static String PRE_UPDATE    = "PRE_UPDATE";
	public final static String POST_UPDATE   = "POST_UPDATE";
	public final static String PRE_DELETE    = "PRE_DELETE";
	public final static String POST_DELETE   = "POST_DELETE";

	private static final String CLASSNAME = XmlObjectEvent.class.getName();
	
	/**
	 * Builds the key from this class's name and the event type, such as POST_LOAD, using the
	 * two-argument generateEventKey.
	 */
	public static String generateEventKey(String eventType) {
		return generateEventKey(XmlObjectEvent.class.getName(), eventType);
	}
	
	private XmlObjectIdentifier xmlOid;
	
	public XmlObjectEvent( String eventType, XmlObject eventTarget ) {
		super(eventType, eventTarget);
		// The identifier is read here, so eventTarget must not be null.
		this.xmlOid = eventTarget.getIdentifier();
	}

	public XmlObjectEvent( String eventType, XmlObjectIdentifier xmlOid ) {
		super(eventType, null);
		this.xmlOid = xmlOid;
	}

	public XmlObjectIdentifier getXmlObjectIdentifier() {
		return xmlOid;
	}
	
	public XmlObject getXmlObject() {
		return (XmlObject)getEventTarget();
	}
	
	/**
	 * CLASSNAME is this class's fully qualified name.
	 */
	public String getConceptualClassname() {
		return CLASSNAME;
	}
}
