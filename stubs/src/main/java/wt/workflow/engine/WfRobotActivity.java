// Stand-in for Windchill's wt.workflow.engine.WfRobotActivity: the running node of a robot template (expression or synchronization robot); a synchronization robot waits for a custom event key.
package wt.workflow.engine;

public class WfRobotActivity extends WfActivity {

	private static final long serialVersionUID = 1L;

	private String waitingEventKey;

	public String getWaitingEventKey() {
		return waitingEventKey;
	}

	public void setWaitingEventKey(String waitingEventKey) {
		this.waitingEventKey = waitingEventKey;
	}
}
