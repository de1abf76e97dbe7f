package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * This class drives the "CreateGroupGroup" Data Load Command.<br/><br/>
 * 
 * Handled by wt.org.LoadPrincipal.createGroupGroup.
 */


@XStreamAlias("csvGroupGroup")
public class CsvGroupGroup extends BaseDataLoadCommand {
	
	/**
	 * Written as the "handler" attribute of the csvGroupGroup element, not as a child element. The
	 * field is not final, so a handler attribute read from XML replaces this default.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.org.LoadPrincipal.createGroupGroup";
	

	/**
	 * The alias, not the field name, is the XML element name. Renaming the field keeps the format,
	 * but changing an alias breaks existing files. The empty defaults make unset values appear as
	 * empty elements, because XStream leaves out null fields.
	 */
	@XStreamAlias("csvuser")
	private String user  		= "";
	
	@XStreamAlias("csvparentGroupName")
	private String parentGroupName  		= "";

	
	@XStreamAlias("csvchildGroupName")
	private String childGroupName  		= "";
	

	@XStreamAlias("csvparentDirectoryService")
	private String parentDirectoryService  		= "";
	

	@XStreamAlias("csvchildDirectoryService")
	private String childDirectoryService  		= "";
	

	/**
     * Getter for the property user.
     * 
     * @return the user
     */ 
     public String getUser() {
		return user;
	}


	/**
     * Setter for the property user.
     * 
     * @param user
     */ 
    public String setUser(String user) {
    	// Returns the argument rather than this, so setters cannot be chained.
    	this.user = user;
    	return user;
	}
	
	
	/**
    * Getter for the property parentGroupName.
    * 
    * @return the parentGroupName
    */ 
    public String getParentGroupName() {
		return parentGroupName;
	}


	/**
    * Setter for the property parentGroupName.
    * 
    * @param parentGroupName
    */ 
   public String setParentGroupName(String parentGroupName) {
   	this.parentGroupName = parentGroupName;
   	return parentGroupName;
	}
 
   
	/**
    * Getter for the property childGroupName.
    * 
    * @return the childGroupName
    */ 
    public String getChildGroupName() {
		return childGroupName;
	}


	/**
    * Setter for the property  childGroupName.
    * 
    * @param  childGroupName
    */ 
   public String setChildGroupName(String childGroupName) {
   	this.childGroupName = childGroupName;
   	return childGroupName;
	}
   
   
   
	/**
    * Getter for the property  parentDirectoryService.
    * 
    * @return the  parentDirectoryService
    */ 
    public String getParentDirectoryService() {
		return parentDirectoryService;
	}


	/**
    * Setter for the property   parentDirectoryService.
    * 
    * @param   parentDirectoryService
    */ 
   public String setParentDirectoryService(String parentDirectoryService) {
   	this.parentDirectoryService = parentDirectoryService;
   	return parentDirectoryService;
	}
  
   
   
	/**
    * Getter for the property   childDirectoryService.
    * 
    * @return the   childDirectoryService
    */ 
    public String getChildDirectoryService() {
		return childDirectoryService;
	}


	/**
    * Setter for the property    childDirectoryService.
    * 
    * @param    childDirectoryService
    */ 
   public String setChildDirectoryService(String childDirectoryService) {
   	this.childDirectoryService = childDirectoryService;
   	return childDirectoryService;
	}
 


	/* 
	 * Return all member values, including the Command Handler
	 *
	 */
	public String toString() {
	    // DEFAULT_STYLE prints the class name and identity hash, then each field in brackets, e.g.
	    // CsvGroupGroup@1b6d3586[COMMAND_HANDLER=wt.org...,user=,...].
	    ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	    builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
	    
	    builder.append("user", user);
	    builder.append("parentGroupName", parentGroupName);
	    builder.append("childGroupName", childGroupName);
	    builder.append("parentDirectoryService", parentDirectoryService);
	    builder.append("childDirectoryService", childDirectoryService);

	    return builder.toString();
	}
	
	/*
	 * Build hashCode consisting of all member values, including the Command Handler
	 */
	public int hashCode(){
		// Hashes exactly the fields that equals compares, so equal objects hash alike. Every field
		// is mutable, so changing one while the object sits in a hashed collection leaves it
		// unreachable there.
		HashCodeBuilder builder = new HashCodeBuilder();
	        builder.append(COMMAND_HANDLER);

		builder.append(user);
		builder.append(parentGroupName);
		builder.append(childGroupName);
		builder.append(parentDirectoryService);
		builder.append(childDirectoryService);

		return builder.toHashCode();
	}

	/*
	 * Perform equals check using all member values, including the Command Handler
	 */
	public boolean equals(Object obj){
		// A null argument fails the instanceof test below and yields false.
		if (this == obj) {
			return true;
		}

		if (obj instanceof CsvGroupGroup) {
			CsvGroupGroup rhs = (CsvGroupGroup) obj;

			// Only fields declared in this class are compared. State held by BaseDataLoadCommand
			// takes no part.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);

			builder.append(user, rhs.user);
			builder.append(parentGroupName, rhs.parentGroupName);
			builder.append(childGroupName, rhs.childGroupName);
			builder.append(parentDirectoryService, rhs.parentDirectoryService);
			builder.append(childDirectoryService, rhs.childDirectoryService);

			return builder.isEquals();
		}

		return false;

	}

}
