/*
 * Holds one CsvSetAMLPreference load record as a plain bean that XStream maps to and from XML. The
 * class alias names the element, the handler string is written as an attribute named handler, and
 * each of the fourteen String data fields becomes a child element under a csv-prefixed alias.
 * Every data field starts as an empty string, and each setter stores its argument and returns that
 * same argument. toString, hashCode and equals each walk the same fifteen fields, handler included
 * and in the same order, so records with identical values compare equal and hash alike.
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
 * XStream reads and writes instances under this element name, so renaming the Java class leaves
 * the XML unchanged but editing the alias breaks existing documents.
 */
@XStreamAlias("csvSetAMLPreference")
public class CsvSetAMLPreference extends BaseDataLoadCommand {
	/**
	 * Dotted class-and-method name of the handler, serialized as the handler attribute rather than
	 * as a child element; no setter exists, and because equals and hashCode include it, two
	 * records naming different handlers never compare equal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.axl.LoadAXL.setAMLPreference";

	/**
	 * Each alias below is the XML contract for its field, which is why the Java names can be
	 * refactored without touching documents while the alias strings cannot.
	 */
	@XStreamAlias("csvOEMPartNumber")
	private String OEMPartNumber = "";

	@XStreamAlias("csvOEMVersion")
	private String OEMVersion = "";

	@XStreamAlias("csvOEMIteration")
	private String OEMIteration = "";

	@XStreamAlias("csvOEMView")
	private String OEMView = "";

	@XStreamAlias("csvOEMVariation1")
	private String OEMVariation1 = "";

	@XStreamAlias("csvOEMVariation2")
	private String OEMVariation2 = "";

	@XStreamAlias("csvOEMOrganizationID")
	private String OEMOrganizationID = "";

	@XStreamAlias("csvOEMOrganizationName")
	private String OEMOrganizationName = "";

	/**
	 * From here on the aliases put the field name with its lowercase first letter straight after
	 * csv, as in csvsourcingContext, and XML element names must match that casing exactly.
	 */
	@XStreamAlias("csvsourcingContext")
	private String sourcingContext = "";

	@XStreamAlias("csvmanufacturerPartNumber")
	private String manufacturerPartNumber = "";

	@XStreamAlias("csvmanufacturerName")
	private String manufacturerName = "";

	@XStreamAlias("csvmanufacturerID")
	private String manufacturerID = "";

	@XStreamAlias("csvmanufacturerPartContainer")
	private String manufacturerPartContainer = "";

	@XStreamAlias("csvmanufacturerSourcingStatus")
	private String manufacturerSourcingStatus = "";

	public String getOEMPartNumber() {
		return OEMPartNumber;
	}

	/**
	 * Returns the value just stored, not the previous one; passing null stores null, which the
	 * three builders below accept without throwing.
	 */
	public String setOEMPartNumber(String OEMPartNumber) {
		this.OEMPartNumber = OEMPartNumber;
		return OEMPartNumber;
	}

	public String getOEMVersion() {
		return OEMVersion;
	}

	public String setOEMVersion(String OEMVersion) {
		this.OEMVersion = OEMVersion;
		return OEMVersion;
	}

	public String getOEMIteration() {
		return OEMIteration;
	}

	public String setOEMIteration(String OEMIteration) {
		this.OEMIteration = OEMIteration;
		return OEMIteration;
	}

	public String getOEMView() {
		return OEMView;
	}

	public String setOEMView(String OEMView) {
		this.OEMView = OEMView;
		return OEMView;
	}

	public String getOEMVariation1() {
		return OEMVariation1;
	}

	public String setOEMVariation1(String OEMVariation1) {
		this.OEMVariation1 = OEMVariation1;
		return OEMVariation1;
	}

	public String getOEMVariation2() {
		return OEMVariation2;
	}

	public String setOEMVariation2(String OEMVariation2) {
		this.OEMVariation2 = OEMVariation2;
		return OEMVariation2;
	}

	public String getOEMOrganizationID() {
		return OEMOrganizationID;
	}

	public String setOEMOrganizationID(String OEMOrganizationID) {
		this.OEMOrganizationID = OEMOrganizationID;
		return OEMOrganizationID;
	}

	public String getOEMOrganizationName() {
		return OEMOrganizationName;
	}

	public String setOEMOrganizationName(String OEMOrganizationName) {
		this.OEMOrganizationName = OEMOrganizationName;
		return OEMOrganizationName;
	}

	public String getSourcingContext() {
		return sourcingContext;
	}

	public String setSourcingContext(String sourcingContext) {
		this.sourcingContext = sourcingContext;
		return sourcingContext;
	}

	public String getManufacturerPartNumber() {
		return manufacturerPartNumber;
	}

	public String setManufacturerPartNumber(String manufacturerPartNumber) {
		this.manufacturerPartNumber = manufacturerPartNumber;
		return manufacturerPartNumber;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public String setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
		return manufacturerName;
	}

