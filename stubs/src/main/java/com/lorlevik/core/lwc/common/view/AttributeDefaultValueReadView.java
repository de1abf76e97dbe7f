// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.AttributeDefaultValueReadView: a default value of an attribute.
package com.lorlevik.core.lwc.common.view;

import java.io.Serializable;

public class AttributeDefaultValueReadView implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Serializable value;

	public AttributeDefaultValueReadView(Serializable value) {
		this.value = value;
	}

	public Serializable getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
