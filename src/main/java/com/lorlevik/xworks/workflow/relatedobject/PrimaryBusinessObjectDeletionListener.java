/*
 * Listens for post-delete persistence events on a fixed set of business object classes and removes
 * the workflow related object data kept in the XML object store for the deleted object. The static
 * block builds the one event key and the class set once, when the class loads. acceptEventTarget
 * filters targets by their exact runtime class. notifyVetoableEvent then batch-deletes the link
 * records whose parent is the deleted object, and for each related object group of that object
 * deletes its members before the group itself.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.listener.VetoableEventListner;
import com.lorlevik.xworks.xmlobject.BaseXmlObjectLink;
import com.lorlevik.xworks.xmlobject.search.BaseXmlObjectDeleteCriteria;
import com.lorlevik.xworks.xmlobject.search.ColumnFilter;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;

import java.util.HashSet;
import java.util.List;

import wt.events.KeyedEvent;
import wt.fc.Persistable;
import wt.fc.PersistenceManagerEvent;

/**
 * When a business object is deleted, the workflow related object links of it are removed,
 * together with its related object groups and all their group members.
 *
 */
public class PrimaryBusinessObjectDeletionListener implements VetoableEventListner{
	/**
	 * Returned as is by eventKeyToListen, so the caller gets this shared array rather than a copy.
	 */
	private final static String[] events = new String[1];
	/**
	 * Matched by exact runtime class through contains, so a subclass of a listed type is accepted
	 * only if it is listed itself.
	 */
	private final static HashSet<Class>  objectClasses = new HashSet<Class>();
	static
	{
		// Keyed on POST_DELETE, so the cleanup runs only after the object has been deleted, never
		// before.
		events[0] = PersistenceManagerEvent.generateEventKey("POST_DELETE");
		
		addClassToSet("wt.maturity.PromotionNotice", objectClasses);
		
		addClassToSet("wt.doc.WTDocument", objectClasses);
		addClassToSet("wt.part.WTPart", objectClasses);
		addClassToSet("wt.epm.EPMDocument", objectClasses);
		addClassToSet("wt.vc.baseline.ManagedBaseline", objectClasses);
		
		addClassToSet("wt.facade.persistedcollection.ManagedCollection", objectClasses);
		addClassToSet("com.lorlevik.windchill.suma.npi.WTPartRequest", objectClasses);
		addClassToSet("wt.change2.WTChangeIssue", objectClasses);
		addClassToSet("com.lorlevik.windchill.enterprise.requirement.Requirement", objectClasses);
		addClassToSet("com.lorlevik.windchill.suma.supplier.Supplier", objectClasses);
		addClassToSet("wt.change2.ChangeAction",objectClasses);
		addClassToSet("wt.change2.WTChangeDirective",objectClasses);
		addClassToSet("wt.change2.WTChangeInvestigation",objectClasses);
		addClassToSet("wt.change2.WTChangeOrder2",objectClasses);
		addClassToSet("wt.change2.WTChangeProposal",objectClasses);
		addClassToSet("wt.change2.WTChangeRequest2",objectClasses);
		addClassToSet("wt.change2.WTChangeActivity2",objectClasses);
		addClassToSet("wt.change2.workset.WTWorkSet",objectClasses);
	}

	/**
	 * Loads by name so that types missing from the classpath are skipped; only
	 * ClassNotFoundException is swallowed, and the set then holds just the classes found at run
	 * time.
	 */
	private static void addClassToSet(String className, HashSet<Class> objectClasses)
	{
		try{
			Class<?> clazz = Class.forName(className);
			objectClasses.add(clazz);
		}catch(ClassNotFoundException e)
		{
			//Ignore if the class is not installed.
		}
	}
	
	@Override
	public String[] eventKeyToListen() {
		return events;
	}

	@Override
	public boolean acceptEventTarget(Object eventTarget) {
		// Checked before getClass() so that a null target is rejected instead of throwing.
		if(eventTarget == null)
			return false;
		
		return objectClasses.contains(eventTarget.getClass());
	}

	@Override
	public void notifyVetoableEvent(KeyedEvent keyedEvent) throws Exception {
		// Any other event class or event type returns without deleting anything.
		if(!(keyedEvent instanceof PersistenceManagerEvent))
			return;
		if(!"POST_DELETE".equals(keyedEvent.getEventType()))
			return;
		PersistenceManagerEvent event = (PersistenceManagerEvent)keyedEvent;
		Persistable eventTarget = (Persistable)event.getEventTarget();
		
		long oid = eventTarget.getPersistInfo().getObjectIdentifier().getId();
		XmlObjectStoreManager storeManager = XWorksHelper.getXmlObjectStoreManager();
		// remove workflow related objects for this business object.
		BaseXmlObjectDeleteCriteria deleteCriteria = new BaseXmlObjectDeleteCriteria(BaseXmlObjectLink.class, "AND");
		// The AND criteria needs both the parent type and the parent id to match; a link to
		// deleted object 1234 matches only if parent.type is that object's class name and
		// parent.id is 1234.
		deleteCriteria.addFilter(new ColumnFilter("parent.type", "=", eventTarget.getClass().getName()));
		deleteCriteria.addFilter(new ColumnFilter("parent.id", "=", oid));
		storeManager.batchDelete(deleteCriteria);
		
		RelatedObjectGroupService relatedObjectGroupService = XWorksHelper.getRelatedObjectGroupService();
		// Groups are fetched for the deleted object; an empty list skips the loop, so only the
		// link records are removed.
		List<RelatedObjectGroup> groups = relatedObjectGroupService.getRelatedObjectGroups(eventTarget);
		for(RelatedObjectGroup group: groups)
		{
			//delete the group members first
			deleteCriteria = new BaseXmlObjectDeleteCriteria(RelatedObjectGroupMember.class, "AND");
			// Members are matched on parentGroupId and deleted before their group, so no member is
			// left referring to a group id that no longer exists.
			deleteCriteria.addFilter(new ColumnFilter("parentGroupId", "=",group.getIdentifier().getId()));
			storeManager.batchDelete(deleteCriteria);
			//delete the group
			storeManager.delete(group);
		}
	}

}
