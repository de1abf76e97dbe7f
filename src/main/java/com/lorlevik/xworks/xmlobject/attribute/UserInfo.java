/*
 * Carries a Windchill user's identifiers as a value object. Equality uses the DN, the login name
 * and the principal reference, while the full name only appears in toString.
 */
package com.lorlevik.xworks.xmlobject.attribute;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * A Windchill user as an attribute value: directory DN, login name, full name and principal reference string.
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = -8150468270337406712L;

	private String dn;

	private String name;

	private String fullName;

	private String principalRef;

	public UserInfo() {
	}

	public UserInfo(String dn, String name, String fullName, String principalRef) {
		this.dn = dn;
		this.name = name;
		this.fullName = fullName;
		this.principalRef = principalRef;
	}

	public String getDn() {
		return dn;
	}

	public void setDn(String dn) {
		this.dn = dn;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getPrincipalRef() {
		return principalRef;
	}

	public void setPrincipalRef(String principalRef) {
		this.principalRef = principalRef;
	}

	/**
	 * Hashes the DN alone. Objects that are equal always share a DN, so this stays consistent with
	 * equals, and a null DN hashes to 0.
	 */
	@Override
	public int hashCode() {
		return dn == null ? 0 : dn.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof UserInfo)) {
			return false;
		}
		UserInfo other = (UserInfo) obj;
		// StringUtils.equals treats two nulls as equal, so two instances with all three fields
		// null are equal; a different full name has no effect.
		return StringUtils.equals(dn, other.dn) && StringUtils.equals(name, other.name)
				&& StringUtils.equals(principalRef, other.principalRef);
	}

	@Override
	public String toString() {
		return "UserInfo [dn=" + dn + ", name=" + name + ", fullName=" + fullName + ", principalRef=" + principalRef
				+ "]";
	}
}
