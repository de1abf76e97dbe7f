/*
 * Reports the object itself as a process business object when at least one workflow process is
 * associated with it, searching only within the object's own container when it has one. No state
 * filter is applied, so processes in any state count.
 */
package com.lorlevik.xworks.workflow;

import com.lorlevik.xworks.windchill.util.WorkflowUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;

/**
 * 如果当前object关联了process，返回当前object
 */
public class AssociatedProcessObjectSelfFinder implements AssociatedProcessPboFinder{

	public Collection<Persistable> findProcessPbo(Persistable obj)
			throws WTException {
		Set<Persistable> result = new HashSet<Persistable>();
		WTContainerRef conterRef = null;
		if(obj instanceof WTContained){
			conterRef = ((WTContained)obj).getContainerReference();
		}
		QueryResult qr = WorkflowUtils.getAssociatedProcesses(obj, null, conterRef);
		// Because the lookup follows a working copy to its predecessor, a checked-out copy is
		// returned when its original has a process; processes and activities always give an empty
		// set.
		if(qr.size() > 0){
			result.add(obj);
		}
		return result;
	}

}
