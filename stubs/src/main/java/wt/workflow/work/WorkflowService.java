// Stand-in for Windchill's wt.workflow.work.WorkflowService: completes and reassigns work items (WorkflowHelper.service).
package wt.workflow.work;

import java.util.Vector;

import wt.org.WTPrincipalReference;
import wt.util.WTException;

public interface WorkflowService {

	/** Completes the work item as the user with the chosen routing events; the activity completes when all its work items are done. */
	void workComplete(WorkItem workItem, WTPrincipalReference user, Vector events) throws WTException;

	/** Makes the principal the owner of the open work item. */
	WorkItem reassign(WorkItem workItem, WTPrincipalReference newOwner, String comments) throws WTException;
}
