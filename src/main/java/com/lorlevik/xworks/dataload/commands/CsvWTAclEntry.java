/*
 * Represents one access-control entry pairing a role string with a permission string, mapped by
 * XStream to a csvWTAclEntry element with the handler string as an attribute. Both values are held
 * as plain text with empty-string defaults, and nothing here parses or validates them. The three
 * Object methods cover the handler, role and permission together.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWTAclEntry")
public class CsvWTAclEntry extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.lifecycle.LoadLifeCycle.createWTAclEntry";

	@XStreamAlias("csvrole")
	private String role = "";
	/**
	 * Kept as an uninterpreted String, and the setter stores whatever it receives, including null.
	 */
	@XStreamAlias("csvpermission")
	private String permission = "";

	/**
	 * @return the role
	 */
	public String getRole() {
		return role;
	}

	/**
	 * @param role
	 *        the role to set
	 */
	public String setRole(String role) {
		this.role = role;
		return role;
	}

	/**
	 * @return the permission
	 */
	public String getPermission() {
		return permission;
	}

	/**
	 * @param permission
	 *        the permission to set
	 */
	public String setPermission(String permission) {
		this.permission = permission;
		return permission;
	}

	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("role", role);
		tsb.append("permission", permission);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// The hash is folded as ((17*37 + handler)*37 + role)*37 + permission, using each string's
		// hash and 0 for null.
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(COMMAND_HANDLER);
		hcb.append(role);
		hcb.append(permission);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A null argument or another command type returns false. Otherwise all three strings must
		// match for the entries to be equal.
		if (obj instanceof CsvWTAclEntry) {
			CsvWTAclEntry rhs = (CsvWTAclEntry) obj;
			EqualsBuilder eqb = new EqualsBuilder();
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.role, rhs.role);
			eqb.append(this.permission, rhs.permission);
			return eqb.isEquals();
		} else {
			return false;
		}
	}
}
