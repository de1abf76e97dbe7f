/*
 * Holds the values of one add-part-to-assembly load row as plain strings, mapped to and from XML
 * by XStream annotations. The class becomes a csvAssemblyAddLoad element, the handler string
 * becomes an attribute on it, and each other field becomes a child element whose name has a csv
 * prefix. Values come in through the setters or deserialization and go out through the getters or
 * serialization, and nothing is parsed or checked here. toString, hashCode and equals all walk the
 * same sixteen fields in the same order, so instances with equal field values hash alike and
 * compare equal.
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
 * These aliases take effect only when the XStream instance processes this class's annotations;
 * otherwise XML uses the fully qualified class and field names.
 */
@XStreamAlias("csvAssemblyAddLoad")
public class CsvAssemblyAddLoad extends BaseDataLoadCommand {
	/**
	 * Written as the handler attribute rather than a child element. It has no setter, so only
	 * deserialization can change it, and because equals and hashCode include it, an instance read
	 * with a different handler value no longer equals one built in code.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String		COMMAND_HANDLER				= "wt.part.LoadPart.addPartToAssemblyLoad";
	
	@XStreamAlias("csvassemblyPartNumber")
	private String		assemblyPartNumber			= "";
	
	@XStreamAlias("csvconstituentPartNumber")
	private String		constituentPartNumber		= "";
	
	/**
	 * Kept as text and never parsed here, so "2" and "2.0" are different values for equals and
	 * hashCode.
	 */
	@XStreamAlias("csvconstituentPartQty")
	private String		constituentPartQty			= "";
	
	@XStreamAlias("csvconstituentPartUnit")
	private String		constituentPartUnit			= "";
	
	@XStreamAlias("csvcomponentId")
	private String		componentId					= "";
	
	@XStreamAlias("csvinclusionOption")
	private String		inclusionOption				= "";
	
	@XStreamAlias("csvquantityOption")
	private String		quantityOption				= "";
	
	@XStreamAlias("csvreference")
	private String		reference					= "";
	
	@XStreamAlias("csvassemblyPartVersion")
	private String		assemblyPartVersion			= "";
	
	@XStreamAlias("csvassemblyPartIteration")
	private String		assemblyPartIteration		= "";
	
	@XStreamAlias("csvassemblyPartView")
	private String		assemblyPartView			= "";
	
	@XStreamAlias("csvassemblyPartVariation1")
	private String		assemblyPartVariation1		= "";
	
	@XStreamAlias("csvassemblyPartVariation2")
	private String		assemblyPartVariation2		= "";
	
	@XStreamAlias("csvorganizationName")
	private String		organizationName			= "";
	
	@XStreamAlias("csvorganizationID")
	private String		organizationID				= "";
	
	public String getAssemblyPartNumber() {
		return assemblyPartNumber;
	}
	
	/**
	 * Returns the argument just stored rather than this object, so setter calls cannot be chained;
	 * a null argument is stored as is and replaces the empty-string default. Every other setter in
	 * the class follows the same pattern.
	 */
	public String setAssemblyPartNumber(String assemblyPartNumber) {
		this.assemblyPartNumber = assemblyPartNumber;
		return assemblyPartNumber;
	}
	
	public String getConstituentPartNumber() {
		return constituentPartNumber;
	}
	
	public String setConstituentPartNumber(String constituentPartNumber) {
		this.constituentPartNumber = constituentPartNumber;
		return constituentPartNumber;
	}
	
	public String getConstituentPartQty() {
		return constituentPartQty;
	}
	
	public String setConstituentPartQty(String constituentPartQty) {
		this.constituentPartQty = constituentPartQty;
		return constituentPartQty;
	}
	
	public String getConstituentPartUnit() {
		return constituentPartUnit;
	}
	
	public String setConstituentPartUnit(String constituentPartUnit) {
		this.constituentPartUnit = constituentPartUnit;
		return constituentPartUnit;
	}
	
	public String getComponentId() {
		return componentId;
	}
	
	public String setComponentId(String componentId) {
		this.componentId = componentId;
		return componentId;
	}
	
	public String getInclusionOption() {
		return inclusionOption;
	}
	
	public String setInclusionOption(String inclusionOption) {
		this.inclusionOption = inclusionOption;
		return inclusionOption;
	}
	
	public String getQuantityOption() {
		return quantityOption;
	}
	
	public String setQuantityOption(String quantityOption) {
		this.quantityOption = quantityOption;
		return quantityOption;
	}
	
	public String getReference() {
		return reference;
	}
	
	public String setReference(String reference) {
		this.reference = reference;
		return reference;
	}
	
	public String getAssemblyPartVersion() {
		return assemblyPartVersion;
	}
	
	public String setAssemblyPartVersion(String assemblyPartVersion) {
		this.assemblyPartVersion = assemblyPartVersion;
		return assemblyPartVersion;
	}
	
	public String getAssemblyPartIteration() {
		return assemblyPartIteration;
	}
	
	public String setAssemblyPartIteration(String assemblyPartIteration) {
		this.assemblyPartIteration = assemblyPartIteration;
		return assemblyPartIteration;
	}
	
