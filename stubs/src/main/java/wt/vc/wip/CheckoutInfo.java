// Stand-in for Windchill's wt.vc.wip.CheckoutInfo: the check-out state of a Workable ("c/i", "c/o", "wrk", "wrk-p", "wrk-r")
// and, for a working copy, the original it was checked out from.
package wt.vc.wip;

import java.io.Serializable;

import wt.fc.Persistable;

public class CheckoutInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String CHECKED_IN = "c/i";
	public static final String CHECKED_OUT = "c/o";
	public static final String WORKING = "wrk";
	public static final String PRIVATE_WORKING = "wrk-p";
	public static final String RESERVED_WORKING = "wrk-r";

	private String state = CHECKED_IN;
	private Persistable original;
	private Persistable workingCopy;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/** For a working copy: the checked-out original. */
	public Persistable getOriginal() {
		return original;
	}

	public void setOriginal(Persistable original) {
		this.original = original;
	}

	/** For a checked-out original: its working copy. */
	public Persistable getWorkingCopy() {
		return workingCopy;
	}

	public void setWorkingCopy(Persistable workingCopy) {
		this.workingCopy = workingCopy;
	}
}
