package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Data load command whose csv fields are passed to the
 * <code>LoadUser.createGroup</code> handler.
 *
 * @see com.lorlevik.xworks.dataload.BaseDataLoadCommand
 */
@XStreamAlias("csvGroup")
public class CsvGroup extends BaseDataLoadCommand {
	/**
	 * The handler is an instance field. XStream writes it as the "handler" attribute of the
	 * csvGroup element, and XML that supplies the attribute overwrites this default. It is
	 * compared in equals and hashed in hashCode.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.load.LoadUser.createGroup";
	@XStreamAlias("csvuser")
	private String user = "";
	@XStreamAlias("csvgroupName")
	private String groupName = "";
	@XStreamAlias("csvdescription")
	private String description = "";
	/**
	 * Unlike the other fields, both the field name and its alias begin with a capital D. XML names
	 * are case sensitive, so the element must be written as csvDirectoryService exactly.
	 */
	@XStreamAlias("csvDirectoryService")
	private String DirectoryService = "";

	/**
	 * an empty constructor to instantiate this commands component for the DSL
	 * 
	 */
	public CsvGroup() {

	}

	/**
	 * getUser returns the value of the Java class attribute named 'user' as a
	 * String.
	 * 
	 * 
	 * @return the value of this objects and <code>user</code> field.
	 */
	public String getUser() {
		return user;
	}

	/**
	 * setUser stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param user
	 *            the new value for the <code>user</code> field.
	 */
	public String setUser(String user) {
		// Returns the stored value, not this object. Null is accepted as given.
		this.user = user;
		return user;
	}

	/**
	 * getGroupName returns the value of the Java class attribute named
	 * 'groupName' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>groupName</code> field.
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * setGroupName stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param groupName
	 *            the new value for the <code>groupName</code> field.
	 */
	public String setGroupName(String groupName) {
		this.groupName = groupName;
		return groupName;
	}

	/**
	 * getDescription returns the value of the Java class attribute named
	 * 'description' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>description</code> field.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * setDescription stores a String representation of the data-model attribute
	 * specified in the DSL
	 * 
	 * 
	 * @param description
	 *            the new value for the <code>description</code> field.
	 */
	public String setDescription(String description) {
		this.description = description;
		return description;
	}

	/**
	 * getDirectoryService returns the value of the Java class attribute named
	 * 'DirectoryService' as a String.
	 * 
	 * 
	 * @return the value of this objects and <code>DirectoryService</code>
	 *         field.
	 */
	public String getDirectoryService() {
		return DirectoryService;
	}

	/**
	 * setDirectoryService stores a String representation of the data-model
	 * attribute specified in the DSL
	 * 
	 * 
	 * @param DirectoryService
	 *            the new value for the <code>DirectoryService</code> field.
	 */
	public String setDirectoryService(String DirectoryService) {
		// The parameter shadows the field, so the this qualifier is what makes the assignment
		// reach the field. Without it, the parameter would be assigned to itself.
		this.DirectoryService = DirectoryService;
		return DirectoryService;
	}

	/**
	 * String representation of this object
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("user", user);
		builder.append("groupName", groupName);
		builder.append("description", description);
		builder.append("DirectoryService", DirectoryService);
		return builder.toString();
	}

	/**
	 * hashCode of this object
	 */
	@Override
	public int hashCode() {
		// Five appends from 17 with multiplier 37, wrapping on int overflow. A null field adds 0,
		// and the field set must match equals.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(user);
		builder.append(groupName);
		builder.append(description);
		builder.append(DirectoryService);
		return builder.toHashCode();
	}

	/**
	 * equals comparison of this objects attributes versus the attributes of the
	 * provided object.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof admits subclasses, and only the fields declared here are compared.
		if (obj instanceof CsvGroup) {
			CsvGroup other = (CsvGroup) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.user, other.user);
			builder.append(this.groupName, other.groupName);
			builder.append(this.description, other.description);
			builder.append(this.DirectoryService, other.DirectoryService);
			return builder.isEquals();
		}
		return false;
	}

}
