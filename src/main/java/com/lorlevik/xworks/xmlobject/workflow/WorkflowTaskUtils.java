/*
 * Reads workflow-task details out of the request behind an NmCommandBean: the routing events the
 * user picked, the task comments, and whether the request saves or completes a task. The two
 * readers walk every request parameter name, match on substrings and skip names ending in
 * "___old". The two checks both need actionClass to equal ExtendedWorkitemCommands' class name and
 * differ only in the action method, so a request matches at most one of them.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

public class WorkflowTaskUtils {
	public static final String ROUTER_EVENT = "WfUserEvent";//$NON-NLS-1$
    public static final String ROUTER_CHECK = "WfRouterCheck";//$NON-NLS-1$
    public static final String COMMENTS = "comments";//$NON-NLS-1$
	/**
	 * Both isSaveTaskFrom and isCompleteTaskFrom require the actionClass text parameter to equal
	 * this name.
	 */
	public static final String ACTIION_CLASSNAME = ExtendedWorkitemCommands.class.getName();
	public static final String ACTION_NAME_COMPLETE = "complete";
	public static final String ACTION_NAME_SAVE = "save";
	private static final String ACTION_CLASS = "actionClass";
	
	/**
	 * Get the vote list from WfUserEvent___
	 * @param clientData
	 * @return
	 */
	public static List<String> getVoteList(NmCommandBean clientData){
		//get the routers votes.
        List<String> workItemCompleteRouter = new Vector<String>();
        for (Enumeration<?> enu = clientData.getRequest().getParameterNames(); enu.hasMoreElements();) {
            String plainKey = (String) enu.nextElement();
            // Matching uses the converted key, while the value is still read under the raw
            // parameter name.
            String key = NmCommandBean.convert(plainKey);

            // locate a router's event by searching for WfUserEvent.
            if (key.indexOf(ROUTER_EVENT) >= 0 && !key.endsWith("___old")) { //$NON-NLS-1$
                String eventValue = null;
                // for radio button
                if (key.indexOf(ROUTER_CHECK) >= 0) {
                    // Radio buttons carry the event in the key: for
                    // "WfUserEvent_WfRouterCheckApprove___0" this yields "Approve"; with no "___"
                    // after the marker, substring throws.
                    eventValue = key.substring(key.indexOf(ROUTER_CHECK) + ROUTER_CHECK.length(),
                            key.lastIndexOf("___")); //$NON-NLS-1$
                } else {
                    // for normal button
                    eventValue = clientData.getTextParameter(plainKey);
                }
                workItemCompleteRouter.add(eventValue);
            }
        }
		return workItemCompleteRouter;
	}
	
	/**
	 * Get the comments from ___comments___
	 * @param clientData
	 * @return
	 */
	public static String getWorkItemComments(NmCommandBean clientData) {
        String comments = null;
        for (Enumeration<?> enu = clientData.getRequest().getParameterNames(); enu.hasMoreElements();) {
            String plainKey = (String) enu.nextElement();
            String key = plainKey;

            // comments for the work task.
            if (key.indexOf("___" + COMMENTS + "___") >= 0 && !key.endsWith("___old")) {
                comments = clientData.getTextParameter(plainKey);
                break;
            }
        }
        return comments;
	}
	
	
	public static boolean isSaveTaskFrom(NmCommandBean clientData ) {
		return ACTIION_CLASSNAME.equals(clientData.getTextParameter(ACTION_CLASS) ) && ACTION_NAME_SAVE.equals(clientData.getActionMethod());
	}

	public static boolean isCompleteTaskFrom(NmCommandBean clientData) {
		return ACTIION_CLASSNAME.equals(clientData.getTextParameter(ACTION_CLASS) ) && ACTION_NAME_COMPLETE.equals(clientData.getActionMethod());
	}
	
}
