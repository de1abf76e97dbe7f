package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This class drives the indirect role holder Data Load Command.<br/><br/>
 * 
 * Handled by wt.project.LoadProject.createIndirectRoleHolder.
 */


@XStreamAlias("csvIndirectRoleHolder")
public class CsvIndirectRoleHolder extends BaseDataLoadCommand {
	
	/**
	 * Serialized as the "handler" attribute. It is not final, so incoming XML can replace this
	 * default.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.project.LoadProject.createIndirectRoleHolder";
	

	/**
	 * Element names in XML come from these aliases, not from the field names. Fields default to ""
	 * so they are written even when unset.
	 */
	@XStreamAlias("csvroleToAssign")
	private String roleToAssign  		= "";
	
	@XStreamAlias("csvassignedRole")
	private String assignedRole  		= "";

	
	/**
     * Getter for the property roleToAssign.
     * 
     * @return the roleToAssign
     */ 
     public String getRoleToAssign() {
		return roleToAssign;
	}


	/**
     * Setter for the property roleToAssign.
     * 
     * @param roleToAssign
     */ 
    public String setRoleToAssign(String roleToAssign) {
    	this.roleToAssign = roleToAssign;
    	return roleToAssign;
	}
	
	
	/**
    * Getter for the property assignedRole.
    * 
    * @return the assignedRole
    */ 
    public String getAssignedRole() {
		return assignedRole;
	}


	/**
    * Setter for the property assignedRole.
    * 
    * @param assignedRole
    */ 
   public String setAssignedRole(String assignedRole) {
   	this.assignedRole = assignedRole;
   	return assignedRole;
	}
 



	/* 
	 * Return all member values, including the Command Handler
	 *
	 */
	public String toString() {
	    // Produces e.g.
	    // CsvIndirectRoleHolder@hex[COMMAND_HANDLER=wt.project...,roleToAssign=,assignedRole=].
	    ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	    builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
	    
	    builder.append("roleToAssign", roleToAssign);
	    builder.append("assignedRole", assignedRole);

	    return builder.toString();
	}
	
	/*
	 * Build hashCode consisting of all member values, including the Command Handler
	 */
	public int hashCode(){
		// Result is (17·37 + H)·37² + R·37 + A, where H, R and A are the hashes of the handler and
		// the two roles. Both roles empty gives (629 + H)·1369.
		HashCodeBuilder builder = new HashCodeBuilder();
	        builder.append(COMMAND_HANDLER);

		builder.append(roleToAssign);
		builder.append(assignedRole);

		return builder.toHashCode();
	}

	/*
	 * Perform equals check using all member values, including the Command Handler
	 */
	public boolean equals(Object obj){
		// A null argument returns false through the instanceof test below.
		if (this == obj) {
			return true;
		}

		if (obj instanceof CsvIndirectRoleHolder) {
			CsvIndirectRoleHolder rhs = (CsvIndirectRoleHolder) obj;

			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);

			builder.append(roleToAssign, rhs.roleToAssign);
			builder.append(assignedRole, rhs.assignedRole);

			return builder.isEquals();
		}

		return false;

	}

}
