// Stand-in for Windchill's wt.workflow.engine.WfEngineService: creates, starts and finds processes (WfEngineHelper.service).
package wt.workflow.engine;

import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;
import wt.workflow.definer.WfProcessDefinition;

public interface WfEngineService {

	/** A stored, not started process of the definition; {@code team} is a TeamReference or the primary business object. */
	WfProcess createProcess(WfProcessDefinition definition, Object team, WTContainerRef containerRef) throws WTException;

	/** Starts the process with the variables and priority: its start nodes run. */
	WfProcess startProcess(WfProcess process, ProcessData processData, long priority) throws WTException;

	/** The processes whose primary business object is the object, optionally in (a sub-state of) the state and container. */
	/** Deletes the process with its activities, work items (one multi-object REMOVE event for them) and audits. */
	void deleteProcess(WfProcess process) throws WTException;

	QueryResult getAssociatedProcesses(Persistable object, WfState state, WTContainerRef containerRef) throws WTException;
}
