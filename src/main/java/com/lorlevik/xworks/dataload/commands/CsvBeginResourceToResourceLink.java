/*
 * Holds the settings of one begin-resource-to-resource link load command as a string-only bean
 * that XStream reads from and writes to XML. Per its annotations, the class maps to a
 * csvBeginResourceToResourceLink element, the handler field maps to an attribute on that element,
 * and every other field maps to a child element named with a csv prefix. Values start empty, and
 * each setter stores its argument and returns it. toString, hashCode and equals all walk the same
 * twenty-one fields, so instances that compare equal also hash alike.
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
 * Encapsulates the settings required to execute a loadLink Resource_To_Resource Load Command.
 */
@XStreamAlias( "csvBeginResourceToResourceLink" )
public class CsvBeginResourceToResourceLink extends BaseDataLoadCommand {

	/**
	 * Because of XStreamAsAttribute, this value is written as a handler attribute of the command
	 * element rather than as a child element. No accessor exists for it, and nothing in the class
	 * changes it after the initializer, but XStream can overwrite it from the attribute when
	 * reading XML. Since equals and hashCode include it, two commands whose handler attributes
	 * differ never compare equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias( "handler" )
	private String COMMAND_HANDLER = "com.lorlevik.windchill.mpml.resource.LoadResource.beginAddResourceToResource";

	/**
	 * Each alias fixes the XML element name independently of the Java field name. A field can
	 * therefore be renamed freely, while changing an alias stops existing XML from mapping onto
	 * that field. The empty-string defaults mean a newly constructed command prints and compares
	 * with empty values instead of null.
	 */
	@XStreamAlias( "csvtypedef" )
	private String typedef = "";

	@XStreamAlias( "csvassemblyPartNumber" )
	private String assemblyPartNumber = "";

	@XStreamAlias( "csvassemblyPartVersion" )
	private String assemblyPartVersion = "";

	@XStreamAlias( "csvconstituentPartNumber" )
	private String constituentPartNumber = "";

	/**
	 * The quantity is kept as text, and nothing in this class parses or range-checks it, so values
	 * such as 2.5, -1 or an empty string pass through unchanged.
	 */
	@XStreamAlias( "csvconstituentPartQty" )
	private String constituentPartQty = "";

	@XStreamAlias( "csvconstituentPartUnit" )
	private String constituentPartUnit = "";

	@XStreamAlias( "csvcomponentId" )
	private String componentId = "";

	@XStreamAlias( "csvinclusionOption" )
	private String inclusionOption = "";

	@XStreamAlias( "csvquantityOption" )
	private String quantityOption = "";

	@XStreamAlias( "csvreference" )
	private String reference = "";

	/**
	 * Line and find numbers are also plain strings compared as text in equals, so 010 and 10 count
	 * as different values.
	 */
	@XStreamAlias( "csvlineNumber" )
	private String lineNumber = "";

	@XStreamAlias( "csvfindNumber" )
	private String findNumber = "";

	@XStreamAlias( "csvoccurrenceLocation" )
	private String occurrenceLocation = "";

	@XStreamAlias( "csvreferenceDesignator" )
	private String referenceDesignator = "";

	/**
	 * Iteration, view and the two variation values sit beside number and version as further text
	 * settings, and the class sets no relationship among them and checks none.
	 */
	@XStreamAlias( "csvassemblyPartIteration" )
	private String assemblyPartIteration = "";

	@XStreamAlias( "csvassemblyPartView" )
	private String assemblyPartView = "";

	@XStreamAlias( "csvassemblyPartVariation1" )
	private String assemblyPartVariation1 = "";

	@XStreamAlias( "csvassemblyPartVariation2" )
	private String assemblyPartVariation2 = "";

	@XStreamAlias( "csvorganizationName" )
	private String organizationName = "";

	@XStreamAlias( "csvorganizationID" )
	private String organizationID = "";

	/**
	 * @return the typedef
	 */
	public String getTypedef() {
		return typedef;
	}

	/**
	 * @param typedef
	 *            the typedef to set
	 */
	public String setTypedef( final String typedef ) {
		// Returns the value just stored, not this, so calls cannot be chained builder-style. Like
		// every setter in the class, it performs no validation: null or empty input replaces the
		// current value as given. A stored null later prints as <null> in toString and is matched
		// only by another null in equals.
		this.typedef = typedef;
		return typedef;
	}

