// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmActionBean: per-request state of actions being rendered (the current action).
package com.lorlevik.netmarkets.util.beans;

import com.lorlevik.netmarkets.util.misc.NmAction;

import java.io.Serializable;

public class NmActionBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private NmAction currentAction;

	public NmAction getCurrentAction() {
		return currentAction;
	}

	public void setCurrentAction(NmAction currentAction) {
		this.currentAction = currentAction;
	}
}
