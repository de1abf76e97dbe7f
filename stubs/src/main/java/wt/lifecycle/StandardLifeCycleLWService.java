// Stand-in for Windchill's wt.lifecycle.StandardLifeCycleLWService: lightweight lifecycle processes recorded per object, in memory.
package wt.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.util.WTException;

public class StandardLifeCycleLWService implements LifeCycleLWService {

	/**
	 * Processes are recorded only in this map and last as long as this service instance, whereas
	 * Windchill finds an object's lightweight processes through the database.
	 */
	private final Map<ObjectIdentifier, List<ObjectReference>> processes = new ConcurrentHashMap<ObjectIdentifier, List<ObjectReference>>();

	private List<Persistable> processesOf(ObjectIdentifier oid) {
		List<Persistable> result = new ArrayList<Persistable>();
		List<ObjectReference> refs = oid == null ? null : processes.get(oid);
		if (refs != null) {
			synchronized (refs) {
				for (ObjectReference ref : refs) {
					try {
						Persistable p = ref.getObject();
						if (p != null) {
							result.add(p);
						}
					} catch (RuntimeException e) {
						// process deleted
					}
				}
			}
		}
		return result;
	}

	@Override
	public QueryResult getAssociatedLWProcesses(LifeCycleManaged object) throws WTException {
		return new QueryResult(processesOf(object == null ? null : object.getPersistInfo().getObjectIdentifier()));
	}

	@Override
	public WTCollection getLWWfProcesses(ObjectReference objectReference) throws WTException {
		return new WTArrayList(processesOf(objectReference == null ? null : objectReference.getKey()));
	}

	@Override
	public void addLWProcess(LifeCycleManaged object, Persistable process) throws WTException {
		ObjectIdentifier oid = object.getPersistInfo().getObjectIdentifier();
		if (oid == null) {
			throw new WTException("The object is not stored.");
		}
		List<ObjectReference> refs = processes.get(oid);
		if (refs == null) {
			refs = new ArrayList<ObjectReference>();
			processes.put(oid, refs);
		}
		synchronized (refs) {
			refs.add(ObjectReference.newObjectReference(process));
		}
	}
}
