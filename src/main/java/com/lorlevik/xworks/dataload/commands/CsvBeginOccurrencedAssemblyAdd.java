package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/** Instance variable mapping for CsvBeginOccurrencedAssemblyAdd. */
@XStreamAlias(value="csvBeginOccurrencedAssemblyAdd")
public class CsvBeginOccurrencedAssemblyAdd extends BaseDataLoadCommand {
	
	/** The command handler. */
	@XStreamAsAttribute
	@XStreamAlias(value="handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.beginOccurrencedAssemblyAdd";
	
	/** assemblyPartNumber Field for csv. */
	@XStreamAlias(value="csvassemblyPartNumber")
	private String assemblyPartNumber = "";
	
	/** assemblyPartVersion Field for csv. */
	@XStreamAlias(value="csvassemblyPartVersion")
	private String assemblyPartVersion = "";
	
	/** constituentPartNumber Field for csv. */
	@XStreamAlias(value="csvconstituentPartNumber")
	private String constituentPartNumber = "";
	
	/** constituentPartQty Field for csv. */
	@XStreamAlias(value="csvconstituentPartQty")
	private String constituentPartQty = "";
	
	/** constituentPartUnit Field for csv. */
	@XStreamAlias(value="csvconstituentPartUnit")
	private String constituentPartUnit = "";
	
	/** componentId Field for csv. */
	@XStreamAlias(value="csvcomponentId")
	private String componentId = "";
	
	/** inclusionOption Field for csv. */
	@XStreamAlias(value="csvinclusionOption")
	private String inclusionOption = "";
	
	/** quantityOption Field for csv. */
	@XStreamAlias(value="csvquantityOption")
	private String quantityOption = "";
	
	/** reference Field for csv. */
	@XStreamAlias(value="csvreference")
	private String reference = "";
	
	/** lineNumber Field for csv. */
	@XStreamAlias(value="csvlineNumber")
	private String lineNumber = "";
	
	/** findNumber Field for csv. */
	@XStreamAlias(value="csvfindNumber")
	private String findNumber = "";
	
	/** occurrenceLocation Field for csv. */
	@XStreamAlias(value="csvoccurrenceLocation")
	private String occurrenceLocation = "";
	
	/** referenceDesignator Field for csv. */
	@XStreamAlias(value="csvreferenceDesignator")
	private String referenceDesignator = "";
	
	/** assemblyPartIteration Field for csv. */
	@XStreamAlias(value="csvassemblyPartIteration")
	private String assemblyPartIteration = "";
	
	/** assemblyPartView Field for csv. */
	@XStreamAlias(value="csvassemblyPartView")
	private String assemblyPartView = "";
	
	/** assemblyPartVariation1 Field for csv. */
	@XStreamAlias(value="csvassemblyPartVariation1")
	private String assemblyPartVariation1 = "";
	
	/** assemblyPartVariation2 Field for csv. */
	@XStreamAlias(value="csvassemblyPartVariation2")
	private String assemblyPartVariation2 = "";
	
	/** organizationName Field for csv. */
	@XStreamAlias(value="csvorganizationName")
	private String organizationName = "";
	
	/** organizationID Field for csv. */
	@XStreamAlias(value="csvorganizationID")
	private String organizationID = "";
	
	/** Empty Constructor for CsvBeginOccurrencedAssemblyAdd */
	public CsvBeginOccurrencedAssemblyAdd() {
	}
	
	/** getAssemblyPartNumber.
	 * @return the assemblyPartNumber. */ 
	public String getAssemblyPartNumber() {
		// The stored String is returned directly. Strings are immutable, so callers cannot change
		// the field through it.
		return assemblyPartNumber;
	}

	/** setAssemblyPartNumber.
	 * @param aAssemblyPartNumber - new assemblyPartNumber for assemblyPartNumber. */
	public String setAssemblyPartNumber(final String aAssemblyPartNumber) {
		// Returns the argument, not the previous value. Null is stored as given and replaces the
		// empty-string default.
		assemblyPartNumber = aAssemblyPartNumber;
		return aAssemblyPartNumber;
	}
	
	/** getAssemblyPartVersion.
	 * @return the assemblyPartVersion. */ 
	public String getAssemblyPartVersion() {
		return assemblyPartVersion;
	}

	/** setAssemblyPartVersion.
	 * @param aAssemblyPartVersion - new assemblyPartVersion for assemblyPartVersion. */
	public String setAssemblyPartVersion(final String aAssemblyPartVersion) {
		assemblyPartVersion = aAssemblyPartVersion;
		return aAssemblyPartVersion;
	}
	
	/** getConstituentPartNumber.
	 * @return the constituentPartNumber. */ 
	public String getConstituentPartNumber() {
		return constituentPartNumber;
	}

	/** setConstituentPartNumber.
	 * @param aConstituentPartNumber - new constituentPartNumber for constituentPartNumber. */
	public String setConstituentPartNumber(final String aConstituentPartNumber) {
		constituentPartNumber = aConstituentPartNumber;
		return aConstituentPartNumber;
	}
	
	/** getConstituentPartQty.
	 * @return the constituentPartQty. */ 
	public String getConstituentPartQty() {
		// The quantity is held as text and never parsed here. An empty, non-numeric or negative
		// value is stored and returned unchanged.
		return constituentPartQty;
	}

	/** setConstituentPartQty.
	 * @param aConstituentPartQty - new constituentPartQty for constituentPartQty. */
	public String setConstituentPartQty(final String aConstituentPartQty) {
		constituentPartQty = aConstituentPartQty;
		return aConstituentPartQty;
	}
	
	/** getConstituentPartUnit.
	 * @return the constituentPartUnit. */ 
	public String getConstituentPartUnit() {
		return constituentPartUnit;
	}

	/** setConstituentPartUnit.
	 * @param aConstituentPartUnit - new constituentPartUnit for constituentPartUnit. */
	public String setConstituentPartUnit(final String aConstituentPartUnit) {
		constituentPartUnit = aConstituentPartUnit;
		return aConstituentPartUnit;
	}
	
	/** getComponentId.
	 * @return the componentId. */ 
	public String getComponentId() {
		return componentId;
	}

	/** setComponentId.
	 * @param aComponentId - new componentId for componentId. */
	public String setComponentId(final String aComponentId) {
		componentId = aComponentId;
		return aComponentId;
	}
	
	/** getInclusionOption.
	 * @return the inclusionOption. */ 
	public String getInclusionOption() {
		return inclusionOption;
	}

	/** setInclusionOption.
	 * @param aInclusionOption - new inclusionOption for inclusionOption. */
	public String setInclusionOption(final String aInclusionOption) {
		// inclusionOption and quantityOption are free text, and any value, including the empty
		// default, is accepted.
		inclusionOption = aInclusionOption;
		return aInclusionOption;
	}
	
	/** getQuantityOption.
	 * @return the quantityOption. */ 
	public String getQuantityOption() {
		return quantityOption;
	}

	/** setQuantityOption.
	 * @param aQuantityOption - new quantityOption for quantityOption. */
	public String setQuantityOption(final String aQuantityOption) {
		quantityOption = aQuantityOption;
		return aQuantityOption;
	}
	
	/** getReference.
	 * @return the reference. */ 
	public String getReference() {
		return reference;
	}

	/** setReference.
	 * @param aReference - new reference for reference. */
	public String setReference(final String aReference) {
		reference = aReference;
		return aReference;
	}
	
	/** getLineNumber.
	 * @return the lineNumber. */ 
	public String getLineNumber() {
		return lineNumber;
	}

	/** setLineNumber.
	 * @param aLineNumber - new lineNumber for lineNumber. */
	public String setLineNumber(final String aLineNumber) {
		// lineNumber, like findNumber, is a string, so "10" and "010" are different values for
		// equals and hashCode.
		lineNumber = aLineNumber;
		return aLineNumber;
	}
	
	/** getFindNumber.
	 * @return the findNumber. */ 
	public String getFindNumber() {
		return findNumber;
	}

	/** setFindNumber.
	 * @param aFindNumber - new findNumber for findNumber. */
	public String setFindNumber(final String aFindNumber) {
		findNumber = aFindNumber;
		return aFindNumber;
	}
	
	/** getOccurrenceLocation.
	 * @return the occurrenceLocation. */ 
	public String getOccurrenceLocation() {
		return occurrenceLocation;
	}

	/** setOccurrenceLocation.
	 * @param aOccurrenceLocation - new occurrenceLocation for occurrenceLocation. */
	public String setOccurrenceLocation(final String aOccurrenceLocation) {
		occurrenceLocation = aOccurrenceLocation;
		return aOccurrenceLocation;
	}
	
	/** getReferenceDesignator.
	 * @return the referenceDesignator. */ 
	public String getReferenceDesignator() {
		return referenceDesignator;
	}

	/** setReferenceDesignator.
	 * @param aReferenceDesignator - new referenceDesignator for referenceDesignator. */
	public String setReferenceDesignator(final String aReferenceDesignator) {
		referenceDesignator = aReferenceDesignator;
		return aReferenceDesignator;
	}
	
	/** getAssemblyPartIteration.
	 * @return the assemblyPartIteration. */ 
	public String getAssemblyPartIteration() {
		// Version, iteration, view and the two variations are five separate fields. Each one
		// counts in equals, hashCode and toString even when left at its empty default.
		return assemblyPartIteration;
	}

	/** setAssemblyPartIteration.
	 * @param aAssemblyPartIteration - new assemblyPartIteration for assemblyPartIteration. */
	public String setAssemblyPartIteration(final String aAssemblyPartIteration) {
		assemblyPartIteration = aAssemblyPartIteration;
		return aAssemblyPartIteration;
	}
	
	/** getAssemblyPartView.
	 * @return the assemblyPartView. */ 
	public String getAssemblyPartView() {
		return assemblyPartView;
	}

	/** setAssemblyPartView.
	 * @param aAssemblyPartView - new assemblyPartView for assemblyPartView. */
	public String setAssemblyPartView(final String aAssemblyPartView) {
		assemblyPartView = aAssemblyPartView;
		return aAssemblyPartView;
	}
	
	/** getAssemblyPartVariation1.
	 * @return the assemblyPartVariation1. */ 
	public String getAssemblyPartVariation1() {
		return assemblyPartVariation1;
	}

	/** setAssemblyPartVariation1.
	 * @param aAssemblyPartVariation1 - new assemblyPartVariation1 for assemblyPartVariation1. */
	public String setAssemblyPartVariation1(final String aAssemblyPartVariation1) {
		assemblyPartVariation1 = aAssemblyPartVariation1;
		return aAssemblyPartVariation1;
	}
	
	/** getAssemblyPartVariation2.
	 * @return the assemblyPartVariation2. */ 
	public String getAssemblyPartVariation2() {
		return assemblyPartVariation2;
	}

	/** setAssemblyPartVariation2.
	 * @param aAssemblyPartVariation2 - new assemblyPartVariation2 for assemblyPartVariation2. */
	public String setAssemblyPartVariation2(final String aAssemblyPartVariation2) {
		assemblyPartVariation2 = aAssemblyPartVariation2;
		return aAssemblyPartVariation2;
	}
	
	/** getOrganizationName.
	 * @return the organizationName. */ 
	public String getOrganizationName() {
		return organizationName;
	}

	/** setOrganizationName.
	 * @param aOrganizationName - new organizationName for organizationName. */
	public String setOrganizationName(final String aOrganizationName) {
		organizationName = aOrganizationName;
		return aOrganizationName;
	}
	
	/** getOrganizationID.
	 * @return the organizationID. */ 
	public String getOrganizationID() {
		// organizationID is compared case-sensitively and independently of organizationName, so
		// both must match for two commands to be equal.
		return organizationID;
	}

	/** setOrganizationID.
	 * @param aOrganizationID - new organizationID for organizationID. */
	public String setOrganizationID(final String aOrganizationID) {
		organizationID = aOrganizationID;
		return aOrganizationID;
	}
	
	@Override
	public String toString() {
		final ToStringBuilder builder =
				new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
	
		// Prints all nineteen fields after the handler in declaration order, as name=value pairs
		// in brackets after the class name and identity hash. Nulls appear as <null>.
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("assemblyPartNumber", assemblyPartNumber);
		builder.append("assemblyPartVersion", assemblyPartVersion);
		builder.append("constituentPartNumber", constituentPartNumber);
		builder.append("constituentPartQty", constituentPartQty);
		builder.append("constituentPartUnit", constituentPartUnit);
		builder.append("componentId", componentId);
		builder.append("inclusionOption", inclusionOption);
		builder.append("quantityOption", quantityOption);
		builder.append("reference", reference);
		builder.append("lineNumber", lineNumber);
		builder.append("findNumber", findNumber);
		builder.append("occurrenceLocation", occurrenceLocation);
		builder.append("referenceDesignator", referenceDesignator);
		builder.append("assemblyPartIteration", assemblyPartIteration);
		builder.append("assemblyPartView", assemblyPartView);
		builder.append("assemblyPartVariation1", assemblyPartVariation1);
		builder.append("assemblyPartVariation2", assemblyPartVariation2);
		builder.append("organizationName", organizationName);
		builder.append("organizationID", organizationID);
		return builder.toString();
	}
	
	/**
	 * All fields are mutable, so an instance used as a map key or set element must not be changed
	 * while stored, or lookups will miss it.
	 */
	@Override
	public int hashCode() {
		// Hashes the handler plus all nineteen data fields in the same order equals uses. The
		// total starts at 17 and each append computes total*37 + h(field), with null as 0. After
		// twenty appends the int has wrapped many times, as int arithmetic does.
		final HashCodeBuilder builder = new HashCodeBuilder();
	
		// Appending the same values in another order gives a different hash, though equality would
		// not change.
		builder.append(COMMAND_HANDLER);
		builder.append(assemblyPartNumber);
		builder.append(assemblyPartVersion);
		builder.append(constituentPartNumber);
		builder.append(constituentPartQty);
		builder.append(constituentPartUnit);
		builder.append(componentId);
		builder.append(inclusionOption);
		builder.append(quantityOption);
		builder.append(reference);
		builder.append(lineNumber);
		builder.append(findNumber);
		builder.append(occurrenceLocation);
		builder.append(referenceDesignator);
		builder.append(assemblyPartIteration);
		builder.append(assemblyPartView);
		builder.append(assemblyPartVariation1);
		builder.append(assemblyPartVariation2);
		builder.append(organizationName);
		builder.append(organizationID);
		return builder.toHashCode();
	}
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) { return true; }
		// The instanceof test returns false for null and accepts subclasses.
		if (o instanceof CsvBeginOccurrencedAssemblyAdd) {
			final CsvBeginOccurrencedAssemblyAdd rhs = (CsvBeginOccurrencedAssemblyAdd) o;
	
			final EqualsBuilder builder = new EqualsBuilder();
	
			// The handler attribute takes part in equality. An instance deserialized with a
			// different handler value differs from another even when all data fields match.
			builder.append(COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			// Once a pair differs, the remaining appends do nothing, so field order affects only
			// how soon the check ends, not its result.
			builder.append(assemblyPartNumber, rhs.assemblyPartNumber);
			builder.append(assemblyPartVersion, rhs.assemblyPartVersion);
			builder.append(constituentPartNumber, rhs.constituentPartNumber);
			builder.append(constituentPartQty, rhs.constituentPartQty);
			builder.append(constituentPartUnit, rhs.constituentPartUnit);
			builder.append(componentId, rhs.componentId);
			builder.append(inclusionOption, rhs.inclusionOption);
			builder.append(quantityOption, rhs.quantityOption);
			builder.append(reference, rhs.reference);
			builder.append(lineNumber, rhs.lineNumber);
			builder.append(findNumber, rhs.findNumber);
			builder.append(occurrenceLocation, rhs.occurrenceLocation);
			builder.append(referenceDesignator, rhs.referenceDesignator);
			builder.append(assemblyPartIteration, rhs.assemblyPartIteration);
			builder.append(assemblyPartView, rhs.assemblyPartView);
			builder.append(assemblyPartVariation1, rhs.assemblyPartVariation1);
			builder.append(assemblyPartVariation2, rhs.assemblyPartVariation2);
			builder.append(organizationName, rhs.organizationName);
			builder.append(organizationID, rhs.organizationID);
	
			return builder.isEquals();
		}

		return false;
	}
}
