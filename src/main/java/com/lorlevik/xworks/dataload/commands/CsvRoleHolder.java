/*
 * Holds the two values needed to assign one principal to one role, mapped by XStream to a
 * csvRoleHolder element with a handler attribute naming the loader method to call. toString,
 * hashCode and equals all cover the handler and both values in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Creates a single Role Holder.
 *
 */
@XStreamAlias("csvRoleHolder")
public class CsvRoleHolder extends BaseDataLoadCommand {
    /**
     * Serialized as the handler attribute. Its default is the only difference from CsvRoleHolder2.
     * A CsvRoleHolder never equals a CsvRoleHolder2 with the same values, because each equals
     * requires its own type.
     */
    @XStreamAsAttribute
    @XStreamAlias("handler")
    private String COMMAND_HANDLER = "wt.project.LoadProject.createRoleHolder";

    /**
     * Read from csvroleToAssign, and the next field from csvassignedPrincipal. Both start empty,
     * not null.
     */
    @XStreamAlias("csvroleToAssign")
    private String roleToAssign = "";

    @XStreamAlias("csvassignedPrincipal")
    private String assignedPrincipal = "";


	public String getRoleToAssign() {
		return roleToAssign;
	}

	/**
	 * Returns the argument, not this, as the other setter does.
	 */
	public String setRoleToAssign(String roleToAssign) {
		this.roleToAssign = roleToAssign;
		return roleToAssign;
	}

	public String getAssignedPrincipal() {
		return assignedPrincipal;
	}

	public String setAssignedPrincipal(String assignedPrincipal) {
		this.assignedPrincipal = assignedPrincipal;
		return assignedPrincipal;
	}

	/**
	 * Use apache commons to create the toString.
	 */
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("roleToAssign", roleToAssign);
		tsb.append("assignedPrincipal", assignedPrincipal);
    	return tsb.toString();
	}

	/**
	 * Use apache commons to create the hashcode.
	 */
	public int hashCode() {
		// Hashes the same three values, in the same order, that equals compares, so equal beans
		// get identical hashes.
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(roleToAssign);
		hcb.append(assignedPrincipal);
		return hcb.toHashCode();
	}

	/**
	 * Use apache commons to compare the beans.
	 */
	public boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (!(obj instanceof CsvRoleHolder))
          return false;

      CsvRoleHolder r = (CsvRoleHolder) obj;
      // Two holders with the same role but different principals are unequal. A null on both sides
      // of a pair counts as a match.
      EqualsBuilder eb = new EqualsBuilder();
      eb.append(this.COMMAND_HANDLER, r.COMMAND_HANDLER);
      eb.append(this.roleToAssign, r.roleToAssign);
      eb.append(this.assignedPrincipal, r.assignedPrincipal);
      return eb.isEquals();
	}
}
