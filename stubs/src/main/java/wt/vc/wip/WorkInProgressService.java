// Stand-in for Windchill's wt.vc.wip.WorkInProgressService: check out, check in, undo check-out, original/working copy.
package wt.vc.wip;

import wt.util.WTException;

public interface WorkInProgressService {

	/** Checks the object out; returns the new (stored) working copy. */
	Workable checkout(Workable original, String note) throws WTException;

	/** Checks a working copy in: it becomes the latest iteration of its branch; returns it. */
	Workable checkin(Workable workingCopy, String note) throws WTException;

	/** Drops the working copy; returns the original, checked in again. */
	Workable undoCheckout(Workable workingCopy) throws WTException;

	Workable originalCopyOf(Workable workingCopy) throws WorkInProgressException, WTException;

	Workable workingCopyOf(Workable original) throws WorkInProgressException, WTException;
}
