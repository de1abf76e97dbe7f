/*
 * Pairs an internal value with the text shown for it; both fields count for equality, and toString
 * shows the display text.
 */
package com.lorlevik.xworks.xmlobject.attribute;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * An internal value with the text shown for it.
 */
public class ValueWithDisplayText implements Serializable {

	private static final long serialVersionUID = 1964402853090437112L;

	private String value;

	private String displayText;

	public ValueWithDisplayText() {
	}

	public ValueWithDisplayText(String value, String displayText) {
		this.value = value;
		this.displayText = displayText;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	@Override
	public int hashCode() {
		// Only the value is hashed. Equal objects share a value, so this stays consistent with
		// equals.
		return value == null ? 0 : value.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ValueWithDisplayText)) {
			return false;
		}
		ValueWithDisplayText other = (ValueWithDisplayText) obj;
		return StringUtils.equals(value, other.value) && StringUtils.equals(displayText, other.displayText);
	}

	@Override
	public String toString() {
		// Falls back to the value only when displayText is null, so an empty display text prints
		// as empty, and both null gives null.
		return StringUtils.defaultString(displayText, value);
	}
}
