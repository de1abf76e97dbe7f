/*
 * Holds one allowed value of an enumeration with its localizable description and two flags:
 * whether it may be picked and whether it is preselected. Only the internal value decides
 * identity, so the setters can change the flags without moving the object in a hash set.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

import wt.util.LocalizableMessage;

/**
 * EnumerationValue default implementation; two values are equal when their internal values are.
 */
public class EnumerationValueInfo implements EnumerationValue {

	private static final long serialVersionUID = -2693370683414706526L;

	/**
	 * Must not be null after construction, because hashCode and equals dereference it without a
	 * check.
	 */
	private String value;

	private LocalizableMessage description;

	private boolean selectable = true;

	private boolean defaultValue;

	/**
	 * Shorthand for a value that can be picked and is not the default.
	 */
	public EnumerationValueInfo(String value, LocalizableMessage description) {
		this(value, description, true);
	}

	public EnumerationValueInfo(String value, LocalizableMessage description, boolean selectable) {
		this(value, description, selectable, false);
	}

	public EnumerationValueInfo(String value, LocalizableMessage description, boolean selectable, boolean defaultValue) {
		Assert.notNull(value, "value of EnumerationValue cannot be null!");
		this.value = value;
		this.description = description;
		this.selectable = selectable;
		this.defaultValue = defaultValue;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public LocalizableMessage getDescription() {
		return description;
	}

	@Override
	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	@Override
	public boolean isDefault() {
		return defaultValue;
	}

	public void setDefault(boolean defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Only the internal value is hashed, matching equals, so the description and flags never
	 * affect lookups.
	 */
	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Only another EnumerationValueInfo can match, so an EnumerationValue of another class
		// with the same value is unequal.
		if (!(obj instanceof EnumerationValueInfo)) {
			return false;
		}
		return value.equals(((EnumerationValueInfo) obj).value);
	}

	@Override
	public String toString() {
		return "EnumerationValueInfo [value=" + value + ", selectable=" + selectable + ", default=" + defaultValue + "]";
	}
}
