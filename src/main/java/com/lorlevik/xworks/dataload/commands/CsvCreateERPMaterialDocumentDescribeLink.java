/*
 * Holds a handler name and six row values as an XStream-mapped command under the element
 * csvCreateERPMaterialDocumentDescribeLink. The handler travels as the handler attribute, and each
 * value travels as a child element named by its alias. The aliases carry a csvcsv prefix while the
 * Java fields carry csv. Values start empty and are replaced through setters that return what they
 * store. equals, hashCode and toString walk the handler and the six values in one fixed order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateERPMaterialDocumentDescribeLink")
public class CsvCreateERPMaterialDocumentDescribeLink extends
		BaseDataLoadCommand {
	/**
	 * Read from and written to the handler attribute, with no setter. It is part of equality, so a
	 * command unmarshalled with another handler attribute never equals one built here, even when
	 * all six values match.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.esi.LoadERPMaterial.createERPMaterialDocumentDescribeLink";
	/**
	 * The XML element name and the field name differ: this value is written as csvcsvtypedef but
	 * held in csvtypedef. Renaming the field alone leaves the XML unchanged, while changing the
	 * alias changes what is read and written.
	 */
	@XStreamAlias("csvcsvtypedef")
	private String csvtypedef;
	@XStreamAlias("csvcsvpartNumber")
	private String csvpartNumber;
	@XStreamAlias("csvcsverpMaterialRevisionLabel")
	private String csverpMaterialRevisionLabel;
	@XStreamAlias("csvcsvchildNumber")
	private String csvchildNumber;
	@XStreamAlias("csvcsvchildVersion")
	private String csvchildVersion;
	@XStreamAlias("csvcsvchildIteration")
	private String csvchildIteration;

	/**
	 * Starts every value as an empty string, so unset fields are still written as empty elements
	 * instead of being omitted as null.
	 */
	public CsvCreateERPMaterialDocumentDescribeLink() {
		this.csvtypedef = "";
		this.csvpartNumber = "";
		this.csverpMaterialRevisionLabel = "";
		this.csvchildNumber = "";
		this.csvchildVersion = "";
		this.csvchildIteration = "";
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
	 * Stores the argument and returns it, so the returned value is whatever was passed in, null
	 * included.
	 */
	public String setCsverpMaterialRevisionLabel(
			String csverpMaterialRevisionLabel) {
		return this.csverpMaterialRevisionLabel = csverpMaterialRevisionLabel;
	}

	public String getCsvchildNumber() {
		return csvchildNumber;
	}

	public String setCsvchildNumber(String csvchildNumber) {
		return this.csvchildNumber = csvchildNumber;
	}

	public String getCsvchildVersion() {
		return csvchildVersion;
	}

	public String setCsvchildVersion(String csvchildVersion) {
		return this.csvchildVersion = csvchildVersion;
	}

	public String getCsvchildIteration() {
		return csvchildIteration;
	}

	public String setCsvchildIteration(String csvchildIteration) {
		return this.csvchildIteration = csvchildIteration;
	}

	@Override
	public String toString() {
		// DEFAULT_STYLE prints the class name, an identity hash and the name=value pairs in
		// brackets. The labels are the Java field names, not the aliases, so a value written as
		// csvcsvchildNumber is logged as csvchildNumber.
		ToStringBuilder builder = new ToStringBuilder(this,
				ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("csvtypedef", csvtypedef);
		builder.append("csvpartNumber", csvpartNumber);
		builder.append("csverpMaterialRevisionLabel",
				csverpMaterialRevisionLabel);
		builder.append("csvchildNumber", csvchildNumber);
		builder.append("csvchildVersion", csvchildVersion);
		builder.append("csvchildIteration", csvchildIteration);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// HashCodeBuilder starts at 17 and, for each append, multiplies the running total by 37
		// and adds the value's hash, with null adding nothing. Reordering these appends therefore
		// changes every result, so the order must stay in step with the fields used by equals.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(csvtypedef);
		builder.append(csvpartNumber);
		builder.append(csverpMaterialRevisionLabel);
		builder.append(csvchildNumber);
		builder.append(csvchildVersion);
		builder.append(csvchildIteration);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof CsvCreateERPMaterialDocumentDescribeLink))
			return false;

		CsvCreateERPMaterialDocumentDescribeLink other = (CsvCreateERPMaterialDocumentDescribeLink) obj;

		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
		builder.append(this.csvtypedef, other.csvtypedef);
		builder.append(this.csvpartNumber, other.csvpartNumber);
		builder.append(this.csverpMaterialRevisionLabel,
				other.csverpMaterialRevisionLabel);
		builder.append(this.csvchildNumber, other.csvchildNumber);
		builder.append(this.csvchildVersion, other.csvchildVersion);
		builder.append(this.csvchildIteration, other.csvchildIteration);
		return builder.isEquals();
	}
}
