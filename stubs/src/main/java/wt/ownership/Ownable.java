// Stand-in for Windchill's wt.ownership.Ownable: an object with an owner (the OWNER pseudo principal of access rules).
package wt.ownership;

import wt.inf.container.StandInStore;

/** Implementers may keep the ownership in a field by overriding the getter and setter together. */
public interface Ownable {

	String OWNERSHIP_ATTRIBUTE = "wt.ownership.Ownable.ownership";

	default Ownership getOwnership() {
		return (Ownership) StandInStore.getAttribute(this, OWNERSHIP_ATTRIBUTE);
	}

	default void setOwnership(Ownership ownership) {
		StandInStore.setAttribute(this, OWNERSHIP_ATTRIBUTE, ownership);
	}
}
