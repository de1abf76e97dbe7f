// Stand-in for Windchill's wt.fc.collections.RefreshSpec: what a collection refresh does with stale,
// deleted and link objects (the stand-in refreshes from the store and drops deleted objects when
// the delete action says so).
package wt.fc.collections;

import java.io.Serializable;

public class RefreshSpec implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Delete action: drop objects that are no longer in the store. */
	public static final int DELETE_REMOVE = 1;

	private int staleAction;
	private int deleteAction = DELETE_REMOVE;
	private int linkAction;

	public int getStaleAction() {
		return staleAction;
	}

	public void setStaleAction(int staleAction) {
		this.staleAction = staleAction;
	}

	public int getDeleteAction() {
		return deleteAction;
	}

	public void setDeleteAction(int deleteAction) {
		this.deleteAction = deleteAction;
	}

	public int getLinkAction() {
		return linkAction;
	}

	public void setLinkAction(int linkAction) {
		this.linkAction = linkAction;
	}
}
