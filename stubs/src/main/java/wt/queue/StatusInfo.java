// Stand-in for Windchill's wt.queue.StatusInfo: the status code (READY, EXECUTING, COMPLETED, FAILED, RESCHEDULE), message and reschedule time of a queue entry run.
package wt.queue;

import java.io.Serializable;
import java.sql.Timestamp;

import wt.util.WTPropertyVetoException;

public class StatusInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String READY = "READY";
	public static final String EXECUTING = "EXECUTING";
	public static final String COMPLETED = "COMPLETED";
	public static final String FAILED = "FAILED";
	public static final String RESCHEDULE = "RESCHEDULE";

	private String code;
	private String message;
	private Timestamp rescheduleTime;

	public StatusInfo() {
		this(READY);
	}

	public StatusInfo(String code) {
		this.code = code;
	}

	public static StatusInfo newStatusInfo(String code) {
		return new StatusInfo(code);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) throws WTPropertyVetoException {
		this.code = code;
	}

	void setCodeInternal(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Timestamp getRescheduleTime() {
		return rescheduleTime;
	}

	public void setRescheduleTime(Timestamp rescheduleTime) throws WTPropertyVetoException {
		this.rescheduleTime = rescheduleTime;
	}

	@Override
	public String toString() {
		return code + (message == null ? "" : " - " + message);
	}
}
