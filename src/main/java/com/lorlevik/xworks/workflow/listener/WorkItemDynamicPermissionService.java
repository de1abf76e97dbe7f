/*
 * Contract for granting a principal permissions tied to one work item, and for revoking every
 * grant tied to that work item.
 */
package com.lorlevik.xworks.workflow.listener;

import wt.org.WTPrincipalReference;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

public interface WorkItemDynamicPermissionService {
    void grantPermission(WorkItem workitem, WTPrincipalReference user) throws WTException;
    void revokeAllPermission(WorkItem workitem) throws WTException;
}
