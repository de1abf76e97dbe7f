// Stand-in for Windchill's wt.queue.ScheduleQueueEntry: a queue entry that runs when its schedule time is due.
package wt.queue;

import java.sql.Timestamp;

import wt.util.WTPropertyVetoException;

public class ScheduleQueueEntry extends QueueEntry {

	private static final long serialVersionUID = 1L;

	private Timestamp scheduleTime;

	public Timestamp getScheduleTime() {
		return scheduleTime;
	}

	public void setScheduleTime(Timestamp scheduleTime) throws WTPropertyVetoException {
		this.scheduleTime = scheduleTime;
	}

	/** Ready or rescheduled, and its schedule time is not after the given time. */
	public boolean isDue(Timestamp now) {
		String code = getStatusInfo().getCode();
		boolean waiting = StatusInfo.READY.equals(code) || StatusInfo.RESCHEDULE.equals(code);
		return waiting && (scheduleTime == null || !scheduleTime.after(now));
	}
}
