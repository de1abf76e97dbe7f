/*
 * Holds the text of one authorization agreement record as strings and binds it to XML through
 * XStream annotations. The class alias names the element, the handler is written as an attribute,
 * and each data field is a child element under its own alias. Getters and setters only read and
 * store values. toString, hashCode and equals each walk the handler and all seven data fields in
 * the same order, so two records with identical text compare equal and hash alike.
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

@XStreamAlias( value = "csvAuthorizationAgreement" )
public class CsvAuthorizationAgreement
extends BaseDataLoadCommand
{
	//The fully qualified service class and method name to be called.
	@XStreamAsAttribute
	@XStreamAlias( value = "handler" )
	private String COMMAND_HANDLER = "wt.access.agreement.LoadAgreement.createAgreement";

	/**
	 * Each alias is the XML element name XStream reads and writes for its field, so input must use
	 * it exactly as written; the Java field name plays no part in the XML. Every field starts as
	 * an empty string, so an instance built with new reports "" rather than null for a value never
	 * set.
	 */
	@XStreamAlias( value = "csvagreementName" )
	private String agreementName = "";

	/**
	 * Start date, end date and the active flag are held as raw text, and nothing in this class
	 * parses or checks them, so a malformed date or flag is kept unchanged.
	 */
	@XStreamAlias( value = "csvcsvagreementStartDate" )
	private String csvagreementStartDate = "";

	@XStreamAlias( value = "csvcsvagreementEndDate" )
	private String csvagreementEndDate = "";

	@XStreamAlias( value = "csvcsvagreementIsActive" )
	private String csvagreementIsActive = "";

	/**
	 * Change types, parts and principals are each a single string; nothing here splits them into
	 * separate values.
	 */
	@XStreamAlias( value = "csvcsvagreementAuthorizedRelatedChangeTypes" )
	private String csvagreementAuthorizedRelatedChangeTypes = "";

	@XStreamAlias( value = "csvcsvauthorizedParts" )
	private String csvauthorizedParts = "";

	@XStreamAlias( value = "csvcsvauthorizedPrincipals" )
	private String csvauthorizedPrincipals = "";

	public String getAgreementName( )
	{
		return this.agreementName;
	}

	/**
	 * Each setter stores its argument as is, null included, and returns the stored value rather
	 * than this, so setter calls cannot be chained.
	 */
	public String setAgreementName( String agreementName )
	{
		this.agreementName = agreementName;
		return this.agreementName;
	}

	public String getCsvagreementStartDate( )
	{
		return this.csvagreementStartDate;
	}

	public String setCsvagreementStartDate( String csvagreementStartDate )
	{
		this.csvagreementStartDate = csvagreementStartDate;
		return this.csvagreementStartDate;
	}

	public String getCsvagreementEndDate( )
	{
		return this.csvagreementEndDate;
	}

	public String setCsvagreementEndDate( String csvagreementEndDate )
	{
		this.csvagreementEndDate = csvagreementEndDate;
		return this.csvagreementEndDate;
	}

	public String getCsvagreementIsActive( )
	{
		return this.csvagreementIsActive;
	}

	public String setCsvagreementIsActive( String csvagreementIsActive )
	{
		this.csvagreementIsActive = csvagreementIsActive;
		return this.csvagreementIsActive;
	}

	public String getCsvagreementAuthorizedRelatedChangeTypes( )
	{
		return this.csvagreementAuthorizedRelatedChangeTypes;
	}

	public String setCsvagreementAuthorizedRelatedChangeTypes( String csvagreementAuthorizedRelatedChangeTypes )
	{
		this.csvagreementAuthorizedRelatedChangeTypes = csvagreementAuthorizedRelatedChangeTypes;
		return this.csvagreementAuthorizedRelatedChangeTypes;
	}

	public String getCsvauthorizedParts( )
	{
		return this.csvauthorizedParts;
	}

	public String setCsvauthorizedParts( String csvauthorizedParts )
	{
		this.csvauthorizedParts = csvauthorizedParts;
		return this.csvauthorizedParts;
	}

	public String getCsvauthorizedPrincipals( )
	{
		return this.csvauthorizedPrincipals;
	}

	public String setCsvauthorizedPrincipals( String csvauthorizedPrincipals )
	{
		this.csvauthorizedPrincipals = csvauthorizedPrincipals;
		return this.csvauthorizedPrincipals;
	}

	@Override
	public String toString()
	{
		// DEFAULT_STYLE prints the class name and identity hash, then name=value pairs in
		// brackets, so two equal instances still give different strings.
		ToStringBuilder toStringBuilder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		toStringBuilder.append( "COMMAND_HANDLER", this.COMMAND_HANDLER );
		toStringBuilder.append( "agreementName", this.agreementName );
		toStringBuilder.append( "csvagreementStartDate", this.csvagreementStartDate );
		toStringBuilder.append( "csvagreementEndDate", this.csvagreementEndDate );
		toStringBuilder.append( "csvagreementIsActive", this.csvagreementIsActive );
		toStringBuilder.append( "csvagreementAuthorizedRelatedChangeTypes", this.csvagreementAuthorizedRelatedChangeTypes );
		toStringBuilder.append( "csvauthorizedParts", this.csvauthorizedParts );
		toStringBuilder.append( "csvauthorizedPrincipals", this.csvauthorizedPrincipals );
		return toStringBuilder.toString();
	}

	@Override
	public int hashCode()
	{
		// HashCodeBuilder starts at 17 and multiplies by 37 before adding each field's hash. A
		// null field adds 0, and so does an empty string, since "".hashCode() is 0. A field left
		// at "" and one set to null therefore hash alike, while equals tells them apart.
		HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
		hashCodeBuilder.append( this.COMMAND_HANDLER );
		hashCodeBuilder.append( this.agreementName );
		hashCodeBuilder.append( this.csvagreementStartDate );
		hashCodeBuilder.append( this.csvagreementEndDate );
		hashCodeBuilder.append( this.csvagreementIsActive );
		hashCodeBuilder.append( this.csvagreementAuthorizedRelatedChangeTypes );
		hashCodeBuilder.append( this.csvauthorizedParts );
		hashCodeBuilder.append( this.csvauthorizedPrincipals );
		return hashCodeBuilder.toHashCode();
	}

	@Override
	public boolean equals( Object object )
	{
		if ( this == object )
		{
			return true;
		}
		// The instanceof test gives false for null and for any other command type; a subclass
		// passes it and is then compared on these fields only.
		if ( object instanceof CsvAuthorizationAgreement )
		{
			CsvAuthorizationAgreement other = (CsvAuthorizationAgreement)object;
			// EqualsBuilder compares each pair with equals and treats two nulls as equal. Once a
			// pair differs it skips the remaining comparisons. The field list must match the one
			// in hashCode so that equal objects keep equal hashes.
			EqualsBuilder equalsBuilder = new EqualsBuilder();
			equalsBuilder.append( this.COMMAND_HANDLER, other.COMMAND_HANDLER );
			equalsBuilder.append( this.agreementName, other.agreementName );
			equalsBuilder.append( this.csvagreementStartDate, other.csvagreementStartDate );
			equalsBuilder.append( this.csvagreementEndDate, other.csvagreementEndDate );
			equalsBuilder.append( this.csvagreementIsActive, other.csvagreementIsActive );
			equalsBuilder.append( this.csvagreementAuthorizedRelatedChangeTypes, other.csvagreementAuthorizedRelatedChangeTypes );
			equalsBuilder.append( this.csvauthorizedParts, other.csvauthorizedParts );
			equalsBuilder.append( this.csvauthorizedPrincipals, other.csvauthorizedPrincipals );
			return equalsBuilder.isEquals();
		}
	return false;
	}

}
