/*
 * Represents one alternate unit link record as six strings: a type definition, the parent's type
 * and number, the unit, and a numerator and denominator. XStream aliases map each field to an XML
 * element, and the handler is an attribute. toString, hashCode and equals all cover the handler
 * plus the six fields in one fixed order, so records with identical text are equal and hash alike.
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

@XStreamAlias( value = "csvBeginAlternateUnitLink" )
public class CsvBeginAlternateUnitLink 
extends BaseDataLoadCommand
{
	//The fully qualified service class and method name to be called.
	@XStreamAsAttribute
	@XStreamAlias( value = "handler" )
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.LoadCommonMPMLinks.beginAlternateUnitLink";

	/**
	 * The alias is the XML element name. Fields default to an empty string, so an unset column
	 * reads as "" rather than null.
	 */
	@XStreamAlias( value = "csvtypedef" )
	private String typedef = "";

	/**
	 * The parent's type and number are kept as two separate strings, and no link between them is
	 * checked here.
	 */
	@XStreamAlias( value = "csvparentType" )
	private String parentType = "";

	@XStreamAlias( value = "csvparentNumber" )
	private String parentNumber = "";

	@XStreamAlias( value = "csvalternateUnit" )
	private String alternateUnit = "";

	/**
	 * Numerator and denominator stay text, and this class does no arithmetic with them, so a zero
	 * or non-numeric denominator is not caught here.
	 */
	@XStreamAlias( value = "csvnumerator" )
	private String numerator = "";

	@XStreamAlias( value = "csvdenominator" )
	private String denominator = "";

	public String getTypedef( )
	{
		return this.typedef;
	}

	public String setTypedef( String typedef )
	{
		this.typedef = typedef;
		return this.typedef;
	}

	public String getParentType( )
	{
		return this.parentType;
	}

	public String setParentType( String parentType )
	{
		this.parentType = parentType;
		return this.parentType;
	}

	public String getParentNumber( )
	{
		return this.parentNumber;
	}

	public String setParentNumber( String parentNumber )
	{
		this.parentNumber = parentNumber;
		return this.parentNumber;
	}

	public String getAlternateUnit( )
	{
		return this.alternateUnit;
	}

	/**
	 * Stores the argument unchanged, null included, and returns the stored value, not this.
	 */
	public String setAlternateUnit( String alternateUnit )
	{
		this.alternateUnit = alternateUnit;
		return this.alternateUnit;
	}

	public String getNumerator( )
	{
		return this.numerator;
	}

	public String setNumerator( String numerator )
	{
		this.numerator = numerator;
		return this.numerator;
	}

	public String getDenominator( )
	{
		return this.denominator;
	}

	public String setDenominator( String denominator )
	{
		this.denominator = denominator;
		return this.denominator;
	}

	@Override
	public String toString()
	{
		ToStringBuilder toStringBuilder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		toStringBuilder.append( "COMMAND_HANDLER", this.COMMAND_HANDLER );
		toStringBuilder.append( "typedef", this.typedef );
		toStringBuilder.append( "parentType", this.parentType );
		toStringBuilder.append( "parentNumber", this.parentNumber );
		toStringBuilder.append( "alternateUnit", this.alternateUnit );
		toStringBuilder.append( "numerator", this.numerator );
		toStringBuilder.append( "denominator", this.denominator );
		return toStringBuilder.toString();
	}

	@Override
	public int hashCode()
	{
		// HashCodeBuilder folds seven values, starting at 17 and multiplying by 37 at each step. A
		// null or empty field adds 0 at its step, so the two hash alike although equals separates
		// them.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append( this.COMMAND_HANDLER );
		hashCodeBuilder.append( this.typedef );
		hashCodeBuilder.append( this.parentType );
		hashCodeBuilder.append( this.parentNumber );
		hashCodeBuilder.append( this.alternateUnit );
		hashCodeBuilder.append( this.numerator );
		hashCodeBuilder.append( this.denominator );
		return hashCodeBuilder.toHashCode();
	}

	@Override
	public boolean equals( Object object )
	{
		if ( this == object )
		{
			return true;
		}
		// The instanceof check gives false for null and for other command types. The handler
		// strings must also match, so instances holding different handler values are never equal.
		if ( object instanceof CsvBeginAlternateUnitLink )
		{
			CsvBeginAlternateUnitLink other = (CsvBeginAlternateUnitLink)object;
			EqualsBuilder equalsBuilder = new EqualsBuilder();
			equalsBuilder.append( this.COMMAND_HANDLER, other.COMMAND_HANDLER );
			equalsBuilder.append( this.typedef, other.typedef );
			equalsBuilder.append( this.parentType, other.parentType );
			equalsBuilder.append( this.parentNumber, other.parentNumber );
			equalsBuilder.append( this.alternateUnit, other.alternateUnit );
			equalsBuilder.append( this.numerator, other.numerator );
			equalsBuilder.append( this.denominator, other.denominator );
			return equalsBuilder.isEquals();
		}
	return false;
	}

}
