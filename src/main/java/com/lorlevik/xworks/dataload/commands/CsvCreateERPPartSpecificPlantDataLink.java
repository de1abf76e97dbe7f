/*
 * Holds a handler name and eight row values as an XStream-mapped command under the element
 * csvCreateERPPartSpecificPlantDataLink. The handler string becomes the handler attribute, and
 * each value becomes a child element under its csvcsv-prefixed alias. The fields themselves use
 * the csv prefix. Every value begins as an empty string and changes only through a setter that
 * returns what it stores. The text form, hash and equality all cover the same nine fields in one
 * order, so equal commands hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateERPPartSpecificPlantDataLink")
public class CsvCreateERPPartSpecificPlantDataLink extends
		BaseDataLoadCommand {
	/**
	 * Mapped to the handler attribute, not a child element, and it has no setter. It is compared
	 * in equals, so a command unmarshalled with a different handler attribute is unequal to one
	 * built in code even when all eight values match.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.esi.LoadERPPartSpecificPlantData.createERPPartSpecificPlantDataLink";
	@XStreamAlias("csvcsvtypedef")
	private String csvtypedef;
	@XStreamAlias("csvcsvpartNumber")
	private String csvpartNumber;
	@XStreamAlias("csvcsverpMaterialRevisionLabel")
	private String csverpMaterialRevisionLabel;
	@XStreamAlias("csvcsvplantTypedef")
	private String csvplantTypedef;
	@XStreamAlias("csvcsvview")
	private String csvview;
	@XStreamAlias("csvcsvstorageLocation")
	private String csvstorageLocation;
	@XStreamAlias("csvcsvcreateTimestamp")
	private String csvcreateTimestamp;
	@XStreamAlias("csvcsvmodifyTimestamp")
	private String csvmodifyTimestamp;

	/**
	 * Every value starts as an empty string rather than null. Because XStream omits null fields,
	 * these initial values ensure all eight elements appear when a fresh command is written.
	 */
	public CsvCreateERPPartSpecificPlantDataLink() {
		this.csvtypedef = "";
		this.csvpartNumber = "";
		this.csverpMaterialRevisionLabel = "";
		this.csvplantTypedef = "";
		this.csvview = "";
		this.csvstorageLocation = "";
		this.csvcreateTimestamp = "";
		this.csvmodifyTimestamp = "";
	}

	public String getCsvtypedef() {
		return csvtypedef;
	}

	public String setCsvtypedef(String csvtypedef) {
		return this.csvtypedef = csvtypedef;
	}

	public String getCsvpartNumber() {
		return csvpartNumber;
	}

	public String setCsvpartNumber(String csvpartNumber) {
		return this.csvpartNumber = csvpartNumber;
	}

	public String getCsverpMaterialRevisionLabel() {
		return csverpMaterialRevisionLabel;
	}

	/**
	 * Assigns the argument and returns it, so the stored value and the returned value are always
	 * the same object, null included.
	 */
	public String setCsverpMaterialRevisionLabel(
			String csverpMaterialRevisionLabel) {
		return this.csverpMaterialRevisionLabel = csverpMaterialRevisionLabel;
	}

	public String getCsvplantTypedef() {
		return csvplantTypedef;
	}

	public String setCsvplantTypedef(String csvplantTypedef) {
		return this.csvplantTypedef = csvplantTypedef;
	}

	public String getCsvview() {
		return csvview;
	}

	public String setCsvview(String csvview) {
		return this.csvview = csvview;
	}

	public String getCsvstorageLocation() {
		return csvstorageLocation;
	}

	public String setCsvstorageLocation(String csvstorageLocation) {
		return this.csvstorageLocation = csvstorageLocation;
	}

	public String getCsvcreateTimestamp() {
		return csvcreateTimestamp;
	}

	public String setCsvcreateTimestamp(String csvcreateTimestamp) {
		return this.csvcreateTimestamp = csvcreateTimestamp;
	}

	public String getCsvmodifyTimestamp() {
		return csvmodifyTimestamp;
	}

	public String setCsvmodifyTimestamp(String csvmodifyTimestamp) {
		return this.csvmodifyTimestamp = csvmodifyTimestamp;
	}

	@Override
	public String toString() {
		// The labels are the Java field names, not the XML aliases, so a value written as
		// csvcsvstorageLocation appears in logs as csvstorageLocation. DEFAULT_STYLE wraps the
		// pairs in brackets after the class name and identity hash.
		ToStringBuilder builder = new ToStringBuilder(this,
				ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("csvtypedef", csvtypedef);
		builder.append("csvpartNumber", csvpartNumber);
		builder.append("csverpMaterialRevisionLabel",
				csverpMaterialRevisionLabel);
		builder.append("csvplantTypedef", csvplantTypedef);
		builder.append("csvview", csvview);
		builder.append("csvstorageLocation", csvstorageLocation);
		builder.append("csvcreateTimestamp", csvcreateTimestamp);
		builder.append("csvmodifyTimestamp", csvmodifyTimestamp);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder folds each value in by multiplying the running total by 37 and adding
		// the value's hash, starting from 17, with null adding nothing. The order of the nine
		// appends decides the result, so it must cover the same fields as equals to keep equal
		// commands hash-equal.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(csvtypedef);
		builder.append(csvpartNumber);
		builder.append(csverpMaterialRevisionLabel);
		builder.append(csvplantTypedef);
		builder.append(csvview);
		builder.append(csvstorageLocation);
		builder.append(csvcreateTimestamp);
		builder.append(csvmodifyTimestamp);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof rejects null and anything that is not this type. It accepts subclass
		// instances, which then compare equal when all nine fields declared here match.
		if (!(obj instanceof CsvCreateERPPartSpecificPlantDataLink))
			return false;

		CsvCreateERPPartSpecificPlantDataLink other = (CsvCreateERPPartSpecificPlantDataLink) obj;

		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
		builder.append(this.csvtypedef, other.csvtypedef);
		builder.append(this.csvpartNumber, other.csvpartNumber);
		builder.append(this.csverpMaterialRevisionLabel,
				other.csverpMaterialRevisionLabel);
		builder.append(this.csvplantTypedef, other.csvplantTypedef);
		builder.append(this.csvview, other.csvview);
		builder.append(this.csvstorageLocation, other.csvstorageLocation);
		builder.append(this.csvcreateTimestamp, other.csvcreateTimestamp);
		builder.append(this.csvmodifyTimestamp, other.csvmodifyTimestamp);
		return builder.isEquals();
	}
}
