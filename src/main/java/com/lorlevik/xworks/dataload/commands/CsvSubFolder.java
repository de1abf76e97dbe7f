/*
 * Carries one subfolder load record, mapped by XStream from a csvSubFolder element. The handler is
 * an attribute, and the user, folder path and admin domain are the csvuser, csvfolderPath and
 * csvadminDomain child elements. The folder path is held as one string that is never split or
 * checked. The handler and the three data fields are used in the same way by toString, hashCode
 * and equals.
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
 * Create a SubFolder  
 *
 */
@XStreamAlias("csvSubFolder")
public class CsvSubFolder extends BaseDataLoadCommand {
	/**
	 * This field is not final, so a handler attribute in the input replaces this default and then
	 * takes part in equality.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.folder.LoadFolder.createSubFolder";
	@XStreamAlias("csvuser")
	private String user = "";
	@XStreamAlias("csvfolderPath")
	private String folderPath = "";
	@XStreamAlias("csvadminDomain")
	private String adminDomain = "";
	
	public String getUser() {
	    return user; 
	}
   
	public String setUser(String inUser) {
		user = inUser;
		return user;
	}
  
	public String getFolderPath() {
	    return folderPath; 
	}
   
	/**
	 * Stores the path as given, so paths that differ only by a trailing separator or by case are
	 * different records to equals.
	 */
	public String setFolderPath(String inFolderPath) {
		folderPath = inFolderPath;
		return folderPath;
	}
  
	public String getAdminDomain() {
	    return adminDomain; 
	}
   
	public String setAdminDomain(String inAdminDomain) {
		adminDomain = inAdminDomain;
		return adminDomain;
	}
  
	public String toString(){
		ToStringBuilder toStringBuilder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		toStringBuilder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		toStringBuilder.append("user", user);
		toStringBuilder.append("folderPath", folderPath);
		toStringBuilder.append("adminDomain", adminDomain);
		return toStringBuilder.toString();
	}
	/**
	 * Each field is folded in by multiplying the running total by 37 and adding that field's hash,
	 * starting from 17. With handler hash h, the result is (((17*37 + h)*37 + user)*37 +
	 * folderPath)*37 + adminDomain.
	 */
	public int hashCode(){
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append(COMMAND_HANDLER);
		hashCodeBuilder.append(user);
		hashCodeBuilder.append(folderPath);
		hashCodeBuilder.append(adminDomain);
		return hashCodeBuilder.toHashCode();
	}

	/**
	 * EqualsBuilder compares the handler first, then user, folder path and admin domain. It stops
	 * comparing at the first pair that differs, and two nulls count as equal.
	 */
	public boolean equals(Object obj){
		if(this == obj) {return true;}
		if(obj instanceof CsvSubFolder){
			CsvSubFolder command = (CsvSubFolder) obj;
			EqualsBuilder blder = new EqualsBuilder();
			blder.append(COMMAND_HANDLER, command.COMMAND_HANDLER);
			blder.append(user, command.user);
			blder.append(folderPath, command.folderPath);
			blder.append(adminDomain, command.adminDomain);
			return blder.isEquals();
		}else{
			return false;}
	}	
	
}
