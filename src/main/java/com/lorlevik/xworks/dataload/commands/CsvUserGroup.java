/*
 * Holds one command that places a user in a group as six string columns. XStream maps it to an
 * element named csvUserGroup, with the handler as an attribute and the columns as csv-prefixed
 * child elements. Besides user and userName, there are separate directory-service columns for the
 * group name and the user name, plus a general DirectoryService column; all six are independent
 * values. toString, hashCode and equals each walk the handler and the six columns in the same
 * order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvUserGroup")
public class CsvUserGroup extends BaseDataLoadCommand {

	/**
	 * This has no setter; it is still hashed and compared, so it must match for two commands to be
	 * equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.load.LoadUser.createUserGroup";

	/**
	 * user and userName are distinct fields with distinct elements, csvuser and csvuserName;
	 * setting one leaves the other unchanged.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	
	@XStreamAlias("csvgroupName")
	private String groupName = "";
	
	@XStreamAlias("csvgroupNameDirectoryService")
	private String groupNameDirectoryService = "";
	
	@XStreamAlias("csvuserName")
	private String userName = "";
	
	@XStreamAlias("csvuserNameDirectoryService")
	private String userNameDirectoryService = "";
	
	/**
	 * The capitalized name matches the csvDirectoryService element and the same field in the user
	 * command; it does not replace the two per-name directory-service columns above.
	 */
	@XStreamAlias("csvDirectoryService")
	private String DirectoryService = "";
	
	public String getUser() {
		return user;
	}
	/**
	 * The setter returns the stored value, not this, so it cannot be chained.
	 */
	public String setUser(String user) {
		this.user = user;
		return this.user;
	}
	public String getGroupName() {
		return groupName;
	}
	public String setGroupName(String groupName) {
		this.groupName = groupName;
		return this.groupName;
	}
	public String getGroupNameDirectoryService() {
		return groupNameDirectoryService;
	}
	public String setGroupNameDirectoryService(String groupNameDirectoryService) {
		this.groupNameDirectoryService = groupNameDirectoryService;
		return this.groupNameDirectoryService;
	}
	public String getUserName() {
		return userName;
	}
	public String setUserName(String userName) {
		this.userName = userName;
		return this.userName;
	}
	public String getUserNameDirectoryService() {
		return userNameDirectoryService;
	}
	public String setUserNameDirectoryService(String userNameDirectoryService) {
		this.userNameDirectoryService = userNameDirectoryService;
		return this.userNameDirectoryService;
	}
	public String getDirectoryService() {
		return DirectoryService;
	}
	public String setDirectoryService(String DirectoryService) {
		this.DirectoryService = DirectoryService;
		return this.DirectoryService;
	}


	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("user", this.user);
		builder.append("groupName", this.groupName);
		builder.append("groupNameDirectoryService", this.groupNameDirectoryService);
		builder.append("userName", this.userName);
		builder.append("userNameDirectoryService", this.userNameDirectoryService);
		builder.append("DirectoryService", this.DirectoryService);
		return builder.toString();
	}

	/**
	 * With HashCodeBuilder's 17 and 37, the handler's hash h goes in first as 17*37 + h, and each
	 * later field multiplies the running total by 37 before adding its own hash.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.user);
		builder.append(this.groupName);
		builder.append(this.groupNameDirectoryService);
		builder.append(this.userName);
		builder.append(this.userNameDirectoryService);
		builder.append(this.DirectoryService);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Null fails the instanceof test, so equals(null) is false without any field access.
		if (obj instanceof CsvUserGroup) {	
			CsvUserGroup otherObject = (CsvUserGroup) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, otherObject.COMMAND_HANDLER);
			builder.append(this.user, otherObject.user);
			builder.append(this.groupName, otherObject.groupName);
			builder.append(this.groupNameDirectoryService, otherObject.groupNameDirectoryService);
			builder.append(this.userName, otherObject.userName);
			builder.append(this.userNameDirectoryService, otherObject.userNameDirectoryService);
			builder.append(this.DirectoryService, otherObject.DirectoryService);
			return builder.isEquals();
		} else {
			return false;
		}
	}

}