	public String getAssemblyPartView() {
		return assemblyPartView;
	}
	
	public String setAssemblyPartView(String assemblyPartView) {
		this.assemblyPartView = assemblyPartView;
		return assemblyPartView;
	}
	
	public String getAssemblyPartVariation1() {
		return assemblyPartVariation1;
	}
	
	public String setAssemblyPartVariation1(String assemblyPartVariation1) {
		this.assemblyPartVariation1 = assemblyPartVariation1;
		return assemblyPartVariation1;
	}
	
	public String getAssemblyPartVariation2() {
		return assemblyPartVariation2;
	}
	
	public String setAssemblyPartVariation2(String assemblyPartVariation2) {
		this.assemblyPartVariation2 = assemblyPartVariation2;
		return assemblyPartVariation2;
	}
	
	public String getOrganizationName() {
		return organizationName;
	}
	
	public String setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
		return organizationName;
	}
	
	public String getOrganizationID() {
		return organizationID;
	}
	
	public String setOrganizationID(String organizationID) {
		this.organizationID = organizationID;
		return organizationID;
	}
	
	/**
	 * In DEFAULT_STYLE the result is the class name, an @ and the identity hash in hex, then
	 * name=value pairs in square brackets in the order appended below, so two equal instances
	 * still print differently.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		// The handler is included so the output shows which handler an instance carries, including
		// one set by deserialization.
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);		
		builder.append("assemblyPartNumber", this.assemblyPartNumber);	
		builder.append("constituentPartNumber", this.constituentPartNumber);	
		builder.append("constituentPartQty", this.constituentPartQty);	
		builder.append("constituentPartUnit", this.constituentPartUnit);	
		builder.append("componentId", this.componentId);	
		builder.append("inclusionOption", this.inclusionOption);	
		builder.append("quantityOption", this.quantityOption);	
		builder.append("reference", this.reference);	
		builder.append("assemblyPartVersion", this.assemblyPartVersion);	
		builder.append("assemblyPartIteration", this.assemblyPartIteration);	
		builder.append("assemblyPartView", this.assemblyPartView);	
		builder.append("assemblyPartVariation1", this.assemblyPartVariation1);	
		builder.append("assemblyPartVariation2", this.assemblyPartVariation2);	
		builder.append("organizationName", this.organizationName);	
		builder.append("organizationID", this.organizationID);	
		return builder.toString();
	}
	
	/**
	 * Starts from HashCodeBuilder's default of 17 and folds each field in as total = total * 37 +
	 * field hash, so order matters: with fields a then b the result is (17 * 37 + hash(a)) * 37 +
	 * hash(b), and swapping values between two fields usually changes it. Null fields are
	 * accepted. Because the setters change hashed fields, changing one while the object is a key
	 * in a hash set or map leaves it in the wrong bucket.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.assemblyPartNumber);
		builder.append(this.constituentPartNumber);
		builder.append(this.constituentPartQty);
		builder.append(this.constituentPartUnit);
		builder.append(this.componentId);
		builder.append(this.inclusionOption);
		builder.append(this.quantityOption);
		builder.append(this.reference);
		builder.append(this.assemblyPartVersion);
		builder.append(this.assemblyPartIteration);
		builder.append(this.assemblyPartView);
		builder.append(this.assemblyPartVariation1);
		builder.append(this.assemblyPartVariation2);
		builder.append(this.organizationName);
		builder.append(this.organizationID);
		return builder.toHashCode();
	}
	
	/**
	 * Compares exactly the fields that hashCode uses, which keeps equal objects hashing alike;
	 * after the first mismatch EqualsBuilder skips the rest. Only fields declared in this class
	 * take part.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) { return true; }
		// A null argument fails this test and falls through to false, as does any other command
		// class, such as a CsvAssemblyRemove naming the same parts.
		if (obj instanceof CsvAssemblyAddLoad) {
			CsvAssemblyAddLoad other = (CsvAssemblyAddLoad) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.assemblyPartNumber, other.assemblyPartNumber);
			builder.append(this.constituentPartNumber, other.constituentPartNumber);
			builder.append(this.constituentPartQty, other.constituentPartQty);
			builder.append(this.constituentPartUnit, other.constituentPartUnit);
			builder.append(this.componentId, other.componentId);
			builder.append(this.inclusionOption, other.inclusionOption);
			builder.append(this.quantityOption, other.quantityOption);
			builder.append(this.reference, other.reference);
			builder.append(this.assemblyPartVersion, other.assemblyPartVersion);
			builder.append(this.assemblyPartIteration, other.assemblyPartIteration);
			builder.append(this.assemblyPartView, other.assemblyPartView);
			builder.append(this.assemblyPartVariation1, other.assemblyPartVariation1);
			builder.append(this.assemblyPartVariation2, other.assemblyPartVariation2);
			builder.append(this.organizationName, other.organizationName);
			builder.append(this.organizationID, other.organizationID);
			return builder.isEquals();
		}
		return false;
	}
}
