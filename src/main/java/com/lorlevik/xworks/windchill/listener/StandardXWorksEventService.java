/*
 * Declares the XWorks event branches with the manager service and dispatches related-object-group,
 * XML-object and attachment-group events as vetoable events. registerEvents pairs each event type
 * string with its class name and with the key made by that class's generateEventKey. Each dispatch
 * method first reads the current MethodContext and drops the event when a global or family disable
 * key is present. Otherwise it hands the event to the manager service under the key the event
 * carries.
 */
package com.lorlevik.xworks.windchill.listener;

import com.lorlevik.xworks.workflow.attachment.AttachmentGroupEvent;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupEvent;
import com.lorlevik.xworks.xmlobject.store.XmlObjectEvent;

import wt.method.MethodContext;
import wt.services.ManagerService;
import wt.services.StandardManager;
import wt.util.WTException;

public class StandardXWorksEventService extends StandardManager implements
		XWorksEventService {
	private static final long serialVersionUID = 1687213453328440223L;

	/**
	 * Runs initialize() on the new instance before returning it, so callers get a service that is
	 * already set up.
	 */
	public static StandardXWorksEventService newStandardXWorksEventService()
			throws WTException {
		StandardXWorksEventService instance = new StandardXWorksEventService();
		instance.initialize();
		return instance;
	}
	
	/**
	 * Registers eighteen branches: six for related-object groups, eight for XML objects and four
	 * for attachment groups. The attachment family reuses the member type names of the
	 * related-object family, but each family builds its key with its own class's generateEventKey.
	 */
	public void registerEvents(ManagerService manager){
		manager.addEventBranch(
	    		RelatedObjectGroupEvent.generateEventKey("PRE_INSERT_GROUP"), 
	    		RelatedObjectGroupEvent.class.getName(), 
	    		"PRE_INSERT_GROUP");
		 manager.addEventBranch(
		    		RelatedObjectGroupEvent.generateEventKey("POST_INSERT_GROUP"), 
		    		RelatedObjectGroupEvent.class.getName(), 
		    		"POST_INSERT_GROUP");
		 manager.addEventBranch(
		    		RelatedObjectGroupEvent.generateEventKey("PRE_ADD_MEMBER"), 
		    		RelatedObjectGroupEvent.class.getName(), 
		    		"PRE_ADD_MEMBER");
		 manager.addEventBranch(
		    		RelatedObjectGroupEvent.generateEventKey("POST_ADD_MEMBER"), 
		    		RelatedObjectGroupEvent.class.getName(), 
		    		"POST_ADD_MEMBER");
		 manager.addEventBranch(
		    		RelatedObjectGroupEvent.generateEventKey("PRE_REMOVE_MEMBER"), 
		    		RelatedObjectGroupEvent.class.getName(), 
		    		"PRE_REMOVE_MEMBER");
		 manager.addEventBranch(
		    		RelatedObjectGroupEvent.generateEventKey("POST_REMOVE_MEMBER"), 
		    		RelatedObjectGroupEvent.class.getName(), 
		    		"POST_REMOVE_MEMBER");
		 
		 // XML objects get a PRE and a POST branch for each of load, insert, update and delete.
		 manager.addEventBranch(
		    		XmlObjectEvent.generateEventKey("PRE_LOAD"), 
		    		XmlObjectEvent.class.getName(), 
		    		"PRE_LOAD");
		 manager.addEventBranch(
		    		XmlObjectEvent.generateEventKey("POST_LOAD"), 
		    		XmlObjectEvent.class.getName(), 
		    		"POST_LOAD");
		 manager.addEventBranch(
		    		XmlObjectEvent.generateEventKey("PRE_INSERT"), 
		    		XmlObjectEvent.class.getName(), 
		    		"PRE_INSERT");
		 manager.addEventBranch(
		    		XmlObjectEvent.generateEventKey("POST_INSERT"), 
		    		XmlObjectEvent.class.getName(),
		    		"POST_INSERT");
		 manager.addEventBranch(
		    		XmlObjectEvent.generateEventKey("PRE_UPDATE"), 
		    		XmlObjectEvent.class.getName(), 
		    		"PRE_UPDATE");
		 manager.addEventBranch(
		    		XmlObjectEvent.generateEventKey("POST_UPDATE"), 
		    		XmlObjectEvent.class.getName(), 
		    		"POST_UPDATE");
		 manager.addEventBranch(
		    		XmlObjectEvent.generateEventKey("PRE_DELETE"), 
		    		XmlObjectEvent.class.getName(), 
		    		"PRE_DELETE");
		 manager.addEventBranch(
		    		XmlObjectEvent.generateEventKey("POST_DELETE"), 
		    		XmlObjectEvent.class.getName(), 
		    		"POST_DELETE");
		 
		 // Attachment groups only have member add and remove branches; there is no group insert
		 // pair as there is for related-object groups.
		 manager.addEventBranch(
				 AttachmentGroupEvent.generateEventKey("PRE_ADD_MEMBER"),
				 AttachmentGroupEvent.class.getName(),
				 "PRE_ADD_MEMBER");
		 manager.addEventBranch(
				 AttachmentGroupEvent.generateEventKey("POST_ADD_MEMBER"),
				 AttachmentGroupEvent.class.getName(),
				 "POST_ADD_MEMBER");
		 manager.addEventBranch(
				 AttachmentGroupEvent.generateEventKey("PRE_REMOVE_MEMBER"),
				 AttachmentGroupEvent.class.getName(),
				 "PRE_REMOVE_MEMBER");
		 manager.addEventBranch(
				 AttachmentGroupEvent.generateEventKey("POST_REMOVE_MEMBER"),
				 AttachmentGroupEvent.class.getName(),
				 "POST_REMOVE_MEMBER");
	}

	@Override
	public void dispatchRelatedObjectGroupEvent(RelatedObjectGroupEvent event)
			throws WTException {
		// Only key presence is checked, so any value under the key disables dispatch. For example,
		// DISABLE_XWORKS_EVENTS silences all three families, while
		// DISABLE_RELATED_OBJECT_GROUP_EVENT silences only this one. A disabled event returns
		// without reaching any listener, so nothing can veto it. A null context lets dispatch go
		// ahead.
		MethodContext context = MethodContext.getContext();
		if ((context != null)
				&& (context.containsKey(DISABLE_XWORKS_EVENTS) || context
						.containsKey(DISABLE_RELATED_OBJECT_GROUP_EVENT))) {
			return;
		}
		getManagerService()
				.dispatchVetoableEvent(event, event.getEventKey());
	}

	/**
	 * Same gate as the related-object dispatch, but the family flag checked here is
	 * DISABLE_XMLOBJECT_EVENT.
	 */
	@Override
	public void dispatchXmlObjectEvent(XmlObjectEvent event) throws WTException {
		MethodContext context = MethodContext.getContext();
		if ((context != null)
				&& (context.containsKey(DISABLE_XWORKS_EVENTS) || context
						.containsKey(DISABLE_XMLOBJECT_EVENT))) {
			return;
		}
		getManagerService()
				.dispatchVetoableEvent(event, event.getEventKey());
	}
	
	/**
	 * Same gate again, with DISABLE_ATTACHMENT_GROUP_EVENT as the family flag.
	 */
	@Override
	public void dispatchAttachmentGroupEvent(AttachmentGroupEvent event)
			throws WTException {
		MethodContext context = MethodContext.getContext();
		if ((context != null)
				&& (context.containsKey(DISABLE_XWORKS_EVENTS) || context
						.containsKey(DISABLE_ATTACHMENT_GROUP_EVENT))) {
			return;
		}
		getManagerService()
				.dispatchVetoableEvent(event, event.getEventKey());
	}	
}
