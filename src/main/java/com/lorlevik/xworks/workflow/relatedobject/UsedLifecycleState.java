package com.lorlevik.xworks.workflow.relatedobject;

import java.util.List;

import wt.lifecycle.State;

/**
 * Source of the lifecycle states that may be applied.
 */
public interface UsedLifecycleState {
	/**
	 * lifecycle state, like State.INWORK, State.RELEASED
	 * @return lifecycles states that can be applied
	 */
	public List<State> getUsedLifeCycleState();
}
