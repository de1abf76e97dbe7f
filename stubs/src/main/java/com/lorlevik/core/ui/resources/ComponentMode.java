// Stand-in for Windchill's com.lorlevik.core.ui.resources.ComponentMode: the mode a component is shown in (view, create, edit, search).
package com.lorlevik.core.ui.resources;

public enum ComponentMode {
	VIEW, CREATE, EDIT, SEARCH;

	/** The mode named by the string (any case), or null. */
	public static ComponentMode fromString(String value) {
		if (value != null) {
			for (ComponentMode mode : values()) {
				if (mode.name().equalsIgnoreCase(value.trim())) {
					return mode;
				}
			}
		}
		return null;
	}
}
