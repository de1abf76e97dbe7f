/*
 * Builds a task's display name from its work item through the platform's display identification
 * delegate, localized to the session locale. Two protected helpers read the parent process name
 * and the activity name. Around each lookup they turn off not-authorized auditing and set access
 * enforcement, then restore both in a finally block. If reading the source fails with a runtime
 * exception, they fall back to a localized message from the access resource bundle, or to an empty
 * string if that lookup also fails.
 */
package com.lorlevik.xworks.workflow;

import wt.access.AccessControlServerHelper;
import wt.session.SessionHelper;
import wt.session.SessionServerHelper;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.util.WTRuntimeException;
import wt.workflow.engine.WfActivity;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WorkItem;
import wt.workflow.work.WorkItemDisplayIdentificationDelegate;

/**
 * <p/>
 * Default task name generator.
 * 
 */
public class DefaultTaskNameGenerator implements TaskNameGenerator {
	/**
	 * Resource bundle that supplies the fallback name text when the activity cannot be read.
	 */
	private static final String ACCESS_RESOURCE = "wt.access.accessResource";
	
    public String getTaskName(WorkItemContext context) throws WTException {
    	// A fresh delegate is used on each call; it must be initialized with the work item before
    	// getDisplayIdentifier is called.
    	WorkItemDisplayIdentificationDelegate delegate = new WorkItemDisplayIdentificationDelegate();
    	delegate.initialize(context.getWorkItem());
    	LocalizableMessage taskName = delegate.getDisplayIdentifier();
    	return taskName.getLocalizedMessage(SessionHelper.getLocale());
    }
    
    /**
     * Retrieve the process name of the workitem.
     * @param workItem
     * @return
     */
    protected String getProcessName(WorkItem workItem){
    	String processName = null;
    	AccessControlServerHelper.disableNotAuthorizedAudit();
        // setAccessEnforced returns the previous setting, which is kept so the finally block can
        // restore it exactly.
        boolean enforce = SessionServerHelper.manager.setAccessEnforced(true);
        try {
			WfActivity activity = (WfActivity) workItem.getSource().getObject();
			WfProcess process = activity.getParentProcess();
			processName =  process.getName();
		} catch (WTRuntimeException e) {
			e.printStackTrace();
			try {
				processName = WTMessage.getLocalizedMessage(ACCESS_RESOURCE,
						"18",
						null,
						SessionHelper.getLocale());
			} catch (WTException e1) {
				processName ="";
				e1.printStackTrace();
			}
		} catch (WTException e) {			
			e.printStackTrace();
		}finally {
			// Runs on every exit path, so the session leaves this method with its prior
			// enforcement and audit state.
			SessionServerHelper.manager.setAccessEnforced(enforce);
			AccessControlServerHelper.reenableNotAuthorizedAudit();
        }
    	return processName;
    }

    /**
     * Retrieve the activity name of the workitem.
     * @param workItem
     * @return
     */
    protected String getActivityName(WorkItem workItem){
    	// Only runtime failures are caught here, since none of the calls in the try block declares
    	// a checked exception.
    	String activityName = null;
    	AccessControlServerHelper.disableNotAuthorizedAudit();
        boolean enforce = SessionServerHelper.manager.setAccessEnforced(true);
        try {
			WfActivity activity = (WfActivity) workItem.getSource().getObject();
			activityName = activity.getName();
		} catch (WTRuntimeException e) {
			e.printStackTrace();
			try {
				activityName = WTMessage.getLocalizedMessage(ACCESS_RESOURCE,
						"18",
						null,
						SessionHelper.getLocale());
			} catch (WTException e1) {
				activityName = "";
				e1.printStackTrace();
			}
		}finally {
			SessionServerHelper.manager.setAccessEnforced(enforce);
			AccessControlServerHelper.reenableNotAuthorizedAudit();
        }
    	
    	return activityName;
    }
    
}
