// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.DatatypeReadView: the data type (class name) of an attribute, e.g. java.lang.String, java.lang.Long, wt.units.FloatingPointWithUnits.
package com.lorlevik.core.lwc.common.view;

import java.io.Serializable;

public class DatatypeReadView implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	public DatatypeReadView(String name) {
		this.name = name;
	}

	public DatatypeReadView(Class<?> datatype) {
		this(datatype.getName());
	}

	public String getName() {
		return name;
	}

	public Class<?> getDatatypeClass() throws ClassNotFoundException {
		return Class.forName(name);
	}

	@Override
	public String toString() {
		return name;
	}
}
