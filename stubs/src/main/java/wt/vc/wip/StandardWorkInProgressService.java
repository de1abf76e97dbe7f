// Stand-in for Windchill's wt.vc.wip.StandardWorkInProgressService: check-out makes a stored working copy on the same
// branch; check-in turns it into the next latest iteration; undo drops it.
package wt.vc.wip;

import wt.fc.ObjectReference;
import wt.fc.PersistenceHelper;
import wt.util.WTException;
import wt.vc.Iterated;
import wt.vc.StandardVersionControlService;
import wt.vc.Versioned;

public class StandardWorkInProgressService implements WorkInProgressService {

	@Override
	public Workable checkout(Workable original, String note) throws WTException {
		if (WorkInProgressHelper.isWorkingCopy(original)) {
			throw new WorkInProgressException(original + " is a working copy and cannot be checked out.");
		}
		if (WorkInProgressHelper.isCheckedOut(original)) {
			throw new WorkInProgressException(original + " is already checked out.");
		}
		if (!original.isLatestIteration()) {
			throw new WorkInProgressException(original + " is not the latest iteration.");
		}
		Workable workingCopy = (Workable) StandardVersionControlService.copyIteration(original);
		workingCopy.getIterationInfo().setBranchId(original.getBranchIdentifier());
		workingCopy.getIterationInfo().setIdentifier(original.getIterationIdentifier());
		workingCopy.getIterationInfo().setPredecessor(ObjectReference.newObjectReference(original));
		workingCopy.getIterationInfo().setLatest(false);
		if (workingCopy instanceof Versioned && original instanceof Versioned) {
			((Versioned) workingCopy).getVersionInfo().setIdentifier(((Versioned) original).getVersionIdentifier());
		}
		workingCopy.getCheckoutInfo().setState(CheckoutInfo.WORKING);
		workingCopy.getCheckoutInfo().setOriginal(original);
		workingCopy = (Workable) PersistenceHelper.manager.save(workingCopy);
		original.getCheckoutInfo().setState(CheckoutInfo.CHECKED_OUT);
		original.getCheckoutInfo().setWorkingCopy(workingCopy);
		PersistenceHelper.manager.save(original);
		return workingCopy;
	}

	/**
	 * The note argument is ignored in this stub, whereas Windchill records the check-in note as
	 * the comment of the new iteration.
	 */
	@Override
	public Workable checkin(Workable workingCopy, String note) throws WTException {
		Workable original = originalCopyOf(workingCopy);
		CheckoutInfo info = workingCopy.getCheckoutInfo();
		info.setState(CheckoutInfo.CHECKED_IN);
		info.setOriginal(null);
		workingCopy.getIterationInfo().setIdentifier(original.getIterationIdentifier().getNext());
		workingCopy.getIterationInfo().setLatest(true);
		original.getIterationInfo().setLatest(false);
		original.getCheckoutInfo().setState(CheckoutInfo.CHECKED_IN);
		original.getCheckoutInfo().setWorkingCopy(null);
		PersistenceHelper.manager.save(original);
		return (Workable) PersistenceHelper.manager.save(workingCopy);
	}

	@Override
	public Workable undoCheckout(Workable workingCopy) throws WTException {
		Workable original = originalCopyOf(workingCopy);
		PersistenceHelper.manager.delete(workingCopy);
		original.getCheckoutInfo().setState(CheckoutInfo.CHECKED_IN);
		original.getCheckoutInfo().setWorkingCopy(null);
		return (Workable) PersistenceHelper.manager.save(original);
	}

	@Override
	public Workable originalCopyOf(Workable workingCopy) throws WorkInProgressException, WTException {
		if (!WorkInProgressHelper.isWorkingCopy(workingCopy)) {
			throw new WorkInProgressException(workingCopy + " is not a working copy.");
		}
		Object original = workingCopy.getCheckoutInfo().getOriginal();
		if (original == null) {
			Iterated predecessor = wt.vc.VersionControlHelper.service.predecessorOf(workingCopy);
			original = predecessor;
		}
		return (Workable) original;
	}

	@Override
	public Workable workingCopyOf(Workable original) throws WorkInProgressException, WTException {
		if (WorkInProgressHelper.isWorkingCopy(original)) {
			return original;
		}
		if (!WorkInProgressHelper.isCheckedOut(original)) {
			throw new WorkInProgressException(original + " is not checked out.");
		}
		return (Workable) original.getCheckoutInfo().getWorkingCopy();
	}
}
