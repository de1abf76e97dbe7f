/*
 * Holds one data-load command for a notebook template: a fixed handler attribute plus an isUser
 * string bound to the csvisUser element. toString, hashCode and equals all use the same two
 * fields, handler first.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvNotebookTemplate")
public class CsvNotebookTemplate extends BaseDataLoadCommand {
	
	/**
	 * This field is written as the handler attribute and read back from it by XStream. Two
	 * templates whose handler strings differ are never equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER="wt.workflow.notebook.LoadNotebook.createNotebookTemplate";
	
	/**
	 * isUser is a String, not a boolean. Whatever text the csvisUser element holds is stored
	 * unparsed, so "true" and "TRUE" are different values for equals and hashCode.
	 */
	@XStreamAlias("csvisUser")
	private String isUser="";
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()	{
		ToStringBuilder sb = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		sb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		sb.append("isUser",this.isUser);
		return sb.toString();
	}
	
	
	
	public String getIsUser()	{
		return isUser;
	}
	
	/**
	 * This returns the value just stored, not the old one. Null replaces the empty-string default.
	 */
	public String setIsUser(String isUser)	{
		this.isUser=isUser;
		return isUser;
		}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()	{
		// The hashed fields match those compared in equals, which keeps the hashing rule
		// consistent with equality.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.isUser);
		return builder.toHashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)	{
		// most common case - same object
		if (obj == this)
			return true;
		// if obj is null -> result is false
		// if obj is not the same type, handle that special case
		if (!(obj instanceof CsvNotebookTemplate))
		{
			return false;
		}
		CsvNotebookTemplate rhs = (CsvNotebookTemplate) obj;
		// EqualsBuilder treats two nulls as equal but null and an empty string as different.
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER,rhs.COMMAND_HANDLER);
		builder.append(this.isUser,rhs.isUser);
		return builder.isEquals();
	}


}
