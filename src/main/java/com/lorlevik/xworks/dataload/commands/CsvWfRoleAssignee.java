/*
 * Holds one role-assignee row as plain strings: the role, the required flag, and the completion
 * policy type and value. XStream maps it to a csvWfRoleAssignee element, with the handler string
 * as an attribute and each value as a csv-prefixed child element. No value is parsed, so "true"
 * and "TRUE" for required stay distinct and compare and hash differently. Setters store and return
 * their argument. The three Object methods read the same five fields in one fixed order.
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
 * Data-load command handled by LoadWorkflow.addRoleAssignee.
 */
@XStreamAlias("csvWfRoleAssignee")
public class CsvWfRoleAssignee extends BaseDataLoadCommand
{
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addRoleAssignee";

	@XStreamAlias("csvrole")
	private String role = "";

	/**
	 * Kept as a String, not a boolean, so whatever text the source supplies passes through
	 * unchanged. XStream leaves out null fields when writing, so the empty default keeps this
	 * element present in the output.
	 */
	@XStreamAlias("csvrequired")
	private String required = "";

	@XStreamAlias("csvcompletionPolicyType")
	private String completionPolicyType = "";

	@XStreamAlias("csvcompletionPolicyValue")
	private String completionPolicyValue = "";

	/**
	 * @return role.
	 */
	public String getRole()
	{
		return role;
	}

	/**
	 * @param role: The Role to which this Assignee is assigned.
	 * @return role.
	 */
	public String setRole( String role )
	{
		this.role = role;
		return role;
	}

	/**
	 * @return required.
	 */
	public String getRequired()
	{
		return required;
	}

	/**
	 * @param required: whether the Assignee is required.
	 * @return required.
	 */
	public String setRequired( String required )
	{
		this.required = required;
		return required;
	}

	/**
	 * @return completionPolicyType.
	 */
	public String getCompletionPolicyType()
	{
		return completionPolicyType;
	}

	/**
	 * @param completionPolicyType: the type of the completion policy.
	 * @return completionPolicyType.
	 */
	public String setCompletionPolicyType( String completionPolicyType )
	{
		this.completionPolicyType = completionPolicyType;
		return completionPolicyType;
	}

	/**
	 * @return completionPolicyValue.
	 */
	public String getCompletionPolicyValue()
	{
		return completionPolicyValue;
	}

	/**
	 * @param completionPolicyValue: the value of the completion policy.
	 * @return completionPolicyValue.
	 */
	public String setCompletionPolicyValue( String completionPolicyValue )
	{
		this.completionPolicyValue = completionPolicyValue;
		return completionPolicyValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// DEFAULT_STYLE prints the class name and identity hash followed by bracketed name=value
		// pairs, for example CsvWfRoleAssignee@<identity
		// hash>[COMMAND_HANDLER=...addRoleAssignee,role=,required=,...]. A null field shows as
		// <null>.
		ToStringBuilder b = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		b.append( "COMMAND_HANDLER", COMMAND_HANDLER );
		b.append( "role", role );
		b.append( "required", required );
		b.append( "completionPolicyType", completionPolicyType );
		b.append( "completionPolicyValue", completionPolicyValue );

		return b.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// HashCodeBuilder starts at 17 and multiplies by 37 before adding each field's hash, so
		// order matters. For handler hash h and four empty strings the result is
		// ((((17*37+h)*37+0)*37+0)*37+0)*37+0, since "".hashCode() is 0. Swapping two appends
		// would change every hash.
		HashCodeBuilder b = new HashCodeBuilder();
		b.append( COMMAND_HANDLER );
		b.append( role );
		b.append( required );
		b.append( completionPolicyType );
		b.append( completionPolicyValue );

		return b.toHashCode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		if( !( o instanceof CsvWfRoleAssignee ) )
		{
			return false;
		}

		CsvWfRoleAssignee that = ( CsvWfRoleAssignee )o;

		EqualsBuilder b = new EqualsBuilder();
		b.append( COMMAND_HANDLER, that.COMMAND_HANDLER );
		b.append( role, that.role );
		b.append( required, that.required );
		b.append( completionPolicyType, that.completionPolicyType );
		b.append( completionPolicyValue, that.completionPolicyValue );

		return b.isEquals();
	}

}
