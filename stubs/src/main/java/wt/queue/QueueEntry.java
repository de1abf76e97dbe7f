// Stand-in for Windchill's wt.queue.QueueEntry: a stored call (target class, static method, arguments, run-as principal) waiting in a queue, with its status.
package wt.queue;

import java.util.Vector;

import wt.fc.WTObject;

public abstract class QueueEntry extends WTObject {

	private static final long serialVersionUID = 1L;

	private long entryNumber;
	private String queueName;
	private String principalName;
	private String targetClass;
	private String targetMethod;
	private Vector<MethodArgument> args = new Vector<MethodArgument>();
	private StatusInfo statusInfo = new StatusInfo(StatusInfo.READY);

	public long getEntryNumber() {
		return entryNumber;
	}

	public void setEntryNumber(long entryNumber) {
		this.entryNumber = entryNumber;
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public String getPrincipalName() {
		return principalName;
	}

	public void setPrincipalName(String principalName) {
		this.principalName = principalName;
	}

	public String getTargetClass() {
		return targetClass;
	}

	public void setTargetClass(String targetClass) {
		this.targetClass = targetClass;
	}

	public String getTargetMethod() {
		return targetMethod;
	}

	public void setTargetMethod(String targetMethod) {
		this.targetMethod = targetMethod;
	}

	public Vector<MethodArgument> getArgs() {
		return args;
	}

	public void setArgs(Vector<MethodArgument> args) {
		this.args = args;
	}

	public StatusInfo getStatusInfo() {
		return statusInfo;
	}

	public void setStatusInfo(StatusInfo statusInfo) {
		this.statusInfo = statusInfo;
	}

	/** Sets the status code of the entry (READY, EXECUTING, COMPLETED, FAILED, RESCHEDULE). */
	public void setStatus(String code) {
		statusInfo.setCodeInternal(code);
	}

	public String getStatus() {
		return statusInfo.getCode();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "#" + entryNumber + "[" + targetClass + "." + targetMethod + ", " + statusInfo + "]";
	}
}