	/**
	 * @return the assemblyPartNumber
	 */
	public String getAssemblyPartNumber() {
		return assemblyPartNumber;
	}

	/**
	 * @param assemblyPartNumber
	 *            the assemblyPartNumber to set
	 */
	public String setAssemblyPartNumber( final String assemblyPartNumber ) {
		this.assemblyPartNumber = assemblyPartNumber;
		return assemblyPartNumber;
	}

	/**
	 * @return the assemblyPartVersion
	 */
	public String getAssemblyPartVersion() {
		return assemblyPartVersion;
	}

	/**
	 * @param assemblyPartVersion
	 *            the assemblyPartVersion to set
	 */
	public String setAssemblyPartVersion( final String assemblyPartVersion ) {
		this.assemblyPartVersion = assemblyPartVersion;
		return assemblyPartVersion;
	}

	/**
	 * @return the constituentPartNumber
	 */
	public String getConstituentPartNumber() {
		return constituentPartNumber;
	}

	/**
	 * @param constituentPartNumber
	 *            the constituentPartNumber to set
	 */
	public String setConstituentPartNumber( final String constituentPartNumber ) {
		this.constituentPartNumber = constituentPartNumber;
		return constituentPartNumber;
	}

	/**
	 * @return the constituentPartQty
	 */
	public String getConstituentPartQty() {
		return constituentPartQty;
	}

	/**
	 * @param constituentPartQty
	 *            the constituentPartQty to set
	 */
	public String setConstituentPartQty( final String constituentPartQty ) {
		// Assigning null here is allowed; hashCode then folds the field in as a bare
		// multiplication by 37 instead of adding a string hash, so the object still hashes without
		// error.
		this.constituentPartQty = constituentPartQty;
		return constituentPartQty;
	}

	/**
	 * @return the constituentPartUnit
	 */
	public String getConstituentPartUnit() {
		return constituentPartUnit;
	}

	/**
	 * @param constituentPartUnit
	 *            the constituentPartUnit to set
	 */
	public String setConstituentPartUnit( final String constituentPartUnit ) {
		this.constituentPartUnit = constituentPartUnit;
		return constituentPartUnit;
	}

	/**
	 * @return the componentId
	 */
	public String getComponentId() {
		return componentId;
	}

	/**
	 * @param componentId
	 *            the componentId to set
	 */
	public String setComponentId( final String componentId ) {
		this.componentId = componentId;
		return componentId;
	}

	/**
	 * @return the inclusionOption
	 */
	public String getInclusionOption() {
		return inclusionOption;
	}

	/**
	 * @param inclusionOption
	 *            the inclusionOption to set
	 */
	public String setInclusionOption( final String inclusionOption ) {
		this.inclusionOption = inclusionOption;
		return inclusionOption;
	}

	/**
	 * @return the quantityOption
	 */
	public String getQuantityOption() {
		return quantityOption;
	}

	/**
	 * @param quantityOption
	 *            the quantityOption to set
	 */
	public String setQuantityOption( final String quantityOption ) {
		this.quantityOption = quantityOption;
		return quantityOption;
	}

	/**
	 * @return the reference
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * @param reference
	 *            the reference to set
	 */
	public String setReference( final String reference ) {
		this.reference = reference;
		return reference;
	}

	/**
	 * @return the lineNumber
	 */
	public String getLineNumber() {
		return lineNumber;
	}

	/**
	 * @param lineNumber
	 *            the lineNumber to set
	 */
	public String setLineNumber( final String lineNumber ) {
		this.lineNumber = lineNumber;
		return lineNumber;
	}

	/**
	 * @return the findNumber
	 */
	public String getFindNumber() {
		return findNumber;
	}

	/**
	 * @param findNumber
	 *            the findNumber to set
	 */
	public String setFindNumber( final String findNumber ) {
		this.findNumber = findNumber;
		return findNumber;
	}

	/**
	 * @return the occurrenceLocation
	 */
	public String getOccurrenceLocation() {
		return occurrenceLocation;
	}

