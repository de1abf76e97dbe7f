// Stand-in for Windchill's wt.vc.StandardVersionControlService: finds iterations through the persistence manager
// (all stored objects of the iteration's class) and makes new iterations/versions by copying an iteration.
package wt.vc;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wt.fc.ObjectReference;
import wt.fc.ObjectVector;
import wt.fc.PersistInfo;
import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.folder.FolderEntry;
import wt.inf.container.WTContained;
import wt.lifecycle.LifeCycleManaged;
import wt.query.QuerySpec;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;
import wt.vc.wip.CheckoutInfo;
import wt.vc.wip.Workable;

public class StandardVersionControlService implements VersionControlService {

	private static final Comparator<Iterated> NEWEST_ITERATION_FIRST = new Comparator<Iterated>() {
		@Override
		public int compare(Iterated a, Iterated b) {
			return Long.compare(b.getIterationIdentifier().getSeriesValue(), a.getIterationIdentifier().getSeriesValue());
		}
	};

	@Override
	public QueryResult allVersionsOf(Mastered master) throws WTException {
		Map<Long, Iterated> latestByBranch = new LinkedHashMap<Long, Iterated>();
		for (Iterated iteration : storedIterations(Iterated.class)) {
			if (isWorkingCopy(iteration) || !master.equals(iteration.getMaster())) {
				continue;
			}
			Iterated known = latestByBranch.get(iteration.getBranchIdentifier());
			if (known == null || NEWEST_ITERATION_FIRST.compare(iteration, known) < 0) {
				latestByBranch.put(iteration.getBranchIdentifier(), iteration);
			}
		}
		List<Iterated> versions = new ArrayList<Iterated>(latestByBranch.values());
		Collections.sort(versions, new Comparator<Iterated>() {
			@Override
			public int compare(Iterated a, Iterated b) {
				return Long.compare(versionSortId(b), versionSortId(a));
			}
		});
		return toQueryResult(versions);
	}

	@Override
	public QueryResult allIterationsOf(Iterated iteration) throws WTException {
		List<Iterated> iterations = new ArrayList<Iterated>();
		for (Iterated candidate : branch(iteration)) {
			if (!isWorkingCopy(candidate)) {
				iterations.add(candidate);
			}
		}
		return toQueryResult(iterations);
	}

	@Override
	public Iterated getLatestIteration(Iterated iteration, boolean includeWorkingCopy) throws WTException {
		if (iteration == null) {
			return null;
		}
		for (Iterated candidate : branch(iteration)) {
			if (includeWorkingCopy || !isWorkingCopy(candidate)) {
				if (includeWorkingCopy && candidate instanceof Workable) {
					Object workingCopy = ((Workable) candidate).getCheckoutInfo().getWorkingCopy();
					if (workingCopy instanceof Iterated) {
						return (Iterated) workingCopy;
					}
				}
				return candidate;
			}
		}
		return iteration;
	}

	@Override
	public Iterated predecessorOf(Iterated iteration) throws WTException {
		ObjectReference predecessor = iteration.getIterationInfo().getPredecessor();
		return predecessor == null ? null : (Iterated) predecessor.getObject();
	}

	@Override
	public Iterated newIteration(Iterated iteration) throws WTException, WTPropertyVetoException {
		Iterated copy = copyIteration(iteration);
		IterationInfo info = copy.getIterationInfo();
		info.setBranchId(iteration.getBranchIdentifier());
		info.setIdentifier(iteration.getIterationIdentifier().getNext());
		info.setPredecessor(PersistenceHelper.isPersistent(iteration) ? ObjectReference.newObjectReference(iteration) : null);
		if (copy instanceof Versioned && iteration instanceof Versioned) {
			((Versioned) copy).getVersionInfo().setIdentifier(((Versioned) iteration).getVersionIdentifier());
		}
		return copy;
	}

	@Override
	public Versioned newVersion(Versioned version) throws WTException, WTPropertyVetoException {
		Versioned copy = (Versioned) copyIteration(version);
		VersionIdentifier highest = version.getVersionIdentifier();
		QueryResult versions = allVersionsOf(version.getMaster());
		while (versions.hasMoreElements()) {
			VersionIdentifier other = ((Versioned) versions.nextElement()).getVersionIdentifier();
			if (other.getVersionSortId() > highest.getVersionSortId()) {
				highest = other;
			}
		}
		copy.getVersionInfo().setIdentifier(highest.getNext());
		copy.getIterationInfo().setPredecessor(
				PersistenceHelper.isPersistent(version) ? ObjectReference.newObjectReference(version) : null);
		return copy;
	}