	public String getManufacturerID() {
		return manufacturerID;
	}

	public String setManufacturerID(String manufacturerID) {
		this.manufacturerID = manufacturerID;
		return manufacturerID;
	}

	public String getManufacturerPartContainer() {
		return manufacturerPartContainer;
	}

	public String setManufacturerPartContainer(String manufacturerPartContainer) {
		this.manufacturerPartContainer = manufacturerPartContainer;
		return manufacturerPartContainer;
	}

	public String getManufacturerSourcingStatus() {
		return manufacturerSourcingStatus;
	}

	public String setManufacturerSourcingStatus(String manufacturerSourcingStatus) {
		this.manufacturerSourcingStatus = manufacturerSourcingStatus;
		return manufacturerSourcingStatus;
	}

	@Override
	public String toString() {
		// DEFAULT_STYLE renders the class name, an @ and a hex hash, then the bracketed name=value
		// pairs, such as CsvSetAMLPreference@hex[COMMAND_HANDLER=...,OEMPartNumber=...]; labels
		// are the Java field names given here, not the XML aliases.
		ToStringBuilder builder = new ToStringBuilder(this,ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		builder.append("OEMPartNumber", this.OEMPartNumber);
		builder.append("OEMVersion", this.OEMVersion);
		builder.append("OEMIteration", this.OEMIteration);
		builder.append("OEMView", this.OEMView);
		builder.append("OEMVariation1", this.OEMVariation1);
		builder.append("OEMVariation2", this.OEMVariation2);
		builder.append("OEMOrganizationID", this.OEMOrganizationID);
		builder.append("OEMOrganizationName", this.OEMOrganizationName);
		builder.append("sourcingContext", this.sourcingContext);
		builder.append("manufacturerPartNumber", this.manufacturerPartNumber);
		builder.append("manufacturerName", this.manufacturerName);
		builder.append("manufacturerID", this.manufacturerID);
		builder.append("manufacturerPartContainer", this.manufacturerPartContainer);
		builder.append("manufacturerSourcingStatus", this.manufacturerSourcingStatus);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// The no-argument builder starts at 17 and, for each appended field, multiplies the
		// running total by 37 and adds that field's hash, so the order of appends changes the
		// result; fields hashing to 2 then 3 give (17*37+2)*37+3 = 23350.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(this.COMMAND_HANDLER);
		builder.append(this.OEMPartNumber);
		builder.append(this.OEMVersion);
		builder.append(this.OEMIteration);
		builder.append(this.OEMView);
		builder.append(this.OEMVariation1);
		builder.append(this.OEMVariation2);
		builder.append(this.OEMOrganizationID);
		builder.append(this.OEMOrganizationName);
		builder.append(this.sourcingContext);
		builder.append(this.manufacturerPartNumber);
		builder.append(this.manufacturerName);
		builder.append(this.manufacturerID);
		builder.append(this.manufacturerPartContainer);
		builder.append(this.manufacturerSourcingStatus);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Identity short-circuit; a null argument fails the instanceof test below and falls
		// through to false.
		if (obj == this) return true;
		// instanceof rather than a class comparison, so a subclass instance with matching fields
		// also counts as equal; only fields declared in this class are compared, none inherited
		// from BaseDataLoadCommand.
		if (obj instanceof CsvSetAMLPreference) {
			CsvSetAMLPreference rhs = (CsvSetAMLPreference)obj;
			// Once any pair differs the builder skips the remaining comparisons and isEquals
			// reports false; each pair uses String equality, with two nulls counting as equal.
			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.COMMAND_HANDLER,rhs.COMMAND_HANDLER);
			builder.append(this.OEMPartNumber,rhs.OEMPartNumber);
			builder.append(this.OEMVersion,rhs.OEMVersion);
			builder.append(this.OEMIteration,rhs.OEMIteration);
			builder.append(this.OEMView,rhs.OEMView);
			builder.append(this.OEMVariation1,rhs.OEMVariation1);
			builder.append(this.OEMVariation2,rhs.OEMVariation2);
			builder.append(this.OEMOrganizationID,rhs.OEMOrganizationID);
			builder.append(this.OEMOrganizationName,rhs.OEMOrganizationName);
			builder.append(this.sourcingContext,rhs.sourcingContext);
			builder.append(this.manufacturerPartNumber,rhs.manufacturerPartNumber);
			builder.append(this.manufacturerName,rhs.manufacturerName);
			builder.append(this.manufacturerID,rhs.manufacturerID);
			builder.append(this.manufacturerPartContainer,rhs.manufacturerPartContainer);
			builder.append(this.manufacturerSourcingStatus,rhs.manufacturerSourcingStatus);
			return builder.isEquals();
		} else {
			return false;
		}
	}

}
