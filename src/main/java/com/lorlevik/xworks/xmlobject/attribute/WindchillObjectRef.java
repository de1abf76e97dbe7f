/*
 * Wraps a Windchill object reference string as a serializable attribute value; its equality, hash
 * and text form all depend on that string alone.
 */
package com.lorlevik.xworks.xmlobject.attribute;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * A Windchill object as an attribute value, kept as its reference string (e.g. <code>OR:wt.part.WTPart:123</code>).
 */
public class WindchillObjectRef implements Serializable {

	private static final long serialVersionUID = -5330542011390366498L;

	private String objectRef;

	public WindchillObjectRef() {
	}

	public WindchillObjectRef(String objectRef) {
		this.objectRef = objectRef;
	}

	public String getObjectRef() {
		return objectRef;
	}

	public void setObjectRef(String objectRef) {
		this.objectRef = objectRef;
	}

	@Override
	public int hashCode() {
		return objectRef == null ? 0 : objectRef.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// StringUtils.equals treats two null strings as equal, which matches hashCode returning 0
		// for a null reference.
		return obj instanceof WindchillObjectRef && StringUtils.equals(objectRef, ((WindchillObjectRef) obj).objectRef);
	}

	@Override
	public String toString() {
		// A null reference prints as an empty string rather than "null".
		return StringUtils.defaultString(objectRef);
	}
}
