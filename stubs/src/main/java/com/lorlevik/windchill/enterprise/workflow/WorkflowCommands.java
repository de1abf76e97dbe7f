// Stand-in for Windchill's com.lorlevik.windchill.enterprise.workflow.WorkflowCommands: the routing history (processes) of an object and the process to show as selected in it.
package com.lorlevik.windchill.enterprise.workflow;

import com.lorlevik.netmarkets.model.NmOid;

import java.util.ArrayList;
import java.util.List;

import wt.fc.ObjectVector;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.fc.collections.WTArrayList;
import wt.util.WTException;
import wt.workflow.engine.LWWfProcessIfc;
import wt.workflow.engine.WfEngineHelper;
import wt.workflow.engine.WfProcess;

public class WorkflowCommands {

	/** The processes of the object (the process itself for a process), latest started first. */
	public static QueryResult getRoutingHistory(NmOid oid, boolean showSubProcesses) throws WTException {
		Object object = oid == null ? null : oid.getRefObject();
		List<WfProcess> processes = new ArrayList<WfProcess>();
		if (object instanceof WfProcess) {
			processes.add((WfProcess) object);
		} else if (object instanceof Persistable) {
			QueryResult qr = WfEngineHelper.service.getAssociatedProcesses((Persistable) object, null, null);
			while (qr.hasMoreElements()) {
				processes.add((WfProcess) qr.nextElement());
			}
		}
		ObjectVector result = new ObjectVector();
		for (int i = processes.size() - 1; i >= 0; i--) {
			result.addElement(processes.get(i));
		}
		return new QueryResult(result);
	}

	/** The process of the list that the context object is, else the one started last; null for an empty list. */
	public static LWWfProcessIfc markProcessAsSelected(WTArrayList processes, NmOid contextOid) throws WTException {
		Object context = contextOid == null ? null : contextOid.getRefObject();
		LWWfProcessIfc latest = null;
		for (int i = 0; i < processes.size(); i++) {
			Persistable process = processes.getPersistable(i);
			if (!(process instanceof LWWfProcessIfc)) {
				continue;
			}
			if (context instanceof Persistable && sameObject(process, (Persistable) context)) {
				return (LWWfProcessIfc) process;
			}
			if (latest == null || startedLater(process, latest)) {
				latest = (LWWfProcessIfc) process;
			}
		}
		return latest;
	}

	private static boolean sameObject(Persistable a, Persistable b) {
		return a.getPersistInfo().getObjectIdentifier() != null
				&& a.getPersistInfo().getObjectIdentifier().equals(b.getPersistInfo().getObjectIdentifier());
	}

	private static boolean startedLater(Persistable candidate, LWWfProcessIfc current) {
		if (candidate instanceof WfProcess && current instanceof WfProcess) {
			WfProcess a = (WfProcess) candidate;
			WfProcess b = (WfProcess) current;
			if (a.getStartTime() != null && b.getStartTime() != null && !a.getStartTime().equals(b.getStartTime())) {
				return a.getStartTime().after(b.getStartTime());
			}
		}
		return id(candidate) > id(current);
	}

	private static long id(Persistable p) {
		return p.getPersistInfo().getObjectIdentifier() == null ? 0 : p.getPersistInfo().getObjectIdentifier().getId();
	}
}
