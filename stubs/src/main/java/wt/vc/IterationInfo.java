// Stand-in for Windchill's wt.vc.IterationInfo: iteration number, branch id, latest flag, predecessor, creator and modifier of an iteration.
package wt.vc;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

import wt.fc.ObjectReference;
import wt.org.WTPrincipalReference;

public class IterationInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final AtomicLong BRANCH_IDS = new AtomicLong();

	private IterationIdentifier identifier = IterationIdentifier.newIterationIdentifier("1");
	private long branchId = newBranchId();
	private boolean latest = true;
	private ObjectReference predecessor;
	private WTPrincipalReference creator;
	private WTPrincipalReference modifier;

	/** A branch id not used by any other branch. */
	public static long newBranchId() {
		return BRANCH_IDS.incrementAndGet();
	}

	public IterationIdentifier getIdentifier() {
		return identifier;
	}

	public void setIdentifier(IterationIdentifier identifier) {
		this.identifier = identifier;
	}

	public long getBranchId() {
		return branchId;
	}

	public void setBranchId(long branchId) {
		this.branchId = branchId;
	}

	public boolean isLatest() {
		return latest;
	}

	public void setLatest(boolean latest) {
		this.latest = latest;
	}

	/** The iteration this one was made from, or null for the first iteration of a master. */
	public ObjectReference getPredecessor() {
		return predecessor;
	}

	public void setPredecessor(ObjectReference predecessor) {
		this.predecessor = predecessor;
	}

	/** Who stored the iteration (set when it is first stored). */
	public WTPrincipalReference getCreator() {
		return creator;
	}

	public void setCreator(WTPrincipalReference creator) {
		this.creator = creator;
	}

	/** Who stored or modified the iteration last. */
	public WTPrincipalReference getModifier() {
		return modifier;
	}

	public void setModifier(WTPrincipalReference modifier) {
		this.modifier = modifier;
	}
}
