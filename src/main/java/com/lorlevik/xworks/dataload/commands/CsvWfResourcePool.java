/*
 * Holds one resource-pool row as three strings that XStream maps to a csvWfResourcePool element.
 * The handler string becomes an XML attribute, and each value becomes a csv-prefixed child
 * element. Setters store their argument without any check and return it. toString, hashCode and
 * equals walk the same four fields in the same order, so two instances are equal only when the
 * handler and all three values match.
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
 * Data-load command handled by LoadWorkflow.addResourcePool.
 */
@XStreamAlias("csvWfResourcePool")
public class CsvWfResourcePool extends BaseDataLoadCommand
{
	/**
	 * An instance field rather than a static one, so XStream writes it as the handler attribute.
	 * It also feeds equals and hashCode, so objects whose handlers differ are unequal even when
	 * their CSV values match.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addResourcePool";

	/**
	 * Values start as empty strings, not null. EqualsBuilder treats an empty string and null as
	 * different, so a field set to null no longer matches a default one.
	 */
	@XStreamAlias("csvrole")
	private String role = "";

	@XStreamAlias("csvresourcePoolType")
	private String resourcePoolType = "";

	@XStreamAlias("csvresourcePoolName")
	private String resourcePoolName = "";

	/**
	 * @return role.
	 */
	public String getRole()
	{
		return role;
	}

	/**
	 * @param role: role for the Resource Pool.
	 * @return role
	 */
	public String setRole( String role )
	{
		this.role = role;
		return role;
	}

	/**
	 * @return resourcePoolType.
	 */
	public String getResourcePoolType()
	{
		return resourcePoolType;
	}

	/**
	 * @param resourcePoolType: the type of the resource pool.
	 * @return resourcePoolType.
	 */
	public String setResourcePoolType( String resourcePoolType )
	{
		this.resourcePoolType = resourcePoolType;
		return resourcePoolType;
	}

	/**
	 * @return resourcePoolName.
	 */
	public String getResourcePoolName()
	{
		return resourcePoolName;
	}

	/**
	 * @param resourcePoolName: the name of the resource pool.
	 * @return resourcePoolName.
	 */
	public String setResourcePoolName( String resourcePoolName )
	{
		this.resourcePoolName = resourcePoolName;
		return resourcePoolName;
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
		b.append( "resourcePoolType", resourcePoolType );
		b.append( "resourcePoolName", resourcePoolName );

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
		b.append( resourcePoolType );
		b.append( resourcePoolName );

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
		if( !( o instanceof CsvWfResourcePool ) )
		{
			return false;
		}

		CsvWfResourcePool that = ( CsvWfResourcePool )o;

		EqualsBuilder b = new EqualsBuilder();
		// Only the four fields declared in this class are compared, and no inherited state takes
		// part. hashCode uses the same set, so equal objects always hash alike.
		b.append( COMMAND_HANDLER, that.COMMAND_HANDLER );
		b.append( role, that.role );
		b.append( resourcePoolType, that.resourcePoolType );
		b.append( resourcePoolName, that.resourcePoolName );

		return b.isEquals();
	}

}
