/*
 * Carries the option set and reference designator of one basic expression assignment. The text is
 * bound to XML by XStream aliases, and the handler name is written as an attribute. toString,
 * hashCode and equals each cover the handler and both fields in the same order.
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

@XStreamAlias( value = "csvBeginAssignBasicExpression" )
public class CsvBeginAssignBasicExpression 
extends BaseDataLoadCommand
{
	//The fully qualified service class and method name to be called.
	@XStreamAsAttribute
	@XStreamAlias( value = "handler" )
	private String COMMAND_HANDLER = "com.lorlevik.windchill.option.load.Loader.beginAssignBasicExpression";

	/**
	 * The alias is the XML element name. The field defaults to an empty string, so an unset value
	 * reads as "" rather than null.
	 */
	@XStreamAlias( value = "csvoptionSet" )
	private String optionSet = "";

	@XStreamAlias( value = "csvreferenceDesignator" )
	private String referenceDesignator = "";

	public String getOptionSet( )
	{
		return this.optionSet;
	}

	/**
	 * Stores the argument unchanged, null included, and returns that value rather than this, so
	 * calls cannot be chained.
	 */
	public String setOptionSet( String optionSet )
	{
		this.optionSet = optionSet;
		return this.optionSet;
	}

	public String getReferenceDesignator( )
	{
		return this.referenceDesignator;
	}

	public String setReferenceDesignator( String referenceDesignator )
	{
		this.referenceDesignator = referenceDesignator;
		return this.referenceDesignator;
	}

	@Override
	public String toString()
	{
		// DEFAULT_STYLE output starts with the class name and identity hash, so equal instances
		// still print differently.
		ToStringBuilder toStringBuilder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		toStringBuilder.append( "COMMAND_HANDLER", this.COMMAND_HANDLER );
		toStringBuilder.append( "optionSet", this.optionSet );
		toStringBuilder.append( "referenceDesignator", this.referenceDesignator );
		return toStringBuilder.toString();
	}

	@Override
	public int hashCode()
	{
		// A null field and an empty one both add 0 here, because "".hashCode() is 0. Equal objects
		// therefore always hash alike, but a matching hash does not prove equality.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append( this.COMMAND_HANDLER );
		hashCodeBuilder.append( this.optionSet );
		hashCodeBuilder.append( this.referenceDesignator );
		return hashCodeBuilder.toHashCode();
	}

	@Override
	public boolean equals( Object object )
	{
		if ( this == object )
		{
			return true;
		}
		// This class and CsvBeginAssignBasicIndependentExpression have the same field names, yet
		// neither extends the other, so this test keeps their instances from comparing equal.
		if ( object instanceof CsvBeginAssignBasicExpression )
		{
			CsvBeginAssignBasicExpression other = (CsvBeginAssignBasicExpression)object;
			EqualsBuilder equalsBuilder = new EqualsBuilder();
			equalsBuilder.append( this.COMMAND_HANDLER, other.COMMAND_HANDLER );
			equalsBuilder.append( this.optionSet, other.optionSet );
			equalsBuilder.append( this.referenceDesignator, other.referenceDesignator );
			return equalsBuilder.isEquals();
		}
	return false;
	}

}
