/*
 * Holds a handler name and four row values as an XStream-mapped command under the element
 * csvCreateERPMaterialDocumentReferenceLink. The handler is read and written as the handler
 * attribute, and each value as a child element under its csvcsv-prefixed alias. All values begin
 * as empty strings and change only through setters. Equality, hashing and the text form cover the
 * same five fields, so equal commands always hash alike.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvCreateERPMaterialDocumentReferenceLink")
public class CsvCreateERPMaterialDocumentReferenceLink extends
		BaseDataLoadCommand {
	/**
	 * Mapped to the handler attribute and compared in equals. It has no setter, so only XML input
	 * can give it a value other than this initializer.
	 */
	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.esi.LoadERPMaterial.createERPMaterialDocumentReferenceLink";
	@XStreamAlias("csvcsvtypedef")
	private String csvtypedef;
	@XStreamAlias("csvcsvpartNumber")
	private String csvpartNumber;
	@XStreamAlias("csvcsverpMaterialRevisionLabel")
	private String csverpMaterialRevisionLabel;
	@XStreamAlias("csvcsvchildNumber")
	private String csvchildNumber;

	/**
	 * Empty strings keep each value element present when the command is written, since XStream
	 * skips fields that are null.
	 */
	public CsvCreateERPMaterialDocumentReferenceLink() {
		this.csvtypedef = "";
		this.csvpartNumber = "";
		this.csverpMaterialRevisionLabel = "";
		this.csvchildNumber = "";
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

	@Override
	public String toString() {
		ToStringBuilder builder = new ToStringBuilder(this,
				ToStringStyle.DEFAULT_STYLE);
		builder.append("COMMAND_HANDLER", COMMAND_HANDLER);
		builder.append("csvtypedef", csvtypedef);
		builder.append("csvpartNumber", csvpartNumber);
		builder.append("csverpMaterialRevisionLabel",
				csverpMaterialRevisionLabel);
		builder.append("csvchildNumber", csvchildNumber);
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Covers the handler and the four values in the same order used by equals. With the 17 and
		// 37 constants of HashCodeBuilder, the result is ((((17*37+h)*37+t)*37+p)*37+r)*37+c,
		// where each letter is one field's hash.
		HashCodeBuilder builder = new HashCodeBuilder();
		builder.append(COMMAND_HANDLER);
		builder.append(csvtypedef);
		builder.append(csvpartNumber);
		builder.append(csverpMaterialRevisionLabel);
		builder.append(csvchildNumber);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof CsvCreateERPMaterialDocumentReferenceLink))
			return false;

		CsvCreateERPMaterialDocumentReferenceLink other = (CsvCreateERPMaterialDocumentReferenceLink) obj;

		// EqualsBuilder counts two nulls as equal and a null against a value as unequal. A value
		// set to null through a setter therefore matches only another null.
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(this.COMMAND_HANDLER, other.COMMAND_HANDLER);
		builder.append(this.csvtypedef, other.csvtypedef);
		builder.append(this.csvpartNumber, other.csvpartNumber);
		builder.append(this.csverpMaterialRevisionLabel,
				other.csverpMaterialRevisionLabel);
		builder.append(this.csvchildNumber, other.csvchildNumber);
		return builder.isEquals();
	}
}
