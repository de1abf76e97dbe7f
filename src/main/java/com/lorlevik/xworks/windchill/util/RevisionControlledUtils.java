/*
 * Helpers for comparing versioned objects and for resolving working copies back to the object they
 * came from. getOrginalCopy relies on isWorkingCopy to decide whether to resolve.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.xworks.util.Assert;

import java.util.Collection;

import wt.enterprise.RevisionControlled;
import wt.fc.Persistable;
import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.Mastered;
import wt.vc.wip.WorkInProgressException;
import wt.vc.wip.WorkInProgressHelper;
import wt.vc.wip.Workable;

public class RevisionControlledUtils {
	/**
	 * Returns true when the set holds an equal object, or, for iterated objects, any object of the
	 * exact same class on the same branch. So another iteration of the same branch counts as
	 * contained. Both arguments must be non-null, and a null element in the set fails on equals.
	 */
	public static boolean isContainIn(Persistable object, Collection<? extends Persistable> objectSet) {
		Assert.notNull(object, "object cannot be null");
		Assert.notNull(objectSet, "List<Persistable> objectSet cannot be null");
		for (Persistable o : objectSet) {
			if (o.equals(object))
				return true;
			if (object instanceof Iterated && o instanceof Iterated) {
				boolean sameClass = object.getClass().equals(o.getClass());
				boolean sameBranch = (((Iterated) object).getBranchIdentifier() == ((Iterated) o).getBranchIdentifier());
				if (sameClass && sameBranch)
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Counts plain, private and reserved working copies. Anything that is not Workable, null
	 * included, gives false.
	 */
	public static boolean isWorkingCopy(Object object){
		if(!(object instanceof Workable))
			return false;
		Workable workable = (Workable)object;
		return WorkInProgressHelper.isWorkingCopy(workable) || WorkInProgressHelper.isPrivateWorkingCopy(workable) || WorkInProgressHelper.isReservedWorkingCopy(workable);
	}

	/**
	 * If the object is a working copy, return its original copy.<br>
	 * Otherwise return the object itself.
	 */
	public static <T extends Workable> T getOrginalCopy(T workable) throws WorkInProgressException, WTException {
		// Only objects reported as working copies go to originalCopyOf; all others come back
		// unchanged.
		if (isWorkingCopy(workable)) {
			return (T) WorkInProgressHelper.service.originalCopyOf(workable);
		}
		return workable;
	}
	
	public RevisionControlled getLatestIteration(RevisionControlled obj, boolean includeWorkingCopy) {
		
		return null;
	}
	
	public RevisionControlled getLatestIteration(Mastered master, boolean includeWorkingCopy) {
		
		return null;
	}
}
