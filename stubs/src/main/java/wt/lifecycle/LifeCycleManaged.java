// Stand-in for Windchill's wt.lifecycle.LifeCycleManaged: an object that has a lifecycle state.
package wt.lifecycle;

import wt.fc.Persistable;
import wt.inf.container.StandInStore;

/** Implementers may keep the state in a field by overriding the getter and setter together. */
public interface LifeCycleManaged extends Persistable {

	String STATE_ATTRIBUTE = "wt.lifecycle.LifeCycleManaged.state";

	/**
	 * The state is kept in StandInStore rather than on the object, unlike Windchill, where it is a
	 * stored attribute of the object.
	 */
	default State getLifeCycleState() {
		return (State) StandInStore.getAttribute(this, STATE_ATTRIBUTE);
	}

	default void setLifeCycleState(State state) {
		StandInStore.setAttribute(this, STATE_ATTRIBUTE, state);
	}

	default String getLifeCycleName() {
		return (String) StandInStore.getAttribute(this, STATE_ATTRIBUTE + ".template");
	}
}
