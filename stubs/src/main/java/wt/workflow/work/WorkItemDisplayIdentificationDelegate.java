// Stand-in for Windchill's wt.workflow.work.WorkItemDisplayIdentificationDelegate: the display identity of a work item: "<activity name>, <process name>".
package wt.workflow.work;

import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.workflow.engine.WfProcess;

public class WorkItemDisplayIdentificationDelegate {

	private WorkItem workItem;

	public void initialize(WorkItem workItem) {
		this.workItem = workItem;
	}

	public LocalizableMessage getDisplayIdentifier() throws WTException {
		WfAssignedActivity activity = workItem == null ? null : workItem.getActivity();
		String text = "";
		if (activity != null) {
			WfProcess process = activity.getParentProcess();
			text = activity.getName() + (process == null ? "" : ", " + process.getName());
		}
		return new Text(text);
	}

	/** A fixed text as a LocalizableMessage. */
	private static final class Text implements LocalizableMessage {

		private final String text;

		Text(String text) {
			this.text = text;
		}

		@Override
		public String getLocalizedMessage(java.util.Locale locale) {
			return text;
		}
	}
}
