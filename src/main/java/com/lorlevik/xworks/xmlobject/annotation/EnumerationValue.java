package com.lorlevik.xworks.xmlobject.annotation;

import java.io.Serializable;

import wt.util.LocalizableMessage;

/**
 * Implementations must be serializable. Any field that cannot be serialized fails when the value
 * is serialized.
 */
public interface EnumerationValue extends Serializable
{
	/**
	 * Internal value of Enumeration
	 */
	String getValue();

	/**
	 * Select the value when create new object
	 * 
	 * @return true if it selected
	 */
	boolean isDefault();

	/**
	 * Display rule of enumeration value. if disable, it will not display in UI.
	 * 
	 * @return true if it selectable.
	 */
	boolean isSelectable();

	/**
	 * Display text of enumeration value for an attribute
	 * 
	 * @return Description of enumeration value
	 */
	LocalizableMessage getDescription();

}
