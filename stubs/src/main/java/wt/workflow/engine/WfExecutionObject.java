// Stand-in for Windchill's wt.workflow.engine.WfExecutionObject: what processes and activities share: name, state, template reference, variables (context), container and start/end times.
package wt.workflow.engine;

import java.sql.Timestamp;

import wt.fc.ObjectReference;
import wt.fc.WTObject;
import wt.inf.container.WTContainerRef;
import wt.util.WTPropertyVetoException;

public abstract class WfExecutionObject extends WTObject {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private WfState state = WfState.OPEN_NOT_RUNNING_NOT_STARTED;
	private ObjectReference template;
	private ProcessData context = new ProcessData();
	private WTContainerRef containerReference;
	private Timestamp startTime;
	private Timestamp endTime;

	public String getName() {
		return name;
	}

	public void setName(String name) throws WTPropertyVetoException {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public WfState getState() {
		return state;
	}

	public void setState(WfState state) {
		this.state = state;
	}

	/** Reference to the template this was created from. */
	public ObjectReference getTemplate() {
		return template;
	}

	public void setTemplate(ObjectReference template) {
		this.template = template;
	}

	public ProcessData getContext() {
		return context;
	}

	public void setContext(ProcessData context) {
		this.context = context == null ? new ProcessData() : context;
	}

	public WTContainerRef getContainerReference() {
		return containerReference;
	}

	public void setContainerReference(WTContainerRef containerReference) {
		this.containerReference = containerReference;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + ":" + name + "[" + state + "]";
	}
}