	/**
	 * @param occurrenceLocation
	 *            the occurrenceLocation to set
	 */
	public String setOccurrenceLocation( final String occurrenceLocation ) {
		this.occurrenceLocation = occurrenceLocation;
		return occurrenceLocation;
	}

	/**
	 * @return the referenceDesignator
	 */
	public String getReferenceDesignator() {
		return referenceDesignator;
	}

	/**
	 * @param referenceDesignator
	 *            the referenceDesignator to set
	 */
	public String setReferenceDesignator( final String referenceDesignator ) {
		this.referenceDesignator = referenceDesignator;
		return referenceDesignator;
	}

	/**
	 * @return the assemblyPartIteration
	 */
	public String getAssemblyPartIteration() {
		return assemblyPartIteration;
	}

	/**
	 * @param assemblyPartIteration
	 *            the assemblyPartIteration to set
	 */
	public String setAssemblyPartIteration( final String assemblyPartIteration ) {
		this.assemblyPartIteration = assemblyPartIteration;
		return assemblyPartIteration;
	}

	/**
	 * @return the assemblyPartView
	 */
	public String getAssemblyPartView() {
		return assemblyPartView;
	}

	/**
	 * @param assemblyPartView
	 *            the assemblyPartView to set
	 */
	public String setAssemblyPartView( final String assemblyPartView ) {
		this.assemblyPartView = assemblyPartView;
		return assemblyPartView;
	}

	/**
	 * @return the assemblyPartVariation1
	 */
	public String getAssemblyPartVariation1() {
		return assemblyPartVariation1;
	}

	/**
	 * @param assemblyPartVariation1
	 *            the assemblyPartVariation1 to set
	 */
	public String setAssemblyPartVariation1( final String assemblyPartVariation1 ) {
		this.assemblyPartVariation1 = assemblyPartVariation1;
		return assemblyPartVariation1;
	}

	/**
	 * @return the assemblyPartVariation2
	 */
	public String getAssemblyPartVariation2() {
		return assemblyPartVariation2;
	}

	/**
	 * @param assemblyPartVariation2
	 *            the assemblyPartVariation2 to set
	 */
	public String setAssemblyPartVariation2( final String assemblyPartVariation2 ) {
		this.assemblyPartVariation2 = assemblyPartVariation2;
		return assemblyPartVariation2;
	}

	/**
	 * @return the organizationName
	 */
	public String getOrganizationName() {
		return organizationName;
	}

	/**
	 * @param organizationName
	 *            the organizationName to set
	 */
	public String setOrganizationName( final String organizationName ) {
		this.organizationName = organizationName;
		return organizationName;
	}

	/**
	 * @return the organizationID
	 */
	public String getOrganizationID() {
		return organizationID;
	}

