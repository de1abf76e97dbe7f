/*
 * Holds the lifecycle states configured by their codes and exposes them as a read-only list.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wt.lifecycle.State;

public class UsedLifecycleStateImpl implements UsedLifecycleState {
	
	private List<State> usedLifeCycleStates;

	public void setLifeCycleStateCodes(List<String> lifeCycleStateCodes) {
		// Each call replaces the previous list; codes are converted with State.toState in input
		// order.
		this.usedLifeCycleStates = new ArrayList<State>();
		for(String code : lifeCycleStateCodes) {
			usedLifeCycleStates.add(State.toState(code));
		}
	}
	
	@Override
	public List<State> getUsedLifeCycleState() {
		// setLifeCycleStateCodes must run first, because the list is only created there.
		return Collections.unmodifiableList(this.usedLifeCycleStates);
	}

}
