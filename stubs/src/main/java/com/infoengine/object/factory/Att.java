// Stand-in for Windchill's com.infoengine.object.factory.Att: a named attribute of an Info*Engine element, holding one or more values.
package com.infoengine.object.factory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class Att implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private final List<Object> values = new ArrayList<Object>();

	public Att() {
	}

	public Att(String name) {
		this.name = name;
	}

	public Att(String name, Object value) {
		this.name = name;
		if (value != null) {
			values.add(value);
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The first value, or null. */
	public Object getRawValue() {
		return values.isEmpty() ? null : values.get(0);
	}

	/** Replaces all values with the given one. */
	public void setRawValue(Object value) {
		values.clear();
		if (value != null) {
			values.add(value);
		}
	}

	public Object getValue() {
		return getRawValue();
	}

	public void setValue(Object value) {
		setRawValue(value);
	}

	public void addValue(Object value) {
		values.add(value);
	}

	public Enumeration<Object> getValues() {
		return Collections.enumeration(values);
	}

	public int getValueCount() {
		return values.size();
	}

	@Override
	public String toString() {
		return name + "=" + (values.size() == 1 ? values.get(0) : values);
	}
}
