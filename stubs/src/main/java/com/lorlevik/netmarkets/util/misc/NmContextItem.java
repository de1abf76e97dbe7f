// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.NmContextItem: one level of a page context (element type, name, object oid, row address).
package com.lorlevik.netmarkets.util.misc;

import com.lorlevik.netmarkets.model.NmOid;

import java.io.Serializable;

public class NmContextItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String name;
	private NmOid oid;
	private NmElementAddress elemAddress;

	public NmContextItem() {
	}

	public NmContextItem(String type, String name, NmOid oid, NmElementAddress elemAddress) {
		this.type = type;
		this.name = name;
		this.oid = oid;
		this.elemAddress = elemAddress;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public NmOid getOid() {
		return oid;
	}

	public void setOid(NmOid oid) {
		this.oid = oid;
	}

	public NmElementAddress getElemAddress() {
		if (elemAddress == null) {
			elemAddress = new NmElementAddress();
			if (oid != null) {
				elemAddress.addOid(oid);
			}
		}
		return elemAddress;
	}

	public void setElemAddress(NmElementAddress elemAddress) {
		this.elemAddress = elemAddress;
	}

	/** "type$name$oid$address" */
	@Override
	public String toString() {
		return (type == null ? "" : type) + "$" + (name == null ? "" : name) + "$" + (oid == null ? "" : oid) + "$"
				+ (elemAddress == null ? "" : elemAddress.toString());
	}
}
