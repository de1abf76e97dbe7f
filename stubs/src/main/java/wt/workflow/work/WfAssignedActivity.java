// Stand-in for Windchill's wt.workflow.work.WfAssignedActivity: the running node of an assigned-activity template; its work items are completed by users, and it completes (routing with the chosen events) when all are done.
package wt.workflow.work;

import wt.workflow.definer.UserEventVector;
import wt.workflow.engine.WfActivity;

public class WfAssignedActivity extends WfActivity {

	private static final long serialVersionUID = 1L;

	private UserEventVector userEventList = new UserEventVector();

	/** The routing events users may choose. */
	public UserEventVector getUserEventList() {
		return userEventList;
	}

	public void setUserEventList(UserEventVector userEventList) {
		this.userEventList = userEventList == null ? new UserEventVector() : userEventList;
	}
}
