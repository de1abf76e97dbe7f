/*
 * Holds the values of one remove-part-from-assembly load row as strings, mapped to XML by XStream:
 * the class becomes a csvAssemblyRemove element, the handler string becomes an attribute, and each
 * other field becomes a csv-prefixed child element. Setters and deserialization fill the fields,
 * and getters or serialization read them, with no parsing or checks. toString, hashCode and equals
 * all cover the same ten fields in declaration order, where the assembly version comes before the
 * constituent part number.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvAssemblyRemove")
public class CsvAssemblyRemove extends BaseDataLoadCommand {
	/**
	 * Serialized as the handler attribute. With no setter, only deserialization can change it, and
	 * equals and hashCode compare it like any other field.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String		COMMAND_HANDLER				= "wt.part.LoadPart.removePartFromAssembly";
	
	@XStreamAlias("csvassemblyPartNumber")
	private String		assemblyPartNumber			= "";
	
	/**
	 * Declared before constituentPartNumber. hashCode depends on the order of its appends, so
	 * reordering them changes every hash value, although equality stays the same.
	 */
	@XStreamAlias("csvassemblyPartVersion")
	private String		assemblyPartVersion			= "";
	
	@XStreamAlias("csvconstituentPartNumber")
	private String		constituentPartNumber		= "";
	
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
	 * Returns the stored argument rather than this object. As in the other setters, a null is
	 * stored unchanged and replaces the empty-string default.
	 */
	public String setAssemblyPartNumber(String assemblyPartNumber) {
		this.assemblyPartNumber = assemblyPartNumber;
		return assemblyPartNumber;
	}
	
	public String getAssemblyPartVersion() {
		return assemblyPartVersion;
	}
	
	public String setAssemblyPartVersion(String assemblyPartVersion) {
		this.assemblyPartVersion = assemblyPartVersion;
		return assemblyPartVersion;
	}
	
	public String getConstituentPartNumber() {
		return constituentPartNumber;
	}
	
	public String setConstituentPartNumber(String constituentPartNumber) {
		this.constituentPartNumber = constituentPartNumber;
		return constituentPartNumber;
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
	 * DEFAULT_STYLE output is the class name, an @, the identity hash in hex, then bracketed
	 * name=value pairs in append order.
	 */
	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);		
		builder.append("assemblyPartNumber", this.assemblyPartNumber);	
		builder.append("assemblyPartVersion", this.assemblyPartVersion);		
		builder.append("constituentPartNumber", this.constituentPartNumber);	
		builder.append("assemblyPartIteration", this.assemblyPartIteration);	
		builder.append("assemblyPartView", this.assemblyPartView);	
		builder.append("assemblyPartVariation1", this.assemblyPartVariation1);	
		builder.append("assemblyPartVariation2", this.assemblyPartVariation2);	
		builder.append("organizationName", this.organizationName);	
		builder.append("organizationID", this.organizationID);	
		return builder.toString();
	}
	
	/**
	 * Starts from 17 and folds each field in as total = total * 37 + field hash, so with handler h
	 * and part number n the first two steps give (17 * 37 + hash(h)) * 37 + hash(n). Each later
	 * field multiplies by 37 again and adds its own hash. Changing a field through a setter after
	 * using the object as a hash key loses it in its map or set.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.assemblyPartNumber);
		builder.append(this.assemblyPartVersion);
		builder.append(this.constituentPartNumber);		
		builder.append(this.assemblyPartIteration);
		builder.append(this.assemblyPartView);
		builder.append(this.assemblyPartVariation1);
		builder.append(this.assemblyPartVariation2);
		builder.append(this.organizationName);
		builder.append(this.organizationID);
		return builder.toHashCode();
	}
	
	/**
	 * Uses the same ten fields as hashCode so equal objects hash alike; EqualsBuilder stops
	 * comparing after the first mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) { return true; }
		// Rejects null and every other class, so a CsvAssemblyAddLoad naming the same assembly and
		// constituent is never equal to this command.
		if (obj instanceof CsvAssemblyRemove) {
			CsvAssemblyRemove other = (CsvAssemblyRemove) obj;
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
			builder.append(this.assemblyPartNumber, other.assemblyPartNumber);
			builder.append(this.assemblyPartVersion, other.assemblyPartVersion);
			builder.append(this.constituentPartNumber, other.constituentPartNumber);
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
