/*
 * Holds one HTML attribute name and value as given, unescaped; toString gives name=value without
 * quotes or escaping, and a null part prints as null.
 */
package com.lorlevik.xworks.xmlobject.annotation;

/**
 * HtmlAttributeInfo default implementation.
 */
public class HtmlAttributeInfoBean implements HtmlAttributeInfo {
	private String name;
	private String value;

	public HtmlAttributeInfoBean(String name, String value) {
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
