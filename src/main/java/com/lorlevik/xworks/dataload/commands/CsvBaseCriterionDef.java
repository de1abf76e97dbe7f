/*
 * Carries the path, unique id and primary definition text of one base criterion definition record.
 * XStream aliases map it to XML, with the handler name written as an attribute. toString, hashCode
 * and equals each cover the handler and all three fields in the same order.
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
 * A command object that gets populated from a line of csv input data.
 * The command specified the service class and method to invoke and the data to pass in.
 */

@XStreamAlias( value = "csvBaseCriterionDef" )
public class CsvBaseCriterionDef 
extends BaseDataLoadCommand
{
	//The fully qualified service class and method name to be called.
	@XStreamAsAttribute
	@XStreamAlias( value = "handler" )
	private String COMMAND_HANDLER = "wt.dataops.objectcol.LoadBaseCriterionDef.createBaseCriterionDef";

	/**
	 * The alias is the element name used in XML. The field defaults to an empty string, so an
	 * unset value reads as "" rather than null.
	 */
	@XStreamAlias( value = "csvpath" )
	private String path = "";

	@XStreamAlias( value = "csvuniqueId" )
	private String uniqueId = "";

	@XStreamAlias( value = "csvprimaryDef" )
	private String primaryDef = "";

	public String getPath( )
	{
		return this.path;
	}

	public String setPath( String path )
	{
		this.path = path;
		return this.path;
	}

	public String getUniqueId( )
	{
		return this.uniqueId;
	}

	public String setUniqueId( String uniqueId )
	{
		this.uniqueId = uniqueId;
		return this.uniqueId;
	}

	public String getPrimaryDef( )
	{
		return this.primaryDef;
	}

	/**
	 * Returns the value just stored, which is the argument itself, null included.
	 */
	public String setPrimaryDef( String primaryDef )
	{
		this.primaryDef = primaryDef;
		return this.primaryDef;
	}

	@Override
	public String toString()
	{
		ToStringBuilder toStringBuilder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		toStringBuilder.append( "COMMAND_HANDLER", this.COMMAND_HANDLER );
		toStringBuilder.append( "path", this.path );
		toStringBuilder.append( "uniqueId", this.uniqueId );
		toStringBuilder.append( "primaryDef", this.primaryDef );
		return toStringBuilder.toString();
	}

	@Override
	public int hashCode()
	{
		// A new field must be appended here and in equals and toString alike. A field compared in
		// equals but left out of hashCode still keeps the contract, but one hashed here and not
		// compared in equals breaks it.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append( this.COMMAND_HANDLER );
		hashCodeBuilder.append( this.path );
		hashCodeBuilder.append( this.uniqueId );
		hashCodeBuilder.append( this.primaryDef );
		return hashCodeBuilder.toHashCode();
	}

	@Override
	public boolean equals( Object object )
	{
		if ( this == object )
		{
			return true;
		}
		// A null argument fails the instanceof test, so the method returns false instead of
		// throwing.
		if ( object instanceof CsvBaseCriterionDef )
		{
			CsvBaseCriterionDef other = (CsvBaseCriterionDef)object;
			EqualsBuilder equalsBuilder = new EqualsBuilder();
			equalsBuilder.append( this.COMMAND_HANDLER, other.COMMAND_HANDLER );
			equalsBuilder.append( this.path, other.path );
			equalsBuilder.append( this.uniqueId, other.uniqueId );
			equalsBuilder.append( this.primaryDef, other.primaryDef );
			return equalsBuilder.isEquals();
		}
	return false;
	}

}
