// Stand-in for Windchill's wt.workflow.engine.WfEngineServiceSvr: the server-side engine calls (WfEngineServerHelper.service).
package wt.workflow.engine;

import java.util.Hashtable;

import wt.util.WTException;

public interface WfEngineServiceSvr {

	WfProcess setPrimaryBusinessObject(WfProcess process, Object primaryBusinessObject) throws WTException;

	/** Emits a custom event on the object: synchronization robots waiting for the key on it continue, with the values as process variables. */
	void emitCustomObjectEvent(String eventKey, Object target, Hashtable valueMap) throws WTException;
}
