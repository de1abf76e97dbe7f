/*
 * Holds one role-reset row, a role and the value it is reset to, as strings. XStream maps it to a
 * csvWfRoleResetMap element with the handler as an attribute. Setters store and return their
 * argument without checks. Equality, hashing and the text form all cover the handler plus both
 * values, in the same order.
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
 * Data-load command handled by LoadWorkflow.addRoleResetMap.
 */
@XStreamAlias("csvWfRoleResetMap")
public class CsvWfRoleResetMap extends BaseDataLoadCommand
{
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addRoleResetMap";

	@XStreamAlias("csvrole")
	private String role = "";

	/**
	 * Defaults to the empty string, like role. If setReset is given null, XStream skips the field
	 * when writing, so the element disappears from the output.
	 */
	@XStreamAlias("csvreset")
	private String reset = "";

	/**
	 * @return role.
	 */
	public String getRole()
	{
		return role;
	}

	/**
	 * @param role: The Role being reset.
	 * @return role.
	 */
	public String setRole( String role )
	{
		this.role = role;
		return role;
	}

	/**
	 * @return reset.
	 */
	public String getReset()
	{
		return reset;
	}

	/**
	 * @param reset: The role the Role is reset to.
	 * @return reset.
	 */
	public String setReset( String reset )
	{
		this.reset = reset;
		return reset;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		ToStringBuilder b = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		b.append( "COMMAND_HANDLER", COMMAND_HANDLER );
		b.append( "role", role );
		b.append( "reset", reset );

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
		HashCodeBuilder b = new HashCodeBuilder();
		b.append( COMMAND_HANDLER );
		b.append( role );
		b.append( reset );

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
		// The same-reference check comes first and returns true without building anything. A null
		// argument fails the instanceof test and returns false instead of throwing.
		if( this == o )
		{
			return true;
		}
		if( !( o instanceof CsvWfRoleResetMap ) )
		{
			return false;
		}

		CsvWfRoleResetMap that = ( CsvWfRoleResetMap )o;

		EqualsBuilder b = new EqualsBuilder();
		b.append( COMMAND_HANDLER, that.COMMAND_HANDLER );
		b.append( role, that.role );
		b.append( reset, that.reset );

		return b.isEquals();
	}

}