	/**
	 * @param organizationID
	 *            the organizationID to set
	 */
	public String setOrganizationID( final String organizationID ) {
		// This is the last of the settings. Any field added after it must also be appended in
		// toString, hashCode and equals below, or those methods will disagree about which state
		// matters.
		this.organizationID = organizationID;
		return organizationID;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// DEFAULT_STYLE produces the class name, an @ with the identity hash in hex, and then
		// name=value pairs in brackets in the order of the appends, for example
		// CsvBeginResourceToResourceLink@1a2b3c[COMMAND_HANDLER=...,typedef=,...]. The identity
		// hash makes the text differ between equal instances, so it suits logging rather than
		// comparison.
		final ToStringBuilder builder = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );
		builder.append( "COMMAND_HANDLER", this.COMMAND_HANDLER );
		builder.append( "typedef", this.typedef );
		builder.append( "assemblyPartNumber", this.assemblyPartNumber );
		builder.append( "assemblyPartVersion", this.assemblyPartVersion );
		builder.append( "constituentPartNumber", this.constituentPartNumber );
		builder.append( "constituentPartQty", this.constituentPartQty );
		builder.append( "constituentPartUnit", this.constituentPartUnit );
		builder.append( "componentId", this.componentId );
		builder.append( "inclusionOption", this.inclusionOption );
		builder.append( "quantityOption", this.quantityOption );
		builder.append( "reference", this.reference );
		builder.append( "lineNumber", this.lineNumber );
		builder.append( "findNumber", this.findNumber );
		builder.append( "occurrenceLocation", this.occurrenceLocation );
		builder.append( "referenceDesignator", this.referenceDesignator );
		builder.append( "assemblyPartIteration", this.assemblyPartIteration );
		builder.append( "assemblyPartView", this.assemblyPartView );
		builder.append( "assemblyPartVariation1", this.assemblyPartVariation1 );
		builder.append( "assemblyPartVariation2", this.assemblyPartVariation2 );
		builder.append( "organizationName", this.organizationName );
		builder.append( "organizationID", this.organizationID );
		return builder.toString();
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The default builder starts at 17. For each appended string, it multiplies the running
		// total by 37 and adds that string's hashCode, or only multiplies when the value is null.
		// With a single field s, the result would be 17 * 37 + s.hashCode(), that is 629 +
		// s.hashCode(). Every one of these twenty-one appends repeats the pattern, so reordering
		// them changes the hash of every instance.
		final HashCodeBuilder builder = new HashCodeBuilder();
		builder.append( this.COMMAND_HANDLER );
		builder.append( this.typedef );
		builder.append( this.assemblyPartNumber );
		builder.append( this.assemblyPartVersion );
		builder.append( this.constituentPartNumber );
		builder.append( this.constituentPartQty );
		builder.append( this.constituentPartUnit );
		builder.append( this.componentId );
		builder.append( this.inclusionOption );
		builder.append( this.quantityOption );
		builder.append( this.reference );
		builder.append( this.lineNumber );
		builder.append( this.findNumber );
		builder.append( this.occurrenceLocation );
		builder.append( this.referenceDesignator );
		builder.append( this.assemblyPartIteration );
		builder.append( this.assemblyPartView );
		builder.append( this.assemblyPartVariation1 );
		builder.append( this.assemblyPartVariation2 );
		builder.append( this.organizationName );
		builder.append( this.organizationID );
		// The int arithmetic wraps on overflow, so large or negative results are normal and not an
		// error.
		return builder.toHashCode();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals( final Object obj ) {
		// An object always equals itself, and this is checked before any field work.
		if ( this == obj ) {
			return true;
		}
		// instanceof rejects null and also accepts subclass instances. super.equals is never
		// called, so state held in BaseDataLoadCommand takes no part in the comparison; hashCode
		// likewise ignores it.
		if ( obj instanceof CsvBeginResourceToResourceLink ) {
			final CsvBeginResourceToResourceLink other = (CsvBeginResourceToResourceLink)obj;
			// EqualsBuilder compares each pair with String.equals, treating two nulls as equal and
			// a null against a non-null as unequal. After the first mismatching pair it skips the
			// remaining comparisons, and isEquals returns false.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append( this.COMMAND_HANDLER, other.COMMAND_HANDLER );
			builder.append( this.typedef, other.typedef );
			builder.append( this.assemblyPartNumber, other.assemblyPartNumber );
			builder.append( this.assemblyPartVersion, other.assemblyPartVersion );
			builder.append( this.constituentPartNumber, other.constituentPartNumber );
			builder.append( this.constituentPartQty, other.constituentPartQty );
			builder.append( this.constituentPartUnit, other.constituentPartUnit );
			builder.append( this.componentId, other.componentId );
			builder.append( this.inclusionOption, other.inclusionOption );
			builder.append( this.quantityOption, other.quantityOption );
			builder.append( this.reference, other.reference );
			builder.append( this.lineNumber, other.lineNumber );
			builder.append( this.findNumber, other.findNumber );
			builder.append( this.occurrenceLocation, other.occurrenceLocation );
			builder.append( this.referenceDesignator, other.referenceDesignator );
			builder.append( this.assemblyPartIteration, other.assemblyPartIteration );
			builder.append( this.assemblyPartView, other.assemblyPartView );
			builder.append( this.assemblyPartVariation1, other.assemblyPartVariation1 );
			builder.append( this.assemblyPartVariation2, other.assemblyPartVariation2 );
			builder.append( this.organizationName, other.organizationName );
			builder.append( this.organizationID, other.organizationID );
			return builder.isEquals();
		}
		// Any other type, including a CsvBeginSequence, lands here and is unequal.
		return false;
	}

}
