/*
 * Static helpers for Windchill workflow objects: they walk from a work item to its activity and
 * parent process, resolve the primary business object of any of these, find processes whose
 * business object reference matches a given object, and complete work items through
 * NmWorkItemService, optionally as another user. The lookups chain into each other, so a
 * WTReference, WorkItem or WfActivity all end at the WfProcess overloads. The class keeps no state
 * besides one constant, so calls can come in any order.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.work.NmWorkItemService;
import com.lorlevik.xworks.util.Assert;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.springframework.mock.web.MockHttpServletRequest;

import wt.fc.ObjectIdentifier;
import wt.fc.ObjectVector;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.fc.PersistentReference;
import wt.fc.QueryResult;
import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.org.WTPrincipal;
import wt.query.QuerySpec;
import wt.query.SearchCondition;
import wt.services.ServiceFactory;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.VersionControlHelper;
import wt.vc.VersionReference;
import wt.vc.wip.WorkInProgressHelper;
import wt.vc.wip.Workable;
import wt.workflow.engine.ProcessData;
import wt.workflow.engine.WfActivity;
import wt.workflow.engine.WfExecutionObject;
import wt.workflow.engine.WfProcess;
import wt.workflow.engine.WfState;
import wt.workflow.work.WorkItem;

public class WorkflowUtils {

	/**
	 * Name of the process context variable that is read as the fallback source of the primary
	 * business object when the process has no business object reference.
	 */
	public static final String PRIMARY_BUSINESS_OBJECT = "primaryBusinessObject";

	/**
	 * The work item's source reference is assumed to point at a WfActivity; the cast fails for
	 * anything else.
	 */
	public static WfActivity getWfActivity(WorkItem workitem) throws WTException {
		Assert.notNull(workitem, "WorkItem cannot be null!");
		WfActivity activity = (WfActivity) workitem.getSource().getObject();
		return activity;
	}

	/**
	 * Accepts a reference to either a work item or an activity and returns null for any other
	 * target, so callers must handle null.
	 */
	public static WfActivity getWfActivity(WTReference objectedRef) throws WTException {
		Assert.notNull(objectedRef, "ObjectReference cannot be null!");
		Persistable obj = objectedRef.getObject();
		if (obj instanceof WorkItem) {
			return getWfActivity((WorkItem) obj);
		} else if (obj instanceof WfActivity) {
			return (WfActivity) obj;
		} else {
			return null;
		}
	}
	
	/**
	 * Same path as getWfActivity(WorkItem), followed by one step up to the parent process.
	 */
	public static WfProcess getWfPrcess(WorkItem workitem) throws WTException {
		Assert.notNull(workitem, "WorkItem cannot be null!");
		WfActivity activity = (WfActivity) workitem.getSource().getObject();
		WfProcess process = activity.getParentProcess();
		return process;
	}

	public static WfProcess getWfPrcess(WfActivity activity) throws WTException {
		Assert.notNull(activity, "WfActivity cannot be null!");
		WfProcess process = activity.getParentProcess();
		return process;
	}

	/**
	 * Dispatches on the referenced object's type: a work item or activity is walked up to its
	 * process, a process is returned as is, and anything else gives null.
	 */
	public static WfProcess getWfProcess(WTReference objectedRef) throws WTException {
		Assert.notNull(objectedRef, "ObjectReference cannot be null!");
		Persistable obj = objectedRef.getObject();
		if (obj instanceof WorkItem) {
			return getWfPrcess((WorkItem) obj);
		} else if (obj instanceof WfActivity) {
			return getWfPrcess((WfActivity) obj);
		} else if (obj instanceof WfProcess) {
			return (WfProcess) obj;
		} else {
			return null;
		}
	}

	/**
	 * Resolves through the activity's parent process, so the activity itself is not asked for a
	 * business object.
	 */
	public static Persistable getPrimaryBusinessObject(WfActivity activity) throws WTException {
		WfProcess process = getWfPrcess(activity);
		return getPrimaryBusinessObject(process);
	}

	/**
	 * Prefers the reference stored on the work item; only when it is null does it fall back to the
	 * parent process lookup.
	 */
	public static Persistable getPrimaryBusinessObject(WorkItem workitem) throws WTException {
		PersistentReference pboRef = workitem.getPrimaryBusinessObject();
		if (pboRef != null) {
			Persistable pbo = pboRef.getObject();
			return pbo;
		} else {
			WfProcess process = getWfPrcess(workitem);
			return getPrimaryBusinessObject(process);
		}
	}

	/**
	 * Tries the process's business object reference first, then the primaryBusinessObject context
	 * variable, and returns null when neither is set; the variable's value must be a WTReference
	 * or the cast fails.
	 */
	public static Persistable getPrimaryBusinessObject(WfProcess process) throws WTException {
		WTReference pboRef;
		Persistable pbo;

		pboRef = process.getBusinessObjectReference(new ReferenceFactory());
		if (pboRef != null) {
			pbo = pboRef.getObject();
			return pbo;
		} else {
			ProcessData processData = process.getContext();
			if (processData != null && processData.getValue(PRIMARY_BUSINESS_OBJECT) != null) {
				pboRef = (WTReference) processData.getValue(PRIMARY_BUSINESS_OBJECT);
				pbo = pboRef.getObject();
				return pbo;
			} else {
				return null;
			}
		}
	}

	/**
	 * Finds processes whose business object is the given object. For a checked-out working copy,
	 * the query instead uses the predecessor iteration from predecessorOf, once as an object
	 * reference string and once as a version reference string, and the two result sets are
	 * concatenated with object-reference matches first.
	 */
	public static QueryResult getAssociatedProcesses(Persistable object, WfState state, WTContainerRef context_ref) throws WTException{
	    String wtRefString = null;
	    ReferenceFactory rf = new ReferenceFactory();
	    // Processes and activities are short-circuited to an empty result rather than queried.
	    if (object instanceof WfExecutionObject){
	    	return new QueryResult();
	    }else{
	    	wtRefString = rf.getReferenceString(object);
	    }
        
	    String versionRefString = null;
        // All three conditions are needed: the working-copy check takes a Workable and
        // predecessorOf takes an Iterated.
        if ((object instanceof Workable) && 
        		(WorkInProgressHelper.isWorkingCopy((Workable)object)) && 
        		(object instanceof Iterated)) {
           Persistable obj = VersionControlHelper.service.predecessorOf((Iterated) object);
           // With no predecessor, the working copy's own reference string is kept and no version
           // query runs.
           if (obj != null) {
        	   wtRefString = rf.getReferenceString(obj);
        	   VersionReference versionRef =  VersionReference.newVersionReference((Iterated)obj);
        	   versionRefString = versionRef.toString();
           }
        }
        ObjectVector processes = new ObjectVector();
        
        QueryResult qr1 = getAssociatedProcesses(wtRefString, state, context_ref);
        while(qr1.hasMoreElements()){
        	processes.addElement(qr1.nextElement());
        }
        //process's pbo is a previous iteration, version reference is used for query association
        if(versionRefString != null){
        	QueryResult qr2 = getAssociatedProcesses(versionRefString, state, context_ref);
        	while(qr2.hasMoreElements()){
        		processes.addElement(qr2.nextElement());
        	}
        }
        return new QueryResult(processes);
	}

	/**
	 * Builds a query on WfProcess where businessObjReference equals the given string, optionally
	 * narrows it by state and container, and sorts by start time. Example: a state with substates
	 * A and B gives ref = x AND (state = A OR state = B).
	 */
	public static QueryResult getAssociatedProcesses(String businessObjectRef, WfState state, WTContainerRef context_ref) throws WTException {
		QuerySpec qs = new QuerySpec(WfProcess.class);
		qs.appendWhere(new SearchCondition(WfProcess.class, "businessObjReference", "=", businessObjectRef), 0);

		if (state != null) {
			qs.appendAnd();
			// The parentheses keep the OR-ed substates together so the preceding AND applies to
			// the whole group.
			qs.appendOpenParen();
			Enumeration subStates = state.getSubstates();
			WfState subState = (WfState) subStates.nextElement();
			qs.appendWhere(new SearchCondition(WfProcess.class, "state", "=", subState), 0);
			while (subStates.hasMoreElements()) {
				qs.appendOr();
				subState = (WfState) subStates.nextElement();
				qs.appendWhere(new SearchCondition(WfProcess.class, "state", "=", subState), 0);
			}
			qs.appendCloseParen();
		}
		// A null container means processes from every container match.
		if (context_ref != null) {
			qs.appendAnd();
			qs.appendWhere(new SearchCondition(WfProcess.class,
					"containerReference.key",
					"=",
					(ObjectIdentifier) context_ref.getKey()), 0);
		}
		qs.appendOrderBy(WfProcess.class, "startTime", true);
		return PersistenceHelper.manager.find(qs);
	}
	
	/**
	 * Does nothing when the work item is null or already complete. Otherwise it builds an
	 * NmCommandBean keyed by the item's reference string, puts the routing events under
	 * WfUserEventList, copies each variable entry into the bean map under its own key, stores the
	 * comments under comments_ plus the object id, and hands the bean to the service's complete
	 * method as the current session user.
	 */
	public static void completeWorkItem(WorkItem workItem, String comments, Vector<String> eventList, Map<String, String> variableMap) throws WTException{
		if(workItem != null && !workItem.isComplete()){
			NmWorkItemService service = (NmWorkItemService) ServiceFactory.getService(NmWorkItemService.class);
			String oid = ObjectReferenceUtils.getReferenceString(workItem);
			HashMap<String, Object> newParamMap = new HashMap<String, Object>();
			newParamMap.put("oid", oid);
			NmCommandBean cb = NmCommandBean.getNmCommandBean(newParamMap);
			// A mock request gives the bean a request object when no real HTTP request exists.
			cb.setRequest(new MockHttpServletRequest());
			// A null event list leaves WfUserEventList as an empty vector instead of null.
			Vector routing = new Vector();
	    	if(eventList != null){
	    		routing.addAll(eventList);
	    	}
	    	cb.getMap().put("WfUserEventList", routing);
			
	    	if(variableMap != null){
	    		for(Map.Entry<String, String> entry : variableMap.entrySet()){
	    			cb.getMap().put(entry.getKey(), entry.getValue());
	    		}
	    	}
			
			//populate comments
			long id = workItem.getPersistInfo().getObjectIdentifier().getId();
			// Example: an object id of 4711 gives the key comments_4711.
			cb.getMap().put("comments_"+id, comments);
			service.complete(cb, newParamMap);
		}
	}
	
	/**
	 * Runs the completion as the named user: the session principal is switched, and the finally
	 * block restores the original principal by name even when completion throws.
	 */
	public static void completeWorkItem(WorkItem workItem, String username, String comments, Vector<String> eventList, Map<String, String> variableMap) throws WTException{
		WTPrincipal principal = SessionHelper.manager.getPrincipal();
		try {
			SessionHelper.manager.setPrincipal(username);
			completeWorkItem(workItem, comments, eventList, variableMap);
		} finally {
			SessionHelper.manager.setPrincipal(principal.getName());
		}
	}

	@SuppressWarnings("deprecation")
	public static boolean isWorkItemOwnerOrAdministrator(WorkItem workitem) throws WTException {
		
		// The container comes from the work item's activity and is used for both container
		// administrator checks.
		WTContainerRef containerRef = WorkflowUtils.getWfActivity(workitem).getContainerReference();
		boolean currentUserIsOwner = false;
		// Each link of the ownership chain is null-checked; a missing owner leaves
		// currentUserIsOwner false.
		if ((workitem.getOwnership() != null) && (workitem.getOwnership().getOwner() != null)	&& (workitem.getOwnership().getOwner().getPrincipal() != null)) {
			if (SessionHelper.getPrincipal().equals(workitem.getOwnership().getOwner().getPrincipal())) {
				currentUserIsOwner = true;
			}
		}

		// All three administrator checks run; any one of them granting rights is enough.
		boolean isAdministrator = false;
		if (WTPrincipalUtils.isSiteAdministrator(SessionHelper.getPrincipal())) {
			isAdministrator = true;
		}
		if (WTContainerHelper.service.isOrgAdministrator(containerRef, SessionHelper.getPrincipal())) {
			isAdministrator = true;
		}
		if (WTContainerHelper.service.isAdministrator(containerRef, SessionHelper.getPrincipal())) {
			isAdministrator = true;
		}

		boolean canDoOperation = currentUserIsOwner || isAdministrator;
		return canDoOperation;
	}
	
}
