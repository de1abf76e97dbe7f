// Stand-in for Windchill's com.lorlevik.core.components.forms.DynamicRefreshInfo: tells the page which row (oid) to add, update or delete.
package com.lorlevik.core.components.forms;

import com.lorlevik.netmarkets.model.NmOid;

import java.io.Serializable;

public class DynamicRefreshInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum Action {
		ADD, UPDATE, DELETE
	}

	private final NmOid oid;
	private final NmOid parentOid;
	private final Action action;

	public DynamicRefreshInfo(NmOid oid, NmOid parentOid, Action action) {
		this.oid = oid;
		this.parentOid = parentOid;
		this.action = action;
	}

	public NmOid getOid() {
		return oid;
	}

	public NmOid getParentOid() {
		return parentOid;
	}

	public Action getAction() {
		return action;
	}

	@Override
	public String toString() {
		return action + " " + oid + (parentOid == null ? "" : " under " + parentOid);
	}
}
