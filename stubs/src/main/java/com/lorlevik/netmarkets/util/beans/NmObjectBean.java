// Stand-in for Windchill's com.lorlevik.netmarkets.util.beans.NmObjectBean: per-request state of the object being rendered.
package com.lorlevik.netmarkets.util.beans;

import java.io.Serializable;

public class NmObjectBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object currentObject;

	public Object getCurrentObject() {
		return currentObject;
	}

	public void setCurrentObject(Object currentObject) {
		this.currentObject = currentObject;
	}
}
