/*
 * Describes one load command as a bean that XStream maps to XML. The class alias names the
 * element, the handler string becomes an attribute named handler, and eight string fields become
 * child elements. Values go in through the setters and come back unchanged through the getters.
 * toString, hashCode and equals all walk the handler and then the eight fields in one fixed order.
 * Adding a field means adding it to all three methods, or two equal commands could hash
 * differently.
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
 * The handler is stored per instance with the default below. It has no setter and takes part in
 * equality and hashing like any data field.
 */
@XStreamAlias("csvBeginERPPartSpecificPlantDataLink")
public class CsvBeginERPPartSpecificPlantDataLink extends BaseDataLoadCommand {
   // ATTRIBUTES

	@XStreamAsAttribute()
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.esi.LoadERPPartSpecificPlantData.beginERPPartSpecificPlantDataLink";
	/**
	 * Each alias repeats the csv prefix, so this field is read from and written to an element
	 * named csvcsvtypedef. Renaming the field leaves the XML name as it is, while changing the
	 * alias changes which element XStream uses.
	 */
	@XStreamAlias("csvcsvtypedef")
	private String csvtypedef = "";
	@XStreamAlias("csvcsvpartNumber")
	private String csvpartNumber = "";
	@XStreamAlias("csvcsverpMaterialRevisionLabel")
	private String csverpMaterialRevisionLabel = "";
	@XStreamAlias("csvcsvplantTypedef")
	private String csvplantTypedef = "";
	@XStreamAlias("csvcsvview")
	private String csvview = "";
	@XStreamAlias("csvcsvstorageLocation")
	private String csvstorageLocation = "";
	/**
	 * Both timestamps are kept as plain strings, and nothing here parses or checks their format.
	 */
	@XStreamAlias("csvcsvcreateTimestamp")
	private String csvcreateTimestamp = "";
	@XStreamAlias("csvcsvmodifyTimestamp")
	private String csvmodifyTimestamp = "";

	// OPERATIONS

	public String getCsvtypedef() {
		return csvtypedef;
	}

	/**
	 * Returns the value it was given rather than this, so a caller can pass the value on but
	 * cannot chain setters. A null argument is stored as given.
	 */
	public String setCsvtypedef(String csvtypedef) {
		this.csvtypedef = csvtypedef;
		return csvtypedef;
	}
	public String getCsvpartNumber() {
		return csvpartNumber;
	}

	public String setCsvpartNumber(String csvpartNumber) {
		this.csvpartNumber = csvpartNumber;
		return csvpartNumber;
	}
	public String getCsverpMaterialRevisionLabel() {
		return csverpMaterialRevisionLabel;
	}

	public String setCsverpMaterialRevisionLabel(String csverpMaterialRevisionLabel) {
		this.csverpMaterialRevisionLabel = csverpMaterialRevisionLabel;
		return csverpMaterialRevisionLabel;
	}
	public String getCsvplantTypedef() {
		return csvplantTypedef;
	}

	public String setCsvplantTypedef(String csvplantTypedef) {
		this.csvplantTypedef = csvplantTypedef;
		return csvplantTypedef;
	}
	public String getCsvview() {
		return csvview;
	}

	public String setCsvview(String csvview) {
		this.csvview = csvview;
		return csvview;
	}
	public String getCsvstorageLocation() {
		return csvstorageLocation;
	}

	public String setCsvstorageLocation(String csvstorageLocation) {
		this.csvstorageLocation = csvstorageLocation;
		return csvstorageLocation;
	}
	public String getCsvcreateTimestamp() {
		return csvcreateTimestamp;
	}

	public String setCsvcreateTimestamp(String csvcreateTimestamp) {
		this.csvcreateTimestamp = csvcreateTimestamp;
		return csvcreateTimestamp;
	}
	public String getCsvmodifyTimestamp() {
		return csvmodifyTimestamp;
	}

	public String setCsvmodifyTimestamp(String csvmodifyTimestamp) {
		this.csvmodifyTimestamp = csvmodifyTimestamp;
		return csvmodifyTimestamp;
	}

	@Override
	public String toString( ) {
		// DEFAULT_STYLE prints the class name, an @ and the identity hash in hex, then the
		// name=value pairs in brackets, with <null> shown for null fields.
		ToStringBuilder tsb = new ToStringBuilder( this, ToStringStyle.DEFAULT_STYLE );

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("csvtypedef", this.csvtypedef);
		tsb.append("csvpartNumber", this.csvpartNumber);
		tsb.append("csverpMaterialRevisionLabel", this.csverpMaterialRevisionLabel);
		tsb.append("csvplantTypedef", this.csvplantTypedef);
		tsb.append("csvview", this.csvview);
		tsb.append("csvstorageLocation", this.csvstorageLocation);
		tsb.append("csvcreateTimestamp", this.csvcreateTimestamp);
		tsb.append("csvmodifyTimestamp", this.csvmodifyTimestamp);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// Starts at 17 and multiplies by 37 before adding each field's hash. With nine values, the
		// handler's hash ends up multiplied by 37 eight times, so swapping two appends changes the
		// result.
		HashCodeBuilder hcb = new HashCodeBuilder();

		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.csvtypedef);
		hcb.append(this.csvpartNumber);
		hcb.append(this.csverpMaterialRevisionLabel);
		hcb.append(this.csvplantTypedef);
		hcb.append(this.csvview);
		hcb.append(this.csvstorageLocation);
		hcb.append(this.csvcreateTimestamp);
		hcb.append(this.csvmodifyTimestamp);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if( this == obj ) {
			return true;
		}

		// A null argument fails instanceof and returns false. A subclass instance passes and is
		// compared on the same nine values.
		if( obj instanceof CsvBeginERPPartSpecificPlantDataLink ) {
			CsvBeginERPPartSpecificPlantDataLink cmp = (CsvBeginERPPartSpecificPlantDataLink) obj;
			EqualsBuilder eb = new EqualsBuilder();

			// Once one pair differs, the builder skips the remaining comparisons and isEquals
			// reports false.
			eb.append(this.COMMAND_HANDLER, cmp.COMMAND_HANDLER);
			eb.append(this.csvtypedef, cmp.csvtypedef);
			eb.append(this.csvpartNumber, cmp.csvpartNumber);
			eb.append(this.csverpMaterialRevisionLabel, cmp.csverpMaterialRevisionLabel);
			eb.append(this.csvplantTypedef, cmp.csvplantTypedef);
			eb.append(this.csvview, cmp.csvview);
			eb.append(this.csvstorageLocation, cmp.csvstorageLocation);
			eb.append(this.csvcreateTimestamp, cmp.csvcreateTimestamp);
			eb.append(this.csvmodifyTimestamp, cmp.csvmodifyTimestamp);
			return eb.isEquals();
		}
		else {
			return false;
		}
	}
}