	/** Stored iterations of the branch of the given iteration (same class, same branch id), newest first. */
	List<Iterated> branch(Iterated iteration) throws WTException {
		List<Iterated> result = new ArrayList<Iterated>();
		for (Iterated candidate : storedIterations(iteration.getClass())) {
			if (candidate.getBranchIdentifier() == iteration.getBranchIdentifier()) {
				result.add(candidate);
			}
		}
		Collections.sort(result, NEWEST_ITERATION_FIRST);
		return result;
	}

	/** The latest stored, checked-in iteration of a branch, or null when there is none. */
	public static Iterated latestOfBranch(Class<?> iterationClass, long branchId) throws WTException {
		Iterated latest = null;
		for (Iterated candidate : storedIterations(iterationClass)) {
			if (candidate.getBranchIdentifier() == branchId && !isWorkingCopy(candidate)
					&& (latest == null || NEWEST_ITERATION_FIRST.compare(candidate, latest) < 0)) {
				latest = candidate;
			}
		}
		return latest;
	}

	private static List<Iterated> storedIterations(Class<?> iterationClass) throws WTException {
		List<Iterated> result = new ArrayList<Iterated>();
		QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(iterationClass));
		while (qr.hasMoreElements()) {
			Object next = qr.nextElement();
			if (next instanceof Iterated && iterationClass.isInstance(next)) {
				result.add((Iterated) next);
			}
		}
		return result;
	}

	private static boolean isWorkingCopy(Iterated iteration) {
		if (!(iteration instanceof Workable)) {
			return false;
		}
		String state = ((Workable) iteration).getCheckoutInfo().getState();
		return state != null && state.startsWith(CheckoutInfo.WORKING);
	}

	private static long versionSortId(Iterated iteration) {
		return iteration instanceof Versioned ? ((Versioned) iteration).getVersionIdentifier().getVersionSortId() : 0;
	}

	private static QueryResult toQueryResult(List<? extends Object> objects) {
		ObjectVector vector = new ObjectVector();
		for (Object object : objects) {
			vector.addElement(object);
		}
		return new QueryResult(vector);
	}

	/**
	 * A not yet saved copy of an iteration: same class, same field values (same master), with a fresh persist info,
	 * a fresh iteration info (new branch), fresh version info and a checked-in check-out state.
	 */
	public static Iterated copyIteration(Iterated iteration) throws WTException {
		try {
			Constructor<? extends Iterated> constructor = iteration.getClass().getDeclaredConstructor();
			constructor.setAccessible(true);
			Iterated copy = constructor.newInstance();
			for (Class<?> c = iteration.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) || isFreshPerIteration(field.getType())) {
						continue;
					}
					field.setAccessible(true);
					field.set(copy, field.get(iteration));
				}
			}
			copyLocation(iteration, copy);
			return copy;
		} catch (ReflectiveOperationException e) {
			throw new WTException(e, "Cannot copy " + iteration);
		}
	}

	/** Container, folder and lifecycle state (kept outside the object's fields) go with the copy. */
	private static void copyLocation(Iterated from, Iterated to) throws WTException {
		if (from instanceof WTContained && to instanceof WTContained) {
			try {
				((WTContained) to).setContainerReference(((WTContained) from).getContainerReference());
			} catch (WTPropertyVetoException e) {
				throw new WTException(e);
			}
		}
		if (from instanceof FolderEntry && to instanceof FolderEntry) {
			((FolderEntry) to).setParentFolderReference(((FolderEntry) from).getParentFolderReference());
		}
		if (from instanceof LifeCycleManaged && to instanceof LifeCycleManaged) {
			((LifeCycleManaged) to).setLifeCycleState(((LifeCycleManaged) from).getLifeCycleState());
		}
	}

	private static boolean isFreshPerIteration(Class<?> type) {
		return type == PersistInfo.class || type == IterationInfo.class || type == VersionInfo.class
				|| type == CheckoutInfo.class;
	}
}
