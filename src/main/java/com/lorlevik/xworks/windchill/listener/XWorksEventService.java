/*
 * Service contract for dispatching the three XWorks event families, together with the
 * MethodContext keys that suppress them. StandardXWorksEventService checks these keys before every
 * dispatch.
 */
package com.lorlevik.xworks.windchill.listener;

import com.lorlevik.xworks.workflow.attachment.AttachmentGroupEvent;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupEvent;
import com.lorlevik.xworks.xmlobject.store.XmlObjectEvent;

import wt.util.WTException;

public abstract interface XWorksEventService {

	/**
	 * Only the presence of a key matters. The first key disables all three families, and each of
	 * the other three disables only its own family.
	 */
	public static final String DISABLE_XWORKS_EVENTS = "DISABLE_XWORKS_EVENTS";
	public static final String DISABLE_ATTACHMENT_GROUP_EVENT = "DISABLE_ATTACHMENT_GROUP_EVENT";
	public static final String DISABLE_XMLOBJECT_EVENT = "DISABLE_XMLOBJECT_EVENT";
	public static final String DISABLE_RELATED_OBJECT_GROUP_EVENT = "DISABLE_RELATED_OBJECT_GROUP_EVENT";

	public abstract void dispatchXmlObjectEvent(XmlObjectEvent event)
			throws WTException;

	public abstract void dispatchRelatedObjectGroupEvent(
			RelatedObjectGroupEvent event) throws WTException;
	
	public abstract void dispatchAttachmentGroupEvent(
			AttachmentGroupEvent event) throws WTException;
}
