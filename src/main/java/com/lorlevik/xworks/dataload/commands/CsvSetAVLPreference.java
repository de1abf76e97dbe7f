/*
 * Holds one CsvSetAVLPreference load record as an XStream-mapped bean, with a handler attribute
 * and fourteen String data fields serialized as csv-prefixed child elements. Its first nine
 * element names match those of CsvSetAMLPreference, while the last five use vendor names where
 * that class uses manufacturer names. The handler default differs as well. Data fields start as
 * empty strings, setters hand back their argument, and toString, hashCode and equals cover all
 * fifteen fields in one order.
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
 * Element name used by XStream for both reading and writing; the Java class name plays no part in
 * the XML.
 */
@XStreamAlias("csvSetAVLPreference")
public class CsvSetAVLPreference extends BaseDataLoadCommand {
	/**
	 * Serialized as an attribute named handler; the default names a different method than the
	 * sibling AML command, and as equals and hashCode include it, the handler value alone can make
	 * two otherwise identical records unequal.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "com.lorlevik.windchill.suma.axl.LoadAXL.setAVLPreference";

	/**
	 * Aliases below form the XML contract: the csvOEM names keep the field's capitals, while later
	 * ones such as csvvendorName put the field's lowercase first letter straight after csv.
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

	@XStreamAlias("csvsourcingContext")
	private String sourcingContext = "";

	@XStreamAlias("csvvendorPartNumber")
	private String vendorPartNumber = "";

	@XStreamAlias("csvvendorName")
	private String vendorName = "";

	@XStreamAlias("csvvendorID")
	private String vendorID = "";

	@XStreamAlias("csvvendorPartContainer")
	private String vendorPartContainer = "";

	@XStreamAlias("csvvendorSourcingStatus")
	private String vendorSourcingStatus = "";

	public String getOEMPartNumber() {
		return OEMPartNumber;
	}

	/**
	 * Returns the argument that was stored; a null argument is kept as null and the builders below
	 * handle it.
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

	public String getVendorPartNumber() {
		return vendorPartNumber;
	}

	public String setVendorPartNumber(String vendorPartNumber) {
		this.vendorPartNumber = vendorPartNumber;
		return vendorPartNumber;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String setVendorName(String vendorName) {
		this.vendorName = vendorName;
		return vendorName;
	}

	public String getVendorID() {
		return vendorID;
	}

	public String setVendorID(String vendorID) {
		this.vendorID = vendorID;
		return vendorID;
	}

	public String getVendorPartContainer() {
		return vendorPartContainer;
	}

	public String setVendorPartContainer(String vendorPartContainer) {
		this.vendorPartContainer = vendorPartContainer;
		return vendorPartContainer;
	}

	public String getVendorSourcingStatus() {
		return vendorSourcingStatus;
	}

	public String setVendorSourcingStatus(String vendorSourcingStatus) {
		this.vendorSourcingStatus = vendorSourcingStatus;
		return vendorSourcingStatus;
	}

	@Override
	public String toString() {
		// Output is the class name, an @ and a hex hash, then bracketed name=value pairs labelled
		// with the Java field names rather than the csv aliases.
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
		builder.append("vendorPartNumber", this.vendorPartNumber);
		builder.append("vendorName", this.vendorName);
		builder.append("vendorID", this.vendorID);
		builder.append("vendorPartContainer", this.vendorPartContainer);
		builder.append("vendorSourcingStatus", this.vendorSourcingStatus);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// The builder folds fields in order as total*37+fieldHash starting from 17, so one field
		// hashing to 5 yields 17*37+5 = 634, and reordering these appends changes every result.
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
		builder.append(this.vendorPartNumber);
		builder.append(this.vendorName);
		builder.append(this.vendorID);
		builder.append(this.vendorPartContainer);
		builder.append(this.vendorSourcingStatus);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		// Same object returns true at once; null fails the instanceof test and yields false.
		if (obj == this) return true;
		// A subclass instance passes this test too, and only the fields declared here are
		// compared.
		if (obj instanceof CsvSetAVLPreference) {
			CsvSetAVLPreference rhs = (CsvSetAVLPreference)obj;
			// The builder stops comparing after the first differing pair; isEquals then reports
			// false.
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
			builder.append(this.vendorPartNumber,rhs.vendorPartNumber);
			builder.append(this.vendorName,rhs.vendorName);
			builder.append(this.vendorID,rhs.vendorID);
			builder.append(this.vendorPartContainer,rhs.vendorPartContainer);
			builder.append(this.vendorSourcingStatus,rhs.vendorSourcingStatus);
			return builder.isEquals();
		} else {
			return false;
		}
	}

}
