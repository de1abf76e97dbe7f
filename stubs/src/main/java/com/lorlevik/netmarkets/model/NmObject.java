// Stand-in for Windchill's com.lorlevik.netmarkets.model.NmObject: the web-layer wrapper of one row/object, carrying its oid.
package com.lorlevik.netmarkets.model;

import java.io.Serializable;

public class NmObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private NmOid oid;

	public NmObject() {
	}

	public NmObject(NmOid oid) {
		this.oid = oid;
	}

	public NmOid getOid() {
		return oid;
	}

	public void setOid(NmOid oid) {
		this.oid = oid;
	}

	@Override
	public String toString() {
		return "NmObject[" + oid + "]";
	}
}
