/*
 * Holds one option name and value as given, with no checks; toString renders name=value, and a
 * null part prints as the text null.
 */
package com.lorlevik.xworks.xmlobject.annotation;

/**
 * ExtraOptionInfo default implementation.
 */
public class ExtraOptionInfoBean implements ExtraOptionInfo {
	private String name;
	private String value;

	public ExtraOptionInfoBean(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public String value() {
		return value;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
