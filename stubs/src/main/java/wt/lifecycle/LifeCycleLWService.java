// Stand-in for Windchill's wt.lifecycle.LifeCycleLWService: the lightweight workflow processes a lifecycle started for an object.
package wt.lifecycle;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.fc.collections.WTCollection;
import wt.util.WTException;

public interface LifeCycleLWService {

	QueryResult getAssociatedLWProcesses(LifeCycleManaged object) throws WTException;

	WTCollection getLWWfProcesses(ObjectReference objectReference) throws WTException;

	/** Records a lightweight process started for the object. */
	void addLWProcess(LifeCycleManaged object, Persistable process) throws WTException;
}
